/*
 * A request body pairing a payment id with a card number, both set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestAliPayModel {
    private String payId;
    private String cardNo;

    public RequestAliPayModel(String payId, String cardNo) {
        this.payId = payId;
        this.cardNo = cardNo;
    }
}
