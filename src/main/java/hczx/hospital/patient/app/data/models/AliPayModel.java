/*
 * Bean of a payment order answer whose four fields are all strings, including the recChanged flag.
 * Callers therefore compare the flag as text rather than test a boolean, and each field is null
 * until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 支付宝下单返回. orderStr goes to the Alipay SDK as is; recChanged is "1" when the
 * prescription changed, with recChangeMemo explaining it.
 */
public class AliPayModel {
    private String orderStr;
    private String outTradeNo;
    /**
     * Text flag compared with "1"; recChangeMemo is stored independently and is not cleared when
     * this changes.
     */
    private String recChanged;
    private String recChangeMemo;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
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
