/*
 * Bean with four string fields describing one card. It has no logic and only the default
 * constructor, so each getter returns exactly what its setter stored, or null until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 就诊卡 used for a registration.
 */
public class CardModel {
    private String cardNo;
    private String cardName;
    private String relation;
    private String idCard;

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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
