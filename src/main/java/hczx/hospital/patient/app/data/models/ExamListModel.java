/*
 * Bean for one visit row. Date and time are separate strings, and the doctor is kept as a name and
 * level pair, not as a DoctorModel. All fields are null until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 就诊记录
 */
public class ExamListModel {
    private String date;
    private String time;
    private String officeName;
    private String doctorName;
    private String doctorLevel;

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
}
