/*
 * Holds one notice that points at a record by medId, together with a doctor name, a send time and
 * a read state. All of these are kept as text and stay null until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 病历通知
 */
public class NoticeMedreportModel {
    private String msgId;
    private String medId;
    private String docName;
    private String sendTime;
    /**
     * read is text, not a boolean, so any test of it is a string comparison done by the caller,
     * and null means it was never set.
     */
    private String read;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMedId() {
        return medId;
    }

    public void setMedId(String medId) {
        this.medId = medId;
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
