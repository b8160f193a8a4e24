/*
 * Holds an amount, a card number and an out-trade number, set once through the constructor in that
 * order; no accessors are declared.
 */
package hczx.hospital.patient.app.data.models.request;

/**
 * 住院缴费
 */

public class RequestInpatientPayOtherModel {

    private String money;
    private String cardNo;
    private String outTradeNo;

    public RequestInpatientPayOtherModel(String money, String cardNo, String outTradeNo) {
        this.money = money;
        this.cardNo = cardNo;
        this.outTradeNo = outTradeNo;
    }
}
