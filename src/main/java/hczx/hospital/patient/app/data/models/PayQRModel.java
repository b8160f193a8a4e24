/*
 * Holds a QR link and an outside trade number, together with whether the prescription was changed
 * and a note about the change. recChanged is text, so callers compare its string value. The class
 * has plain accessors only, with no checks.
 */
package hczx.hospital.patient.app.data.models;

public class PayQRModel {
    private String qrUrl;
    private String outTradeNo;
    private String recChanged;//是否更改过处方单
    private String recChangeMemo;//更改说明

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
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
