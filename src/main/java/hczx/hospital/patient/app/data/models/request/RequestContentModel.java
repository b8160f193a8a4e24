/*
 * Wraps one content string that only the constructor sets; no accessors are declared.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestContentModel {
    private String content;

    public RequestContentModel(String content) {
        this.content = content;
    }
}
