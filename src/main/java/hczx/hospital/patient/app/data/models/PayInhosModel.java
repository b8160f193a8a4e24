/*
 * Carries payId and regId strings together with an AliPayModel and a WxPayModel, each null until
 * set. Because the class is Serializable, an instance can be serialized only while any non-null
 * alipay or wxpay value is itself Serializable; otherwise Java serialization throws
 * NotSerializableException.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

public class PayInhosModel implements Serializable {
    private String payId;
    private String regId;
    private AliPayModel alipay;
    private WxPayModel wxpay;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public AliPayModel getAlipay() {
        return alipay;
    }

    public void setAlipay(AliPayModel alipay) {
        this.alipay = alipay;
    }

    public WxPayModel getWxpay() {
        return wxpay;
    }

    public void setWxpay(WxPayModel wxpay) {
        this.wxpay = wxpay;
    }
}
