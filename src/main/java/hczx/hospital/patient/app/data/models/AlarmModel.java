/*
 * A reminder entry as delivered in a list: key, category number, content text, cycle description,
 * cycle, time, memo, on/off flag, ringtone key and index, all kept as strings. Some fields are
 * declared after the accessors; Java does not care where fields are placed, and their order has no
 * effect on the values or on toString. It is Serializable so it can be stored or passed inside
 * AlarmsModel.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

public class AlarmModel implements Serializable {
    /*
     * [{ "almId": "", // 主键 "almCls": "", // 分类编号 "almContent": "", // 提醒内容 "almStep":
     * "",//周期描述 "almDate": "",//周期 1次（执行一次），2 每天（每天循环），执行完时间就删除,即是周期执行一次后再建一次
     * "almTime": "", //提醒时间 "almMemo": "" // 提示备注 "openCls": "",//是否开启 0 不开启、1 开启
     * "ringId":"",// 铃声主键 } ... ]
     */

    private String almId; // 主键
    /**
     * 提醒内容
     */
    private String almContent;
    /**
     * 提醒时间
     */
    private String almTime;
    /**
     * 是否开启 0 不开启、1 开启
     */
    private String openCls;
    /**
     * 提醒周期 1次（执行一次），2 每天（每天循环），执行完时间就删除,即是周期执行一次后再建一次
     */
    private String almDate;

    public String getAlmId() {
        return almId;
    }

    public void setAlmId(String almId) {
        this.almId = almId;
    }

    public String getAlmCls() {
        return almCls;
    }

    public void setAlmCls(String almCls) {
        this.almCls = almCls;
    }

    public String getAlmContent() {
        return almContent;
    }

    public void setAlmContent(String almContent) {
        this.almContent = almContent;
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

    public String getAlmTime() {
        return almTime;
    }

    public void setAlmTime(String almTime) {
        this.almTime = almTime;
    }

    public String getAlmMemo() {
        return almMemo;
    }

    public void setAlmMemo(String almMemo) {
        this.almMemo = almMemo;
    }

    public String getOpenCls() {
        return openCls;
    }

    public void setOpenCls(String openCls) {
        this.openCls = openCls;
    }

    public String getRingId() {
        return ringId;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    /**
     * 提醒分类编号
     */
    private String almCls;
    /**
     * Free text that describes the cycle, separate from the cycle code held in almDate.
     */
    private String almStep;
    private String almMemo;
    /**
     * Refers to a ringtone by its key only; the ringtone data itself is not held here.
     */
    private String ringId;
    /**
     * Not listed in the JSON sample above; it is carried here the same way as in AlarmAlarmsModel.
     */
    private String almIndex;

    public String getAlmIndex() {
        return almIndex;
    }

    public void setAlmIndex(String almIndex) {
        this.almIndex = almIndex;
    }

    /**
     * Quotes each value, so an unset field shows as 'null', which tells it apart from an empty
     * string, shown as ''.
     */
    @Override
    public String toString() {
        return "AlarmModel{" +
                "almId='" + almId + '\'' +
                ", almCls='" + almCls + '\'' +
                ", almContent='" + almContent + '\'' +
                ", almStep='" + almStep + '\'' +
                ", almDate='" + almDate + '\'' +
                ", almTime='" + almTime + '\'' +
                ", almMemo='" + almMemo + '\'' +
                ", openCls='" + openCls + '\'' +
                ", ringId='" + ringId + '\'' +
                ", almIndex='" + almIndex + '\'' +
                '}';
    }
}
