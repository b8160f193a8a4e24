/*
 * Holds one message entry as six text fields, each with a bare getter and setter and no checks.
 * Every field stays null until it is set, and any value, including an empty string, is stored as
 * given.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 系统消息. read is "1" once read.
 */
public class MsgsModel {
    private String msgId;
    private String msgTitle;
    private String msgCont;
    private String msgTypeName;
    /**
     * msgDttm is kept as text, so ordering or formatting entries by it needs the caller to parse
     * it first.
     */
    private String msgDttm;
    private String read;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgCont() {
        return msgCont;
    }

    public void setMsgCont(String msgCont) {
        this.msgCont = msgCont;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }

    public String getMsgDttm() {
        return msgDttm;
    }

    public void setMsgDttm(String msgDttm) {
        this.msgDttm = msgDttm;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
