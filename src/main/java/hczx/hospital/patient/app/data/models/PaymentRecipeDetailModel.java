/*
 * One charged line under a PaymentRecipeModel: item name, specs, dose, quantity and price as text,
 * executing department, doctor, drug and confirm flags, fee and entry times, and naming and
 * classification fields. It mirrors PayListDetailModel but adds confirmFlag and reFeeDate and
 * lacks feeCode, hisItemCode and centerItemCode. It also carries no selection or editing flags and
 * is not Serializable. Every field is a String set through a plain setter with no validation.
 */
package hczx.hospital.patient.app.data.models;

public class PaymentRecipeDetailModel {
    /**
     * Identifier of the line; nothing here checks it for null or duplicates across lines.
     */
    private String id;
    private String invoiceNo;//发票号码
    private String moOrder;
    private String itemName;
    private String specs;//规格
    private String doseNoce;//单次剂量
    private String doseUnit;//单次剂量单位
    /**
     * Quantity, price and cost are independent strings. With qty "3" and price "2.00", cost still
     * holds only what was set, not a computed "6.00", so any total must be parsed and summed by
     * the caller.
     */
    private String qty;
    private String price;
    private String priceUnit;//单位
    private String cost;
    private String comBo;//套餐
    private String execDept;//执行科室/执行站点
    private String doctName;
    /**
     * Compare the flag as a string such as "1"; a null or any other value matches neither
     * documented case.
     */
    private String drugFlag;//1药品；0非药品
    /**
     * Same "0"/"1" text convention as drugFlag; there is no paired display name on this class,
     * unlike PaymentRecipeModel.
     */
    private String confirmFlag;//确认项目标志：0否 ； 1是 ；
    /**
     * The entry time and the fee time are two separate strings; nothing here parses them or
     * enforces any order between them.
     */
    private String reFeeDate;//录入时间
    private String feeDate;//费用发生时间
    /**
     * These names come without their codes here, so a line cannot be matched back to a fee or item
     * code from this object alone.
     */
    private String feeCodeName;
    private String hisItemName;
    private String centerItemName;
    private String itemType;
    private String feeType;
    /**
     * Set and read as given, with no validation.
     */
    private String sidoceName;
    /**
     * Dosage form, frequency and usage are free text with no check that they apply only when
     * drugFlag is "1".
     */
    private String dosageForm;//剂型
    private String frequency;//频次
    private String drugUsage;//用法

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

    public String getReFeeDate() {
        return reFeeDate;
    }

    public void setReFeeDate(String reFeeDate) {
        this.reFeeDate = reFeeDate;
    }

    public String getFeeDate() {
        return feeDate;
    }

    public void setFeeDate(String feeDate) {
        this.feeDate = feeDate;
    }

    public String getFeeCodeName() {
        return feeCodeName;
    }

    public void setFeeCodeName(String feeCodeName) {
        this.feeCodeName = feeCodeName;
    }

    public String getHisItemName() {
        return hisItemName;
    }

    public void setHisItemName(String hisItemName) {
        this.hisItemName = hisItemName;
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

    /**
     * Declared after the other fields but ordinary; it is null until setConfirmFlag is called.
     */
    public String getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(String confirmFlag) {
        this.confirmFlag = confirmFlag;
    }
}
