/*
 * A request body for a payment query by outTradeNo, where tradeNo is optional.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestPayQueryModel {
    private String outTradeNo;
    private String tradeNo;

    public RequestPayQueryModel(String outTradeNo, String tradeNo) {
        this.outTradeNo = outTradeNo;
        this.tradeNo = tradeNo;
    }

    /**
     * With this constructor tradeNo stays null.
     */
    public RequestPayQueryModel(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
