/*
 * A request body holding one payType string, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestNoticePayTypeModel {
    private String payType;

    public RequestNoticePayTypeModel(String payType) {
        this.payType = payType;
    }
}
