/*
 * A request body for placing a payment order with the payment id, client IP and card number, all
 * set in the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestWxPayModel {
    private String payId;
    private String clientIp;
    private String cardNo;

    public RequestWxPayModel(String payId, String clientIp, String cardNo) {
        this.payId = payId;
        this.clientIp = clientIp;
        this.cardNo = cardNo;
    }
}
