/*
 * Holds one alarm record as eight string fields and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields from almId to almIndex in
 * declaration order. The protected Parcel constructor, which CREATOR.createFromParcel calls, reads
 * them back in that same order, so the two lists must change together or later fields take the
 * wrong values. In code, the public no-argument constructor builds an empty instance and the
 * setters fill it.
 */
package hczx.hospital.patient.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeReviewAlarmModel implements Parcelable {
    private String almId;
    private String revOffName;
    private String revDate;
    private String almDate;
    private String almTime;
    private String remark;
    private String openCls;
    /**
     * Kept as text like every other field here; nothing in this class converts it or orders alarms
     * by it.
     */
    private String almIndex;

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
        return "NoticeReviewAlarmModel{" +
                "almId='" + almId + '\'' +
                ", revOffName='" + revOffName + '\'' +
                ", revDate='" + revDate + '\'' +
                ", almDate='" + almDate + '\'' +
                ", almTime='" + almTime + '\'' +
                ", remark='" + remark + '\'' +
                ", openCls='" + openCls + '\'' +
                ", almIndex='" + almIndex + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.almId);
        dest.writeString(this.revOffName);
        dest.writeString(this.revDate);
        dest.writeString(this.almDate);
        dest.writeString(this.almTime);
        dest.writeString(this.remark);
        dest.writeString(this.openCls);
        dest.writeString(this.almIndex);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit default one.
     */
    public NoticeReviewAlarmModel() {
    }

    protected NoticeReviewAlarmModel(Parcel in) {
        this.almId = in.readString();
        this.revOffName = in.readString();
        this.revDate = in.readString();
        this.almDate = in.readString();
        this.almTime = in.readString();
        this.remark = in.readString();
        this.openCls = in.readString();
        this.almIndex = in.readString();
    }

    /**
     * Android finds this field by its exact name and its public static final modifiers when
     * unparcelling. newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<NoticeReviewAlarmModel> CREATOR = new Parcelable.Creator<NoticeReviewAlarmModel>() {
        @Override
        public NoticeReviewAlarmModel createFromParcel(Parcel source) {
            return new NoticeReviewAlarmModel(source);
        }

        @Override
        public NoticeReviewAlarmModel[] newArray(int size) {
            return new NoticeReviewAlarmModel[size];
        }
    };
}
