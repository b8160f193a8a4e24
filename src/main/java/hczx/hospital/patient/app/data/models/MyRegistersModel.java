/*
 * Groups a list of MyRegisterModel records with a list of CardNameListModel entries; both lists
 * are null until set, and each setter stores the given list itself rather than a copy.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class MyRegistersModel {
    private List<MyRegisterModel> regs;
    private List<CardNameListModel> cardNameList;

    public List<MyRegisterModel> getRegs() {
        return regs;
    }

    public void setRegs(List<MyRegisterModel> regs) {
        this.regs = regs;
    }

    public List<CardNameListModel> getCardNameList() {
        return cardNameList;
    }

    public void setCardNameList(List<CardNameListModel> cardNameList) {
        this.cardNameList = cardNameList;
    }

    @Override
    public String toString() {
        return "MyRegistersModel{" +
                "regs=" + regs +
                "cardNameList=" + cardNameList +
                '}';
    }
}
