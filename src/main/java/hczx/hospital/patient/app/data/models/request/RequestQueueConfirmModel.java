/*
 * A request body naming one regId, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestQueueConfirmModel {
    private String regId;

    public RequestQueueConfirmModel(String regId) {
        this.regId = regId;
    }
}
