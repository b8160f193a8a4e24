/*
 * Collects the data sent when saving an alarm setup: six string values plus two nested lists, one
 * of RequestAlarmMecsModel entries and one of RequestAlarmAlarmsModel entries. The constructor
 * takes every value at once, and the setters can replace any of them later; none of them checks
 * for null or empty input. Both lists are held by reference, so a caller that keeps a list and
 * changes it after construction changes this request too.
 */
package hczx.hospital.patient.app.data.models.request;

import java.util.List;

public class RequestAlarmAdvSaveModel {
    private String grpId;
    private String advId;
    private String almStep;
    private String almRange;
    private String almDate;
    private String almMemo;
    private List<RequestAlarmMecsModel> mecs;
    private List<RequestAlarmAlarmsModel> alarms;

    /**
     * Arguments follow field order. Because the six leading arguments are all strings, a swapped
     * pair still compiles without error, so callers must keep this order by hand.
     */
    public RequestAlarmAdvSaveModel(String grpId, String advId, String almStep, String almRange, String almDate, String almMemo, List<RequestAlarmMecsModel> mecs, List<RequestAlarmAlarmsModel> alarms) {
        this.grpId = grpId;
        this.advId = advId;
        this.almStep = almStep;
        this.almRange = almRange;
        this.almDate = almDate;
        this.almMemo = almMemo;
        this.mecs = mecs;
        this.alarms = alarms;
    }

    public String getGrpId() {
        return grpId;
    }

    public void setGrpId(String grpId) {
        this.grpId = grpId;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getAlmStep() {
        return almStep;
    }

    public void setAlmStep(String almStep) {
        this.almStep = almStep;
    }

    public String getAlmRange() {
        return almRange;
    }

    public void setAlmRange(String almRange) {
        this.almRange = almRange;
    }

    public String getAlmDate() {
        return almDate;
    }

    public void setAlmDate(String almDate) {
        this.almDate = almDate;
    }

    public String getAlmMemo() {
        return almMemo;
    }

    public void setAlmMemo(String almMemo) {
        this.almMemo = almMemo;
    }

    public List<RequestAlarmMecsModel> getMecs() {
        return mecs;
    }

    public void setMecs(List<RequestAlarmMecsModel> mecs) {
        this.mecs = mecs;
    }

    public List<RequestAlarmAlarmsModel> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<RequestAlarmAlarmsModel> alarms) {
        this.alarms = alarms;
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order. A null string or list is appended as null, and
        // each list is rendered through its elements' own toString.
        final StringBuilder sb = new StringBuilder("RequestAlarmAdvSaveModel{");
        sb.append("grpId='").append(grpId).append('\'');
        sb.append("advId='").append(advId).append('\'');
        sb.append("almStep='").append(almStep).append('\'');
        sb.append("almRange='").append(almRange).append('\'');
        sb.append("almDate='").append(almDate).append('\'');
        sb.append("almMemo='").append(almMemo).append('\'');
        sb.append("mecs='").append(mecs).append('\'');
        sb.append("alarms='").append(alarms).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
