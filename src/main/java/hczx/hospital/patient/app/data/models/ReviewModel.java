/*
 * Holds one review record as nine string fields, each with a plain getter and setter that store
 * values unchanged. Nothing is parsed or validated, so times, counts and the flag stay in whatever
 * text form the caller supplies. The class implements Serializable so an instance can be written
 * whole with Java serialization, and toString renders every field for logging.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or renaming a field changes it and makes older serialized forms unreadable.
 */
public class ReviewModel implements Serializable {
    private String docId;
    private String revId;
    private String revOffName;
    private String revFrom;
    private String revTo;
    private String revCycle;
    private String revNum;
    private String sendTime;
    private String revflag;

    public String getRevId() {
        return revId;
    }

    public void setRevId(String revId) {
        this.revId = revId;
    }

    public String getRevOffName() {
        return revOffName;
    }

    public void setRevOffName(String revOffName) {
        this.revOffName = revOffName;
    }

    public String getRevFrom() {
        return revFrom;
    }

    public void setRevFrom(String revFrom) {
        this.revFrom = revFrom;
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

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getRevflag() {
        return revflag;
    }

    public void setRevflag(String revflag) {
        this.revflag = revflag;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public String toString() {
        // docId is printed last although it is declared first; each value is wrapped in single
        // quotes, and a field that was never set prints as null.
        return "ReviewModel{" +
                "revId='" + revId + '\'' +
                ", revOffName='" + revOffName + '\'' +
                ", revFrom='" + revFrom + '\'' +
                ", revTo='" + revTo + '\'' +
                ", revCycle='" + revCycle + '\'' +
                ", revNum='" + revNum + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", revflag='" + revflag + '\'' +
                ", docId='" + docId + '\'' +
                '}';
    }
}
