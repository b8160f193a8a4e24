/*
 * A request body for an evaluation: doctor id, attitude, text and score. All four are strings
 * fixed at construction, and the score is neither parsed nor range-checked.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestEvalModel {
    private String docId;
    private String evaAttitude;
    private String content;
    private String score;

    public RequestEvalModel(String docId, String evaAttitude, String content, String score) {
        this.docId = docId;
        this.evaAttitude = evaAttitude;
        this.content = content;
        this.score = score;
    }
}
