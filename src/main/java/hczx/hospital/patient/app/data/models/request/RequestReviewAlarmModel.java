/*
 * Mutable request with six string fields for reviewing an alarm: alarm id, revOffName, review
 * date, alarm date, alarm time and remark. It can be created empty and filled through setters, or
 * filled all at once through the six-argument constructor; toString prints all six and shows null
 * for any field still unset.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestReviewAlarmModel {
    private String almId, revOffName, revDate, almDate, almTime, remark;

    /**
     * Leaves every field null until its setter is called.
     */
    public RequestReviewAlarmModel() {
    }

    /**
     * Parameters follow the field declaration order, and since all are strings, two swapped
     * arguments compile but land in the wrong fields.
     */
    public RequestReviewAlarmModel(String almId, String revOffName, String revDate, String almDate, String almTime, String remark) {
        this.almId = almId;
        this.revOffName = revOffName;
        this.revDate = revDate;
        this.almDate = almDate;
        this.almTime = almTime;
        this.remark = remark;
    }

    public String getAlmId() {
        return almId;
    }

    public void setAlmId(String almId) {
        this.almId = almId;
    }

    public String getRevOffName() {
        return revOffName;
    }

    public void setRevOffName(String revOffName) {
        this.revOffName = revOffName;
    }

    public String getRevDate() {
        return revDate;
    }

    public void setRevDate(String revDate) {
        this.revDate = revDate;
    }

    public String getAlmDate() {
        return almDate;
    }

    public void setAlmDate(String almDate) {
        this.almDate = almDate;
    }

    public String getAlmTime() {
        return almTime;
    }

    public void setAlmTime(String almTime) {
        this.almTime = almTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "RequestReviewAlarmModel{" +
                "almId='" + almId + '\'' +
                ", revOffName='" + revOffName + '\'' +
                ", revDate='" + revDate + '\'' +
                ", almDate='" + almDate + '\'' +
                ", almTime='" + almTime + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
