/*
 * Holds one evaluation as plain String fields, each with a getter and setter, and is Serializable
 * so a whole record can be written or passed on, for example as an element of MyEvaluationsModel's
 * list. All fields start as null and nothing here checks or converts them. Any parsing of the
 * score or timestamps has to happen where they are read.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

public class MyEvaluationModel implements Serializable {
    //评价时间=evaDttm,评价态度=evaAttitude,评分=score
    //评价内容=content,科室Id=officeId,科室名称=officeName,医生Id=doctorId,医生名称=doctorName,就诊回复=repContent,
    // 医生头像=doctorPhoto,医生等级=doctorLevel,日期=date,该医生主页链接docHomeUrl
    private String evaId;

    /**
     * Kept as text, not a date type, so any sorting or formatting has to parse it first.
     */
    private String evaDttm;

    /**
     * Attitude and score are both Strings. A numeric score must be parsed, and that parse fails on
     * null or non-numeric text.
     */
    private String evaAttitude;
    private String score;
    private String content;
    private String officeId;
    private String officeName;
    private String doctorId;
    private String doctorName;

    public String getEvaId() {
        return evaId;
    }

    public void setEvaId(String evaId) {
        this.evaId = evaId;
    }

    public String getEvaDttm() {
        return evaDttm;
    }

    public void setEvaDttm(String evaDttm) {
        this.evaDttm = evaDttm;
    }

    public String getEvaAttitude() {
        return evaAttitude;
    }

    public void setEvaAttitude(String evaAttitude) {
        this.evaAttitude = evaAttitude;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getRepContent() {
        return repContent;
    }

    public void setRepContent(String repContent) {
        this.repContent = repContent;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public String getDoctorLevel() {
        return doctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        this.doctorLevel = doctorLevel;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDocHomeUrl() {
        return docHomeUrl;
    }

    public void setDocHomeUrl(String docHomeUrl) {
        this.docHomeUrl = docHomeUrl;
    }

    /**
     * These fields are declared after the accessors that use them. Java allows this, and
     * declaration order does not affect serialization or the getters.
     */
    private String repContent;
    private String doctorPhoto;
    private String doctorLevel;
    private String date;
    private String docHomeUrl;

    public String getEvaPass() {
        return evaPass;
    }

    public void setEvaPass(String evaPass) {
        this.evaPass = evaPass;
    }

    /**
     * evaPass takes part in serialization like the other fields, but toString leaves it out of its
     * output.
     */
    private String evaPass;

    /**
     * Builds the text by plain concatenation, so a null field appears as the word null inside
     * quotes, as in score='null'.
     */
    @Override
    public String toString() {
        return "MyEvaluationModel{" +
                "evaId='" + evaId + '\'' +
                ", evaDttm='" + evaDttm + '\'' +
                ", evaAttitude='" + evaAttitude + '\'' +
                ", score='" + score + '\'' +
                ", content='" + content + '\'' +
                ", officeId='" + officeId + '\'' +
                ", officeName='" + officeName + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", repContent='" + repContent + '\'' +
                ", doctorPhoto='" + doctorPhoto + '\'' +
                ", doctorLevel='" + doctorLevel + '\'' +
                ", date='" + date + '\'' +
                ", docHomeUrl='" + docHomeUrl + '\'' +
                '}';
    }
}
