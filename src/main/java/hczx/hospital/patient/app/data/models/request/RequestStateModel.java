/*
 * A request body pairing a payId with a payType, both fixed by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestStateModel {
    private String payId;
    private String payType;

    public RequestStateModel(String payId, String payType) {
        this.payId = payId;
        this.payType = payType;
    }
}
