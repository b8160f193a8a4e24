/*
 * A request body naming one msgId, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestNoticeIdModel {
    private String msgId;

    public RequestNoticeIdModel(String msgId) {
        this.msgId = msgId;
    }
}
