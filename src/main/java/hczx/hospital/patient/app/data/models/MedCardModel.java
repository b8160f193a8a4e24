/*
 * Serializable bean for one card and its binding details, with all twelve fields strings, so it
 * can travel as one Intent or Bundle extra. isDefault is compared as text. payTotal and hangNum
 * are text too and need parsing before any arithmetic, and null means unset, not zero. The class
 * checks nothing and keeps no field in step with another.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 就诊卡. isDefault is "1" for the default card; inpatientNo is set for an inpatient.
 */
public class MedCardModel implements Serializable {
    private String cardNo;
    private String cardName;
    private String idCard;
    private String relation;
    private String isDefault;
    private String inpatientNo;
    /**
     * bindType and bindTypeName are set separately, so changing one through its setter leaves the
     * other as it was.
     */
    private String bindType;
    private String bindTypeName;
    private String bindTime;
    private String vacancy;
    private String hangNum;
    private String payTotal;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getInpatientNo() {
        return inpatientNo;
    }

    public void setInpatientNo(String inpatientNo) {
        this.inpatientNo = inpatientNo;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getBindTypeName() {
        return bindTypeName;
    }

    public void setBindTypeName(String bindTypeName) {
        this.bindTypeName = bindTypeName;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getVacancy() {
        return vacancy;
    }

    public void setVacancy(String vacancy) {
        this.vacancy = vacancy;
    }

    public String getHangNum() {
        return hangNum;
    }

    public void setHangNum(String hangNum) {
        this.hangNum = hangNum;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }
}
