/*
 * Holds four text values for one payment tied to a registration: regId, payId, outTradeNo and
 * qrUrl. All are stored without checks.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 他人代付 (QR code) order of a registration.
 */
public class OtherPayModel {
    private String regId;
    /**
     * payId and outTradeNo are separate identifiers kept side by side with nothing here tying them
     * together. A caller querying the payment must pick the one its query needs.
     */
    private String payId;
    private String outTradeNo;
    private String qrUrl;

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }
}
