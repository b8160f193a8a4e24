/*
 * Holds one paper record as eight strings, paperId through paperUrl, with plain getters and
 * setters and a toString that lists every field in declaration order. It is Serializable, and
 * because every field is a String, Java serialization can write the whole object without needing
 * any other class to be serializable. Values are stored exactly as set: sendTime and repTime are
 * text rather than parsed dates, and paperUrl is not checked as a URL.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

public class PaperModel implements Serializable {
    private String paperId;
    private String sendTime;
    private String paperName;
    private String repTime;
    private String paperState;
    private String submitter;
    private String docId;
    private String paperUrl;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getRepTime() {
        return repTime;
    }

    public void setRepTime(String repTime) {
        this.repTime = repTime;
    }

    public String getPaperState() {
        return paperState;
    }

    public void setPaperState(String paperState) {
        this.paperState = paperState;
    }

    public String getSubmitter() {
        return submitter;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getPaperUrl() {
        return paperUrl;
    }

    public void setPaperUrl(String paperUrl) {
        this.paperUrl = paperUrl;
    }

    @Override
    public String toString() {
        return "PaperModel{" +
                "paperId='" + paperId + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", paperName='" + paperName + '\'' +
                ", repTime='" + repTime + '\'' +
                ", paperState='" + paperState + '\'' +
                ", submitter='" + submitter + '\'' +
                ", docId='" + docId + '\'' +
                ", paperUrl='" + paperUrl + '\'' +
                '}';
    }
}
