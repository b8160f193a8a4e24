/*
 * Bean grouping a stay's inpatient number and its in and out dates, all strings, with its charge
 * entries. chargeList is null, not empty, until set, so callers iterating it must check for null
 * first.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * One hospital stay with its daily charges.
 */
public class InHosListModel {
    private String inpatientNo;
    private String inDate;
    private String outDate;
    private List<ChargeListModel> chargeList;

    public String getInpatientNo() {
        return inpatientNo;
    }

    public void setInpatientNo(String inpatientNo) {
        this.inpatientNo = inpatientNo;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public List<ChargeListModel> getChargeList() {
        return chargeList;
    }

    public void setChargeList(List<ChargeListModel> chargeList) {
        this.chargeList = chargeList;
    }
}
