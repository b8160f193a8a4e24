/*
 * Holds the summary of one payment record as six text fields: name, amount, pay time, pay type and
 * mode names, and invoice number. These same six fields also appear in RecordDetailModel, but
 * nothing links the two classes, so each must be filled separately.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 缴费记录
 */
public class RecordModel {
    private String name;
    /**
     * money is a String, so summing several records needs each value parsed first, and a null
     * value makes the parse throw.
     */
    private String money;
    private String payTime;
    private String payTypeName;
    private String payModeName;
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

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
}
