/*
 * Summarizes one prescription with its record and card numbers, prescribing doctor, date, status
 * code and total, plus two lists for the paying department. offDetails holds PayOfficeModel
 * groups, and each group's details are PayListDetailModel items. checked is a selection flag on
 * the client side. PayListsModel wraps a list of these, and the class is Serializable so it can be
 * written together with its nested objects.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class PayListModel implements Serializable {
    private String hisMenCode;//病历号
    private String hisCardNo;//就诊卡号
    private String recipeNo;
    private String docName;//开方医生
    private String operDate;//开方时间/操作日期
    /**
     * @param recipeSts 处方状态，
     *                  01：待缴费，
     *                  02：可退费已缴费（医院暂时未叫号，可进行退费操作）（此状态是处方详情需要查看的状态，可实现退费）
     *                  03：不可退费已缴费（医院已叫号，不能进行退费，显示此状态已经执行）
     */
    private String recipeSts;//处方状态
    /**
     * Total is kept as text; nothing here sums the cost of the detail items into it.
     */
    private String total;//总金额

    /**
     * cardNameList and offDetails are separate lists; nothing here ties their lengths or order
     * together, and both are null until set.
     */
    private List<CardNameListModel> cardNameList;//缴费科室卡名字
    private List<PayOfficeModel> offDetails;//缴费科室信息

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Declared after the first accessors but an ordinary field: it starts false, is not transient,
     * and is serialized with the data.
     */
    private boolean checked;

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

    public List<CardNameListModel> getCardNameList() {
        return cardNameList;
    }

    public void setCardNameList(List<CardNameListModel> cardNameList) {
        this.cardNameList = cardNameList;
    }

    public List<PayOfficeModel> getOffDetails() {
        return offDetails;
    }

    public void setOffDetails(List<PayOfficeModel> offDetails) {
        this.offDetails = offDetails;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
