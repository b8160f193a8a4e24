/*
 * Holds one charged line item of a prescription as text fields with plain getters and setters,
 * plus two boolean flags for list state on the client side. Instances sit in the details list of
 * PayOfficeModel, which sits in the offDetails list of PayListModel. All three classes implement
 * Serializable, so the tree can be written with Java serialization as long as each nested object
 * is serializable. Amounts and quantities are kept as text, so any arithmetic needs a parse first.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

public class PayListDetailModel implements Serializable {
    /**
     * Identifier of the line item; nothing here checks it for null or uniqueness.
     */
    private String id;
    private String invoiceNo;//发票号
    private String moOrder;
    private String itemName;
    private String specs;//规格
    private String doseNoce;//单次剂量
    private String doseUnit;//单次剂量单位
    /**
     * Quantity is stored as text with no numeric check, so a caller that parses it must handle
     * null, empty or non-numeric values.
     */
    private String qty;
    /**
     * Price and cost are independent strings; nothing here keeps cost equal to qty times price.
     * With qty "2" and price "3.50", cost holds whatever was set, not a computed "7.00".
     */
    private String price;
    private String priceUnit;//单位
    private String cost;
    private String comBo;//套餐
    private String execDept;//执行科室/执行站点
    private String doctName;
    /**
     * Compare as a string, for example "1".equals(getDrugFlag()); a null flag matches neither "0"
     * nor "1".
     */
    private String drugFlag;//0不是药品 1是药品
    /**
     * Stored as raw text; no date parsing or format check happens here.
     */
    private String feeDate;
    private String feeCode;
    private String feeCodeName;
    /**
     * The HIS and center code and name pairs are set independently, so nothing here ties a code to
     * its name.
     */
    private String hisItemCode;
    private String hisItemName;
    private String centerItemCode;
    private String centerItemName;
    private String itemType;
    private String feeType;
    private String sidoceName;
    private String dosageForm;//剂型
    private String frequency;//频次
    private String drugUsage;//用法
    /**
     * Selection flag that is not part of the item data. It starts false on a new instance and only
     * changes through setIsChecked.
     */
    private boolean isChecked;//是否被选中
    /**
     * Starts false and only changes through setEditing. Neither flag is transient, so both are
     * serialized along with the data fields.
     */
    private boolean isEditing;//是否编辑状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getMoOrder() {
        return moOrder;
    }

    public void setMoOrder(String moOrder) {
        this.moOrder = moOrder;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getDoseNoce() {
        return doseNoce;
    }

    public void setDoseNoce(String doseNoce) {
        this.doseNoce = doseNoce;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getComBo() {
        return comBo;
    }

    public void setComBo(String comBo) {
        this.comBo = comBo;
    }

    public String getExecDept() {
        return execDept;
    }

    public void setExecDept(String execDept) {
        this.execDept = execDept;
    }

    public String getDoctName() {
        return doctName;
    }

    public void setDoctName(String doctName) {
        this.doctName = doctName;
    }

    public String getDrugFlag() {
        return drugFlag;
    }

    public void setDrugFlag(String drugFlag) {
        this.drugFlag = drugFlag;
    }

    public String getFeeDate() {
        return feeDate;
    }

    public void setFeeDate(String feeDate) {
        this.feeDate = feeDate;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getFeeCodeName() {
        return feeCodeName;
    }

    public void setFeeCodeName(String feeCodeName) {
        this.feeCodeName = feeCodeName;
    }

    public String getHisItemCode() {
        return hisItemCode;
    }

    public void setHisItemCode(String hisItemCode) {
        this.hisItemCode = hisItemCode;
    }

    public String getHisItemName() {
        return hisItemName;
    }

    public void setHisItemName(String hisItemName) {
        this.hisItemName = hisItemName;
    }

    public String getCenterItemCode() {
        return centerItemCode;
    }

    public void setCenterItemCode(String centerItemCode) {
        this.centerItemCode = centerItemCode;
    }

    public String getCenterItemName() {
        return centerItemName;
    }

    public void setCenterItemName(String centerItemName) {
        this.centerItemName = centerItemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getSidoceName() {
        return sidoceName;
    }

    public void setSidoceName(String sidoceName) {
        this.sidoceName = sidoceName;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDrugUsage() {
        return drugUsage;
    }

    public void setDrugUsage(String drugUsage) {
        this.drugUsage = drugUsage;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter is spelled setIsChecked while the getter is isChecked; code that looks up the
     * pair by name must use these exact spellings.
     */
    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order, with text values in single quotes and the
        // two flags unquoted. A null field prints as id='null', so the output cannot tell null
        // from the text "null".
        return "PayListDetailModel{" +
                "id='" + id + '\'' +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", moOrder='" + moOrder + '\'' +
                ", itemName='" + itemName + '\'' +
                ", specs='" + specs + '\'' +
                ", doseNoce='" + doseNoce + '\'' +
                ", doseUnit='" + doseUnit + '\'' +
                ", qty='" + qty + '\'' +
                ", price='" + price + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", cost='" + cost + '\'' +
                ", comBo='" + comBo + '\'' +
                ", execDept='" + execDept + '\'' +
                ", doctName='" + doctName + '\'' +
                ", drugFlag='" + drugFlag + '\'' +
                ", feeDate='" + feeDate + '\'' +
                ", feeCode='" + feeCode + '\'' +
                ", feeCodeName='" + feeCodeName + '\'' +
                ", hisItemCode='" + hisItemCode + '\'' +
                ", hisItemName='" + hisItemName + '\'' +
                ", centerItemCode='" + centerItemCode + '\'' +
                ", centerItemName='" + centerItemName + '\'' +
                ", itemType='" + itemType + '\'' +
                ", feeType='" + feeType + '\'' +
                ", sidoceName='" + sidoceName + '\'' +
                ", dosageForm='" + dosageForm + '\'' +
                ", frequency='" + frequency + '\'' +
                ", drugUsage='" + drugUsage + '\'' +
                ", isChecked=" + isChecked +
                ", isEditing=" + isEditing +
                '}';
    }
}
