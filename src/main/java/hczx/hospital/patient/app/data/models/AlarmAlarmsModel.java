/*
 * Carries one reminder time inside a reminder group: its key, repeat rule, time of day, on/off
 * flag and position number, all as strings. It can also convert itself into the request model that
 * is sent back. The object is Serializable, so it can travel inside AlarmMecListModel, which holds
 * a list of these.
 */
package hczx.hospital.patient.app.data.models;

import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;

import java.io.Serializable;

public class AlarmAlarmsModel implements Serializable {
    /*
     * 
     * "alarms": [ { "almId": "",//提示内容主键 "almDate": “2015-09-19”//提醒周期 1次（执行一次），2
     * 每天（每天循环），执行完时间就删除,即是周期执行一次后再建一次 "almTime": "", //提醒时间 "openCls":
     * "", //开关 "almIndex": "" ////序号 }, { "almId": "", //提示内容主键 "almDate": "",
     * //提醒周期 1次（执行一次），2 每天（每天循环），执行完时间就删除,即是周期执行一次后再建一次 "almTime": "", //提醒时间 "openCls": "",
     * //开关 "almIndex": "" ////序号 }]
     */

    /**
     * 提示内容主键
     */
    private String almId;
    /**
     * 提醒周期1次（执行一次），1 每天（每天循环），执行完时间就删除,即是周期执行一次后再建一次 多选用逗号 与后台约定好的
     */
    private String almDate;
    /**
     * 提醒时间
     */
    private String almTime;
    /**
     * 是否开启 0 不开启、1 开启
     */
    private String openCls;
    /**
     * 提醒时间编号
     */
    private String almIndex;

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

    /**
     * Copies every field into a new request object unchanged, except that all colons are removed
     * from almTime, so "08:30" is sent as "0830". A null almTime makes replace throw
     * NullPointerException, so set the time before calling this.
     */
    public RequestAlarmAlarmsModel copyForRequest() {
        return new RequestAlarmAlarmsModel(almId, almDate, almTime.replace(":", ""), openCls, almIndex);
    }

    /**
     * Joins each label and value with no separator between fields, for example
     * "almId=7almDate=1almTime=08:30...", and prints null as the text null.
     */
    @Override
    public String toString() {
        return "AlarmAlarmsModel{" +
                "almId=" + almId +
                "almDate=" + almDate +
                "almTime=" + almTime +
                "openCls=" + openCls +
                "almIndex=" + almIndex +
                "}";
    }
}
