/*
 * Holds a list of payment orders and a list of CardNameListModel entries, both null until set.
 * Serializing it also serializes every element of both lists.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class MyPayOrdersModel implements Serializable {

    private List<CardNameListModel> cardNameList;
    private List<MyPayOrderModel> ords;

    public List<CardNameListModel> getCardNameList() {
        return cardNameList;
    }

    public void setCardNameList(List<CardNameListModel> cardNameList) {
        this.cardNameList = cardNameList;
    }

    public List<MyPayOrderModel> getOrds() {
        return ords;
    }

    public void setOrds(List<MyPayOrderModel> ords) {
        this.ords = ords;
    }
}
