/*
 * Describes one reminder group: its key, frequency text, day range, date, group-wide on/off flag
 * and memo. It also holds two nested lists, the selected items (AlarmMecsModel) and the reminder
 * times (AlarmAlarmsModel). Both element types implement Serializable, so the whole group can be
 * serialized with standard Java serialization. The setters store the given list reference and the
 * getters return that same reference, so whoever fills the lists shares them with every reader of
 * this object.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class AlarmMecListModel implements Serializable {

    /*
     * { "groups": [{ "grpId": "", // 主键 "almStep": "", // 频率描述 "almRange": "",
     * // 天数 e.g. 2 "almDate": "",// 提醒日期 "grpOpenCls": "",// 是否开启 0 不开启、1 开启
     * "almMemo": "", // 提示备注 "mecs": [], // 药品/检查检验/医嘱 "alarms": []// 提示时间 },] }
     */

    private String grpId;
    private String almStep;
    /**
     * Kept as text even when it holds a number of days such as "2", so parse it before doing any
     * arithmetic with it.
     */
    private String almRange;
    private String almDate;
    /**
     * Switches the whole group, while each entry in alarms carries its own openCls flag as well.
     */
    private String grpOpenCls;
    private String almMemo;
    /**
     * Null until it is set; callers must check for null before iterating.
     */
    private List<AlarmMecsModel> mecs;
    private List<AlarmAlarmsModel> alarms;

    public String getGrpId() {
        return grpId;
    }

    public void setGrpId(String grpId) {
        this.grpId = grpId;
    }

    public String getAlmRange() {
        return almRange;
    }

    public void setAlmRange(String almRange) {
        this.almRange = almRange;
    }

    public String getAlmStep() {
        return almStep;
    }

    public void setAlmStep(String almStep) {
        this.almStep = almStep;
    }

    public String getAlmDate() {
        return almDate;
    }

    public void setAlmDate(String almDate) {
        this.almDate = almDate;
    }

    public String getGrpOpenCls() {
        return grpOpenCls;
    }

    public void setGrpOpenCls(String grpOpenCls) {
        this.grpOpenCls = grpOpenCls;
    }

    public String getAlmMemo() {
        return almMemo;
    }

    public void setAlmMemo(String almMemo) {
        this.almMemo = almMemo;
    }

    public List<AlarmMecsModel> getMecs() {
        return mecs;
    }

    public void setMecs(List<AlarmMecsModel> mecs) {
        this.mecs = mecs;
    }

    public List<AlarmAlarmsModel> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmAlarmsModel> alarms) {
        this.alarms = alarms;
    }

    /**
     * Renders the nested lists through their elements' own toString and wraps each list in single
     * quotes, like the plain string fields.
     */
    @Override
    public String toString() {
        return "AlarmMecListModel{" +
                "grpId='" + grpId + '\'' +
                ", almStep='" + almStep + '\'' +
                ", almRange='" + almRange + '\'' +
                ", almDate='" + almDate + '\'' +
                ", grpOpenCls='" + grpOpenCls + '\'' +
                ", almMemo='" + almMemo + '\'' +
                ", mecs='" + mecs + '\'' +
                ", alarms='" + alarms + '\'' +
                '}';
    }

}
