/*
 * Pairs a list of card names with a list of payment records. Both lists are returned as stored, so
 * changes made through a getter change this model.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 缴费记录
 */
public class PayRecordModel {
    private List<CardNameListModel> cardNameList;
    private List<RecordModel> records;

    public List<CardNameListModel> getCardNameList() {
        return cardNameList;
    }

    public void setCardNameList(List<CardNameListModel> cardNameList) {
        this.cardNameList = cardNameList;
    }

    public List<RecordModel> getRecords() {
        return records;
    }

    public void setRecords(List<RecordModel> records) {
        this.records = records;
    }
}
