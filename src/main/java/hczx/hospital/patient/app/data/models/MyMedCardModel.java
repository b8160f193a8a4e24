/*
 * Groups the patient's cards with a lowest-payment value, a memo and two help-link strings, all
 * set and read through plain accessors. Unlike the payment and evaluation models, it is not
 * Serializable.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class MyMedCardModel {
    //绑定卡说明Url	bindCardHelpUrl
    //获取卡说明Url	newCardHelpUrl
    private List<MedCardModel> cards;

    /**
     * Held as a String, so comparing it with an amount means parsing it first and handling null.
     */
    private String payLowest;

    private String memo;

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<MedCardModel> getCards() {
        return cards;
    }

    public void setCards(List<MedCardModel> cards) {
        this.cards = cards;
    }

    public String getPayLowest() {
        return payLowest;
    }

    public void setPayLowest(String payLowest) {
        this.payLowest = payLowest;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getNewCardHelpUrl() {
        return newCardHelpUrl;
    }

    public void setNewCardHelpUrl(String newCardHelpUrl) {
        this.newCardHelpUrl = newCardHelpUrl;
    }

    public String getBindCardHelpUrl() {
        return bindCardHelpUrl;
    }

    public void setBindCardHelpUrl(String bindCardHelpUrl) {
        this.bindCardHelpUrl = bindCardHelpUrl;
    }

    private String newCardHelpUrl;
    private String bindCardHelpUrl;
}
