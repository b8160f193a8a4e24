/*
 * Single-string bean; info stays null until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 支付宝授权登录的请求参数串 (passed to the Alipay auth call).
 */
public class AlipayInfoModel {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
