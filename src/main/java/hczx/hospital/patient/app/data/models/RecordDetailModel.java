/*
 * Holds the full detail of one payment record as eleven text fields. They cover the paid item, the
 * amount, the pay mode code with its name, the pay type name, a payer name, two times, two trade
 * numbers and an invoice number.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 缴费记录详情
 */
public class RecordDetailModel {
    private String name;
    private String money;
    /**
     * payMode and payModeName are separate fields, so setting one does not update the other.
     */
    private String payMode;
    private String payModeName;
    private String payTypeName;
    private String payName;
    /**
     * payTime and createTime are raw text, so ordering or formatting them needs parsing by the
     * caller.
     */
    private String payTime;
    private String createTime;
    /**
     * tradeNo and outTradeNo are two distinct references held side by side, and a lookup must use
     * whichever one its query expects.
     */
    private String tradeNo;
    private String outTradeNo;
    private String invoiceNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
}
