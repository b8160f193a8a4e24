/*
 * A request body carrying the payId of the payment to cancel, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestCancelPayModel {
    private String payId;

    public RequestCancelPayModel(String payId) {
        this.payId = payId;
    }
}
