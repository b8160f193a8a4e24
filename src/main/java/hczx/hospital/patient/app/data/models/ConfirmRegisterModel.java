/*
 * Returned after confirming a registration: the registration and payment keys, plus a payload for
 * Alipay and one for WeChat Pay. The caller reads whichever payload matches the channel it chose
 * and uses payId to track that payment.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 确认挂号JsonObject
 */
public class ConfirmRegisterModel implements Serializable {
	private String regId;//挂号记录主键
	private String payId;//支付记录主键
	private AliPayModel alipay;//支付宝
	private WxPayModel wxpay;//微信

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
