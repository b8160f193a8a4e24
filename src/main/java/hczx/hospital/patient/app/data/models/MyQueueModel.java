/*
 * Holds one queue entry as seventeen text fields: ids, names, status codes with their display
 * names, date and time values, and queue and waiting figures. Every field has a bare getter and
 * setter, so nothing is validated, parsed or defaulted here, and a field that is never set stays
 * null.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 我的排队
 */
public class MyQueueModel {
    /**
     * queueId and regId are two separate ids that the class keeps side by side without relating
     * them, so either one may be null while the other is set.
     */
    private String queueId;
    private String regId;
    private String name;
    private String pdTypeName;
    private String pdSts;
    /**
     * examSts and examStsName are independent fields, so setting one does not update the other; a
     * caller that changes the code must set the name as well.
     */
    private String examSts;
    private String examStsName;
    private String officeName;
    private String doctorName;
    private String doctorLevel;
    /**
     * date, time and createDate are stored as received text rather than as date types, so
     * comparing or sorting entries requires parsing them first.
     */
    private String date;
    private String time;
    private String createDate;
    private String queueNo;
    /**
     * waitCnt and waitTime are Strings, so they must be parsed before any arithmetic. A null or
     * non-numeric value makes Integer.parseInt throw.
     */
    private String waitCnt;
    private String waitTime;
    private String waitNames;

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPdTypeName() {
        return pdTypeName;
    }

    public void setPdTypeName(String pdTypeName) {
        this.pdTypeName = pdTypeName;
    }

    public String getPdSts() {
        return pdSts;
    }

    public void setPdSts(String pdSts) {
        this.pdSts = pdSts;
    }

    public String getExamSts() {
        return examSts;
    }

    public void setExamSts(String examSts) {
        this.examSts = examSts;
    }

    public String getExamStsName() {
        return examStsName;
    }

    public void setExamStsName(String examStsName) {
        this.examStsName = examStsName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(String queueNo) {
        this.queueNo = queueNo;
    }

    public String getWaitCnt() {
        return waitCnt;
    }

    public void setWaitCnt(String waitCnt) {
        this.waitCnt = waitCnt;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public String getWaitNames() {
        return waitNames;
    }

    public void setWaitNames(String waitNames) {
        this.waitNames = waitNames;
    }
}
