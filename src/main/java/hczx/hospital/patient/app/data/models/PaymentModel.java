/*
 * Top level of the payment view: a list of card names and a list of PaymentOfficeModel groups.
 * Each group holds PaymentRecipeModel prescriptions, and each prescription holds
 * PaymentRecipeDetailModel lines. None of these Payment classes implements Serializable.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class PaymentModel {
    private List<CardNameListModel> cardNameList;//缴费科室的卡名字

    private List<PaymentOfficeModel> offDetails;//缴费科室的处方列表

    public List<CardNameListModel> getCardNameList() {
        return cardNameList;
    }

    public void setCardNameList(List<CardNameListModel> cardNameList) {
        this.cardNameList = cardNameList;
    }

    public List<PaymentOfficeModel> getOffDetails() {
        return offDetails;
    }

    public void setOffDetails(List<PaymentOfficeModel> offDetails) {
        this.offDetails = offDetails;
    }
}
