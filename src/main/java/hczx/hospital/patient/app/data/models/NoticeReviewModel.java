/*
 * Holds one notice about a review record as text fields: the message id, revId, the doctor's id
 * and name, an office name, a send time and a read state. Each field has a bare getter and setter.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 复诊通知
 */
public class NoticeReviewModel {
    private String msgId;
    /**
     * revId and docId are separate keys held side by side with nothing here linking them. A caller
     * that opens the review or the doctor must use the matching one.
     */
    private String revId;
    private String docId;
    private String docName;
    private String revOffName;
    private String sendTime;
    /**
     * read is a String, not a boolean, so it is compared as text and is null until set.
     */
    private String read;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getRevId() {
        return revId;
    }

    public void setRevId(String revId) {
        this.revId = revId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getRevOffName() {
        return revOffName;
    }

    public void setRevOffName(String revOffName) {
        this.revOffName = revOffName;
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
