/*
 * A request body holding a payment id and a trtCls value, both fixed by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestConfirmPayModel {
    private String payId;
    private String trtCls;

    public RequestConfirmPayModel(String payId, String trtCls) {
        this.payId = payId;
        this.trtCls = trtCls;
    }
}
