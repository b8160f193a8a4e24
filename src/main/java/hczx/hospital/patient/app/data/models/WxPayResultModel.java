/*
 * Holds the payment status string paySts exactly as received; nothing here parses or checks it.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 支付状态
 */
public class WxPayResultModel {
    private String paySts;

    public String getPaySts() {
        return paySts;
    }

    public void setPaySts(String paySts) {
        this.paySts = paySts;
    }
}
