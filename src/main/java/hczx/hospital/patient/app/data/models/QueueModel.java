/*
 * Holds one queue view: card and code values, an office name, an exam class, a name, sex and age,
 * a date and time, and a list of DoctorQueueModel entries. It is Serializable, so the whole
 * object, list included, can be written out with Java serialization.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 排队信息. examCls "0" 普通, "1" 专家.
 */
public class QueueModel implements Serializable {
    private String hisCardNo;
    private String menCode;
    private String officeName;
    /**
     * examCls is a code string, not an enum, so callers compare it with equals, and null means
     * unset.
     */
    private String examCls;
    private String name;
    private String sex;
    private String age;
    private String date;
    private String time;
    /**
     * Java serialization writes this list and each of its elements too. A list or element type
     * that is not Serializable at runtime makes writing fail with NotSerializableException.
     */
    private List<DoctorQueueModel> doctors;

    public String getHisCardNo() {
        return hisCardNo;
    }

    public void setHisCardNo(String hisCardNo) {
        this.hisCardNo = hisCardNo;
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

    public String getExamCls() {
        return examCls;
    }

    public void setExamCls(String examCls) {
        this.examCls = examCls;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public List<DoctorQueueModel> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorQueueModel> doctors) {
        this.doctors = doctors;
    }
}
