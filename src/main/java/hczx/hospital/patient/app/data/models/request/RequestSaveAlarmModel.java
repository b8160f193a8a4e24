/*
 * Serializable description of one alarm to save, held as twelve string fields: id, class, step,
 * date, time, memo, content, ring id, auto-delay, delay time, index and a related id. The
 * twelve-argument constructor fills it, and one getter and setter per field then read or change
 * the values. Instances are grouped in RequestSaveAlarmsModel so several can go out together.
 * Every value is a plain string, so no format, range or null check happens here.
 */
package hczx.hospital.patient.app.data.models.request;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write instances, which RequestSaveAlarmsModel
 * also relies on for its list; with no serialVersionUID declared, the JVM derives one from the
 * class shape, so adding or removing fields changes it.
 */
public class RequestSaveAlarmModel implements Serializable {
    private String almId;
    private String almCls;
    private String almStep;
    private String almDate;
    private String almTime;
    private String almMemo;
    /**
     * Fields declared together on one line are still separate fields, each with its own getter and
     * setter below.
     */
    private String almContent, ringId, autoDelay, delayTime;
    private String almIndex, relaId;

    /**
     * Each of the twelve String parameters goes straight to the field of the same name; callers
     * must keep this exact order because the compiler cannot catch a swapped pair.
     */
    public RequestSaveAlarmModel(String almId, String almCls, String almStep, String almDate, String almTime, String almMemo, String almContent, String ringId, String autoDelay, String delayTime, String almIndex, String relaId) {
        this.almId = almId;
        this.almCls = almCls;
        this.almStep = almStep;
        this.almDate = almDate;
        this.almTime = almTime;
        this.almMemo = almMemo;
        this.almContent = almContent;
        this.ringId = ringId;
        this.autoDelay = autoDelay;
        this.delayTime = delayTime;
        this.almIndex = almIndex;
        this.relaId = relaId;
    }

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

    public String getAlmContent() {
        return almContent;
    }

    public void setAlmContent(String almContent) {
        this.almContent = almContent;
    }

    public String getRingId() {
        return ringId;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public String getAutoDelay() {
        return autoDelay;
    }

    public void setAutoDelay(String autoDelay) {
        this.autoDelay = autoDelay;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getAlmIndex() {
        return almIndex;
    }

    public void setAlmIndex(String almIndex) {
        this.almIndex = almIndex;
    }

    public String getRelaId() {
        return relaId;
    }

    public void setRelaId(String relaId) {
        this.relaId = relaId;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order; a null field is rendered as almId='null'
        // and so on, and RequestSaveAlarmsModel's toString shows this text for each element.
        return "RequestSaveAlarmModel{" +
                "almId='" + almId + '\'' +
                ", almCls='" + almCls + '\'' +
                ", almStep='" + almStep + '\'' +
                ", almDate='" + almDate + '\'' +
                ", almTime='" + almTime + '\'' +
                ", almMemo='" + almMemo + '\'' +
                ", almContent='" + almContent + '\'' +
                ", ringId='" + ringId + '\'' +
                ", autoDelay='" + autoDelay + '\'' +
                ", delayTime='" + delayTime + '\'' +
                ", almIndex='" + almIndex + '\'' +
                ", relaId='" + relaId + '\'' +
                '}';
    }
}
