/*
 * Holds a patient's name, sex and age with a main diagnosis and its time, all as text.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 病历的患者信息
 */
public class PatientModel {
    private String patName;
    private String patSex;
    /**
     * patAge is a String, so any age arithmetic needs parsing first. diagTime is likewise raw text
     * rather than a date type.
     */
    private String patAge;
    private String mainDiag;
    private String diagTime;

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatSex() {
        return patSex;
    }

    public void setPatSex(String patSex) {
        this.patSex = patSex;
    }

    public String getPatAge() {
        return patAge;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public String getMainDiag() {
        return mainDiag;
    }

    public void setMainDiag(String mainDiag) {
        this.mainDiag = mainDiag;
    }

    public String getDiagTime() {
        return diagTime;
    }

    public void setDiagTime(String diagTime) {
        this.diagTime = diagTime;
    }
}
