/*
 * Holds one alarm entry for an alarm save request as five strings, set together by the
 * constructor. The setters replace single values and accept anything, including null.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestAlarmAlarmsModel {
    private String almId;
    private String almDate;
    private String almTime;
    private String openCls;
    private String almIndex;

    /**
     * All five parameters are strings, so the compiler cannot catch arguments passed in the wrong
     * order; note that the date comes before the time.
     */
    public RequestAlarmAlarmsModel(String almId, String almDate, String almTime, String openCls, String almIndex) {
        this.almId = almId;
        this.almDate = almDate;
        this.almTime = almTime;
        this.openCls = openCls;
        this.almIndex = almIndex;
    }

    public String getAlmId() {
        return almId;
    }

    public void setAlmId(String almId) {
        this.almId = almId;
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

    public String getOpenCls() {
        return openCls;
    }

    public void setOpenCls(String openCls) {
        this.openCls = openCls;
    }

    public String getAlmIndex() {
        return almIndex;
    }

    public void setAlmIndex(String almIndex) {
        this.almIndex = almIndex;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, each one quoted, and a null value prints as null.
        return "RequestAlarmAlarmsModel{" +
                "almId='" + almId + '\'' +
                "almDate='" + almDate + '\'' +
                "almTime='" + almTime + '\'' +
                "openCls='" + openCls + '\'' +
                "almIndex='" + almIndex + '\'' +
                '}';
    }
}
