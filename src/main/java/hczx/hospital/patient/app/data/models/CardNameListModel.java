/*
 * Serializable bean pairing a card's name and number with a default flag kept as text. Callers
 * compare isDefault with "1" rather than test a boolean, and the object can be put in an Intent or
 * Bundle as one extra.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 就诊人 (card holder) choice. isDefault is "1" for the default card.
 */
public class CardNameListModel implements Serializable {
    private String cardName;
    private String cardNo;
    private String isDefault;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
