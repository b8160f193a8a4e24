/*
 * Carries four string settings in one request. They are set together by the constructor and can be
 * replaced one at a time by the setters, with no checks on their values.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestNotifyModel {
    private String queue;
    private String reg;
    private String notify;
    private String alarm;

    /**
     * All four parameters are strings, taken in queue, reg, notify, alarm order, so the compiler
     * cannot catch a swapped pair.
     */
    public RequestNotifyModel(String queue, String reg, String notify, String alarm) {
        this.queue = queue;
        this.reg = reg;
        this.notify = notify;
        this.alarm = alarm;
    }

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
        return "RequestNotifyModel{" +
                "queue='" + queue + '\'' +
                ", reg='" + reg + '\'' +
                ", notify='" + notify + '\'' +
                ", alarm='" + alarm + '\'' +
                '}';
    }
}
