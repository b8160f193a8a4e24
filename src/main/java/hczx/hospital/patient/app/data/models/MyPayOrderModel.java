/*
 * Holds one payment order as String fields plus a list of PaymentOfficeModel entries for the
 * per-office breakdown, each field with a plain getter and setter. It is Serializable, so writing
 * an order also writes that list. Dates, the price and the remaining time are all text, and any
 * arithmetic or date handling has to convert them first.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class MyPayOrderModel implements Serializable {

    private String recOrdId ;
    private String recOrdNo;
    private String recOrdRmk;
    private String recOSubmisDate ;
    private String recOPaymtdDate ;

    /**
     * The remaining time is a String. A countdown must parse it and handle null or empty text.
     */
    private String restSec ;

    private String invoiceNo;

    private String recChanged  ;

    /**
     * The price is kept as text and no arithmetic is done on it in this class.
     */
    private String recOrdPrc;
    private String trtCls ;

    /**
     * When the order is serialized, each PaymentOfficeModel in this list must be serializable too,
     * or Java serialization throws NotSerializableException.
     */
    private List<PaymentOfficeModel> offDetails;

    private String recOrdSts;
    private String recOrdTitle;
    /**
     * There is no toString override, so logging an order prints only the default class name and
     * hash.
     */
    private String recChangeMemo ;

    public String getRecOrdId() {
        return recOrdId;
    }

    public void setRecOrdId(String recOrdId) {
        this.recOrdId = recOrdId;
    }

    public String getRecOrdSts() {
        return recOrdSts;
    }

    public void setRecOrdSts(String recOrdSts) {
        this.recOrdSts = recOrdSts;
    }

    public String getRecOrdTitle() {
        return recOrdTitle;
    }

    public void setRecOrdTitle(String recOrdTitle) {
        this.recOrdTitle = recOrdTitle;
    }


    public String getTrtCls() {
        return trtCls;
    }

    public void setTrtCls(String trtCls) {
        this.trtCls = trtCls;
    }

    public String getRecOrdPrc() {
        return recOrdPrc;
    }

    public void setRecOrdPrc(String recOrdPrc) {
        this.recOrdPrc = recOrdPrc;
    }


    public String getRecOrdNo() {
        return recOrdNo;
    }

    public void setRecOrdNo(String recOrdNo) {
        this.recOrdNo = recOrdNo;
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

    public String getRecOrdRmk() {
        return recOrdRmk;
    }

    public void setRecOrdRmk(String recOrdRmk) {
        this.recOrdRmk = recOrdRmk;
    }

    public String getRecOSubmisDate() {
        return recOSubmisDate;
    }

    public void setRecOSubmisDate(String recOSubmisDate) {
        this.recOSubmisDate = recOSubmisDate;
    }


    public String getRecOPaymtdDate() {
        return recOPaymtdDate;
    }

    public void setRecOPaymtdDate(String recOPaymtdDate) {
        this.recOPaymtdDate = recOPaymtdDate;
    }


    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getRestSec() {
        return restSec;
    }

    public void setRestSec(String restSec) {
        this.restSec = restSec;
    }

    public List<PaymentOfficeModel> getOffDetails() {
        return offDetails;
    }

    public void setOffDetails(List<PaymentOfficeModel> offDetails) {
        this.offDetails = offDetails;
    }
}
