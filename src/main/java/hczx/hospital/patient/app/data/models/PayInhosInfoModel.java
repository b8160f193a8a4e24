/*
 * Groups a list of InHosListModel entries with a list of CardNameListModel entries; each list is
 * null until its setter stores the caller's list, which is not copied.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class PayInhosInfoModel {
    private List<InHosListModel> inHosList;
    private List<CardNameListModel> cardNameList;

    public List<InHosListModel> getInHosList() {
        return inHosList;
    }

    public void setInHosList(List<InHosListModel> inHosList) {
        this.inHosList = inHosList;
    }

    public List<CardNameListModel> getCardNameList() {
        return cardNameList;
    }

    public void setCardNameList(List<CardNameListModel> cardNameList) {
        this.cardNameList = cardNameList;
    }
}
