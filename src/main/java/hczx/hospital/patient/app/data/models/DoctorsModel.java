/*
 * Bean of a list and the userType code that tells how to read it; the list is null, not empty,
 * until set.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 医生列表. userType "1" is a doctor list, "2" a nurse list.
 */
public class DoctorsModel {
    private List<DoctorModel> doctors;
    private String userType;

    public List<DoctorModel> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorModel> doctors) {
        this.doctors = doctors;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
