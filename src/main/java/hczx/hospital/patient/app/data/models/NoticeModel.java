/*
 * Holds four new-message counts as text, one per kind of message, each with a plain getter and
 * setter.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 各类新消息数
 */
public class NoticeModel {
    /**
     * The counts are Strings, so a caller that shows or adds them must parse each one. A null
     * count is not zero and makes Integer.parseInt throw.
     */
    private String sysNewMsgCnt;
    private String rewNewMsgCnt;
    private String medNewMsgCnt;
    private String flwNewMsgCnt;

    public String getSysNewMsgCnt() {
        return sysNewMsgCnt;
    }

    public void setSysNewMsgCnt(String sysNewMsgCnt) {
        this.sysNewMsgCnt = sysNewMsgCnt;
    }

    public String getRewNewMsgCnt() {
        return rewNewMsgCnt;
    }

    public void setRewNewMsgCnt(String rewNewMsgCnt) {
        this.rewNewMsgCnt = rewNewMsgCnt;
    }

    public String getMedNewMsgCnt() {
        return medNewMsgCnt;
    }

    public void setMedNewMsgCnt(String medNewMsgCnt) {
        this.medNewMsgCnt = medNewMsgCnt;
    }

    public String getFlwNewMsgCnt() {
        return flwNewMsgCnt;
    }

    public void setFlwNewMsgCnt(String flwNewMsgCnt) {
        this.flwNewMsgCnt = flwNewMsgCnt;
    }
}
