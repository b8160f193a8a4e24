/*
 * Holds one of today's registrations as five strings, all set together by the only constructor. It
 * is Serializable, so it can be passed as an Intent or Bundle extra.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 今日挂号
 */
public class TodayMenCodeModel implements Serializable {
    private String regId;
    private String menCode;
    private String officeName;
    /**
     * The date and time are kept as separate strings, and no format is enforced on either.
     */
    private String date;
    private String time;

    /**
     * There is no no-argument constructor, so every value is supplied up front; the setters can
     * still change any of them later.
     */
    public TodayMenCodeModel(String regId, String menCode, String officeName, String date, String time) {
        this.regId = regId;
        this.menCode = menCode;
        this.officeName = officeName;
        this.date = date;
        this.time = time;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getMenCode() {
        return menCode;
    }

    public void setMenCode(String menCode) {
        this.menCode = menCode;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints every field inside single quotes. A null field prints as the word null, so a null
        // menCode gives menCode='null'.
        return "TodayMenCodeModel{" +
                "regId='" + regId + '\'' +
                ", menCode='" + menCode + '\'' +
                ", officeName='" + officeName + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
