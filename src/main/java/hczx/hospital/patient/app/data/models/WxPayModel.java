/*
 * Carries the result of placing a payment order. It holds the payment request values, the order
 * number and two fields about a changed prescription. Every value is a string, and none is checked
 * or converted here; the class only carries them between the server response and its callers.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 微信下单返回: the fields of the WeChat PayReq, plus outTradeNo and the prescription
 * change flag.
 */
public class WxPayModel {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packages because package is a Java keyword and cannot be used as a field name.
     */
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * The same kind of order number that RequestPayQueryModel and RequestConsStauesModel take as
     * outTradeNo when the order's state is asked for later.
     */
    private String outTradeNo;
    /**
     * A flag kept as a string. recChangeMemo holds the text that goes with it.
     */
    private String recChanged;
    private String recChangeMemo;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getRecChanged() {
        return recChanged;
    }

    public void setRecChanged(String recChanged) {
        this.recChanged = recChanged;
    }

    public String getRecChangeMemo() {
        return recChangeMemo;
    }

    public void setRecChangeMemo(String recChangeMemo) {
        this.recChangeMemo = recChangeMemo;
    }
}
