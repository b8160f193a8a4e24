/*
 * Holds one notice as six text fields: an id, a title, body text, a send time, a read flag and a
 * link. Each field has a plain getter and setter and no checks.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 病历打印通知
 */
public class NoticeMedPrintModel {
    private String msgId;
    private String title;
    private String content;
    private String sendTime;
    /**
     * readFlag is a String rather than a boolean, so callers compare its text. A null value means
     * it was never set.
     */
    private String readFlag;
    private String medUrl;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getMedUrl() {
        return medUrl;
    }

    public void setMedUrl(String medUrl) {
        this.medUrl = medUrl;
    }
}
