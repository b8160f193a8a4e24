/*
 * Holds one review record as ten string fields with plain getters and setters, and a toString that
 * prints every field in declaration order. Nothing is parsed or checked, so revCycle and revNum
 * are kept as text and any numeric use means converting them where they are used.
 */
package hczx.hospital.patient.app.data.models;

public class NoticeOneReviewModel {

    private String revId;
    private String docId;
    private String revFrom;
    private String title;
    private String content;
    private String revTo;
    private String revCycle;
    /**
     * Stored as a String; no method here parses it, so a value such as "3" stays text.
     */
    private String revNum;
    private String revPrompt;
    private String revflag;//反馈标识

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

    public String getRevFrom() {
        return revFrom;
    }

    public void setRevFrom(String revFrom) {
        this.revFrom = revFrom;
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

    public String getRevTo() {
        return revTo;
    }

    public void setRevTo(String revTo) {
        this.revTo = revTo;
    }

    public String getRevCycle() {
        return revCycle;
    }

    public void setRevCycle(String revCycle) {
        this.revCycle = revCycle;
    }

    public String getRevNum() {
        return revNum;
    }

    public void setRevNum(String revNum) {
        this.revNum = revNum;
    }

    public String getRevPrompt() {
        return revPrompt;
    }

    public void setRevPrompt(String revPrompt) {
        this.revPrompt = revPrompt;
    }

    public String getRevflag() {
        return revflag;
    }

    public void setRevflag(String revflag) {
        this.revflag = revflag;
    }

    @Override
    public String toString() {
        return "NoticeOneReviewModel{" +
                "revId='" + revId + '\'' +
                ", docId='" + docId + '\'' +
                ", revFrom='" + revFrom + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", revTo='" + revTo + '\'' +
                ", revCycle='" + revCycle + '\'' +
                ", revNum='" + revNum + '\'' +
                ", revPrompt='" + revPrompt + '\'' +
                ", revflag='" + revflag + '\'' +
                '}';
    }
}
