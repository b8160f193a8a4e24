/*
 * Holds a queue id and a queue number as two strings; the getters and setters read and replace
 * them unchanged, with no checks for null or format.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 签到确认请求
 */

public class QueueConfirmModel {
    private String queueId;
    private String queueNo;

    public String getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(String queueNo) {
        this.queueNo = queueNo;
    }

    public String getQueueId() {
        return queueId;
    }
    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }


}
