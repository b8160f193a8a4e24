/*
 * Groups payment records by date, each date holding its records split by paying department.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class ChargeListModel implements Serializable{
    private String feeDate;//日期
    /**
     * Each element carries one department's payments for feeDate, so a full day is read by walking
     * this list and then each payInfo list.
     */
    private List<ChargeOffListModel> chargeOffList;

    public String getFeeDate() {
        return feeDate;
    }

    public void setFeeDate(String feeDate) {
        this.feeDate = feeDate;
    }

    public List<ChargeOffListModel> getChargeOffList() {
        return chargeOffList;
    }

    public void setChargeOffList(List<ChargeOffListModel> chargeOffList) {
        this.chargeOffList = chargeOffList;
    }
}
