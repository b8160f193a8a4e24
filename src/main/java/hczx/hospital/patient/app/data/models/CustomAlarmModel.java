/*
 * Describes one custom reminder as the user set it: key, content, cycle code, time, step text,
 * memo, index and on/off flag. almIndex selects one of the four time slots of the day, so one
 * reminder can appear once per slot. CustomAlarmsModel holds a list of these. The class is
 * Serializable, and all its fields are strings.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

public class CustomAlarmModel implements Serializable {

    /*
        "alarms": [{
	"almId": "ddd",//提示设置主键
	"almContent": "测试内容",  //提示内容
	"almDate": “”,//提醒周期 1次（执行一次），2 每天（每天循环），执行完时间就删除,即是周期执行一次后再建一次
	"almTime": "", //提醒时间
	"almMemo": ""//提示备注
	}]
     */


    /**
     * 提示设置主键
     */
    private String almId;

    /**
     * 提示内容
     */
    private String almContent;

    /**
     * 提醒周期 1次（执行一次），2 每天（每天循环），执行完时间就删除,即是周期执行一次后再建一次
     */
    private String almDate;

    /**
     * 提醒时间
     */
    private String almTime;
    /**
     * 提醒步骤
     */
    private String almStep;
    /**
     * 可见性0 不可见 1可见
     */
    private String almMemo;
    /**
     * ★提醒时间提醒时间集合（一个提醒可以有多个的时间点）1至4 分别对应 早中晚睡
     */
    private String almIndex;
    /**
     * 是否开启 0 不开启、1 开启
     */
    private String openCls;

    /**
     * Returns "0" or "1" as text, or null when the flag was never set; test it with
     * "1".equals(...).
     */
    public String getOpenCls() {
        return openCls;
    }

    public void setOpenCls(String openCls) {
        this.openCls = openCls;
    }

    /**
     * Reads 1 to 4 for the morning, noon, evening and bedtime slots, so a reminder set for every
     * slot carries four different values.
     */
    public String getAlmIndex() {
        return almIndex;
    }

    public void setAlmIndex(String almIndex) {
        this.almIndex = almIndex;
    }

    public String getAlmId() {
        return almId;
    }

    public void setAlmId(String almId) {
        this.almId = almId;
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

    /**
     * The value is stored exactly as given; nothing here checks its format.
     */
    public void setAlmTime(String almTime) {
        this.almTime = almTime;
    }

    public String getAlmMemo() {
        return almMemo;
    }

    public void setAlmMemo(String almMemo) {
        this.almMemo = almMemo;
    }

    @Override
    public String toString() {
        return "CustomAlarmModel{" +
                "almId='" + almId + '\'' +
                ", almStep='" + almStep + '\'' +
                ", almDate=" + almDate + '\'' +
                ", almTime='" + almTime + '\'' +
                ", almMemo='" + almMemo + '\'' +
                ", almContent='" + almContent + '\'' +
                ", almIndex='" + almIndex + '\'' +
                ", almIndex='" + openCls + '\'' +
                '}';
    }
}
