/*
 * Holds one notice that carries a paper name and a paper link, together with a message id, a
 * doctor name, a send time and a read state. All of these are stored as text with no validation.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 问卷通知
 */
public class NoticePaperModel {
    private String msgId;
    private String paperName;
    /**
     * paperUrl is stored exactly as received; opening it is left entirely to the caller.
     */
    private String paperUrl;
    private String docName;
    private String sendTime;
    /**
     * read is text rather than a boolean, so the caller compares strings and must treat null as
     * unset.
     */
    private String read;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperUrl() {
        return paperUrl;
    }

    public void setPaperUrl(String paperUrl) {
        this.paperUrl = paperUrl;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
