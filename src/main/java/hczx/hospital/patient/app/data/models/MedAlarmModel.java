/*
 * Holds one medication reminder group: its ids, repeat step, range, date, open state and memo as
 * strings, plus a list of medication details and a list of alarms. It implements Parcelable, so
 * writeToParcel flattens the fields into a Parcel and the protected Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package hczx.hospital.patient.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedAlarmModel implements Parcelable {
    private String grpId;//提醒ID
    private String advId;//医嘱ID
    private String almStep;//提醒步长  1(天),2(周),3(月),4(年)
    private String almRange;//提醒区间 （医嘱时长）
    private String almDate;//提醒日期 （当前时间）
    private String grpOpenCls;//开启状态
    private String almMemo;//提醒详细信息 （名称）
    private List<AlarmMecsModel> mecs;//服药明细列表
    private List<AlarmAlarmsModel> alarms;//闹钟列表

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.grpId);
        dest.writeString(this.advId);
        dest.writeString(this.almStep);
        dest.writeString(this.almRange);
        dest.writeString(this.almDate);
        dest.writeString(this.grpOpenCls);
        dest.writeString(this.almMemo);
        // writeList writes each element through Parcel.writeValue, which throws for element types
        // a Parcel cannot write.
        dest.writeList(this.mecs);
        dest.writeList(this.alarms);
    }

    /**
     * Leaves every field null, both lists included; the setters fill them.
     */
    public MedAlarmModel() {
    }

    protected MedAlarmModel(Parcel in) {
        this.grpId = in.readString();
        this.advId = in.readString();
        this.almStep = in.readString();
        this.almRange = in.readString();
        this.almDate = in.readString();
        this.grpOpenCls = in.readString();
        this.almMemo = in.readString();
        // Each list is created before readList fills it, so after unparcelling mecs and alarms are
        // never null; a list that was null when written comes back empty.
        this.mecs = new ArrayList<AlarmMecsModel>();
        // The element class's loader lets the Parcel resolve the element type when it rebuilds
        // each item.
        in.readList(this.mecs, AlarmMecsModel.class.getClassLoader());
        this.alarms = new ArrayList<AlarmAlarmsModel>();
        in.readList(this.alarms, AlarmAlarmsModel.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<MedAlarmModel> CREATOR = new Parcelable.Creator<MedAlarmModel>() {
        @Override
        public MedAlarmModel createFromParcel(Parcel source) {
            return new MedAlarmModel(source);
        }

        @Override
        public MedAlarmModel[] newArray(int size) {
            return new MedAlarmModel[size];
        }
    };
}
