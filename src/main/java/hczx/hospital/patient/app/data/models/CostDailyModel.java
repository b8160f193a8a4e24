/*
 * Bean for one day's spending entry. month and day are separate strings, and totalCost is text
 * that is never parsed here. payType holds one of the listed codes as a string, and costUrl is
 * only carried with the entry.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 每日消费. payType: 1-住院预交费 2-门诊交费 3-病房交费.
 */
public class CostDailyModel {
    private String month;
    private String day;
    private String officeName;
    private String totalCost;
    private String payType;
    private String costUrl;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCostUrl() {
        return costUrl;
    }

    public void setCostUrl(String costUrl) {
        this.costUrl = costUrl;
    }
}
