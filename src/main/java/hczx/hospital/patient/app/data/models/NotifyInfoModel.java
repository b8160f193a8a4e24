/*
 * Holds four string values, queue, reg, notify and alarm, with plain getters and setters. None is
 * parsed or checked, and toString prints all four in single quotes, so an unset value shows as
 * 'null'.
 */
package hczx.hospital.patient.app.data.models;

public class NotifyInfoModel {
    private String queue;
    private String reg;
    private String notify;
    private String alarm;

    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }

    public String getReg() {
        return reg;
    }

    public void setReg(String reg) {
        this.reg = reg;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    @Override
    public String toString() {
        return "NotifyInfoModel{" +
                "queue='" + queue + '\'' +
                ", reg='" + reg + '\'' +
                ", notify='" + notify + '\'' +
                ", alarm='" + alarm + '\'' +
                '}';
    }
}
