/*
 * One prescription ready for payment: trade numbers, total, invoice number, status and flag codes
 * with display names, patient and doctor identifiers, dates, a checked flag and its
 * PaymentRecipeDetailModel lines. Codes and their names, such as drugFlag and drugFlagName, are
 * stored independently, so nothing keeps a name in step with its code. PaymentOfficeModel groups
 * these per department, and PaymentRecipeMapModel wraps a single one.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class PaymentRecipeModel {
    /**
     * outTradeNo and tradeNo are separate strings; PayQRModel also carries an outTradeNo, but
     * nothing here links the two objects.
     */
    private String outTradeNo;//第三方订单号
    /**
     * Text, not derived from the lines: details with costs "3.00" and "4.50" do not turn this into
     * "7.50" here.
     */
    private String total;//总金额
    private String tradeNo;//第三方交易号
    private String invoiceNo;//发票号码
    /**
     * Stored apart from confirmFlagName, which a caller must set to match.
     */
    private String confirmFlag;//确认项目标志：0否 ； 1是 ；
    private String execDept;//执行科室/执行站点
    private String feeDate;//费用发生时间
    private String reFeeDate;//录入时间
    private String hisMenCode;//病历号
    private String hisCardNo;//就诊卡号
    private String docName;//开方医生
    private String trtCls;//开方类型
    private String trtClsName;//开方类型名
    private String recipeNo;//处方号
    /**
     * Status codes are two-character text, so compare with values such as "01"; "1" does not equal
     * "01".
     */
    private String recipeSts;//处方状态；01待缴费；02已缴费；03申请停诊；04停诊退费；05手工退款；
    private String operDate;//操作日期
    private String createDate;//创建日期
    /**
     * drugFlag and drugFlagName are set separately, so a name may be stale if only the code
     * changes.
     */
    private String drugFlag;//药品项目标志：0否 ； 1是 ；
    private String drugFlagName;//药品项目标志名
    private String confirmFlagName;//确认项目标志名
    /**
     * Starts false; it is not tied to PaymentOfficeModel.checkAll and changes only through
     * setChecked.
     */
    private boolean checked;

    /**
     * Null until setDetails stores the given list reference.
     */
    private List<PaymentRecipeDetailModel> details;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRecipeNo() {
        return recipeNo;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    public String getHisCardNo() {
        return hisCardNo;
    }

    public void setHisCardNo(String hisCardNo) {
        this.hisCardNo = hisCardNo;
    }

    public String getHisMenCode() {
        return hisMenCode;
    }

    public void setHisMenCode(String hisMenCode) {
        this.hisMenCode = hisMenCode;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getOperDate() {
        return operDate;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    public String getRecipeSts() {
        return recipeSts;
    }

    public void setRecipeSts(String recipeSts) {
        this.recipeSts = recipeSts;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTrtCls() {
        return trtCls;
    }

    public void setTrtCls(String trtCls) {
        this.trtCls = trtCls;
    }

    public String getTrtClsName() {
        return trtClsName;
    }

    public void setTrtClsName(String trtClsName) {
        this.trtClsName = trtClsName;
    }

    public String getFeeDate() {
        return feeDate;
    }

    public void setFeeDate(String feeDate) {
        this.feeDate = feeDate;
    }

    public String getExecDept() {
        return execDept;
    }

    public void setExecDept(String execDept) {
        this.execDept = execDept;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getDrugFlag() {
        return drugFlag;
    }

    public void setDrugFlag(String drugFlag) {
        this.drugFlag = drugFlag;
    }

    public String getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(String confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public String getReFeeDate() {
        return reFeeDate;
    }

    public void setReFeeDate(String reFeeDate) {
        this.reFeeDate = reFeeDate;
    }

    public List<PaymentRecipeDetailModel> getDetails() {
        return details;
    }

    public void setDetails(List<PaymentRecipeDetailModel> details) {
        this.details = details;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDrugFlagName() {
        return drugFlagName;
    }

    public void setDrugFlagName(String drugFlagName) {
        this.drugFlagName = drugFlagName;
    }

    public String getConfirmFlagName() {
        return confirmFlagName;
    }

    public void setConfirmFlagName(String confirmFlagName) {
        this.confirmFlagName = confirmFlagName;
    }
}
