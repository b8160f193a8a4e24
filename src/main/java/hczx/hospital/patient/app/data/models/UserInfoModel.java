/*
 * Describes the other party of a chat. Type, name, sex, age, photo and home-page address are kept
 * as strings, next to a list of ExamListModel entries. There is no logic here, so any field stays
 * null until it is set.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 聊天对象信息. userType "2" carries the patient's examList.
 */
public class UserInfoModel {
    private String userType;
    private String userName;
    private String userSex;
    /**
     * Age is a string, so it must be parsed before any arithmetic.
     */
    private String userAge;
    private String userPhoto;
    private String docHomeUrl;
    /**
     * The list is not copied. The getter returns and the setter stores the very same object, so a
     * caller's changes to it show here.
     */
    private List<ExamListModel> examList;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getDocHomeUrl() {
        return docHomeUrl;
    }

    public void setDocHomeUrl(String docHomeUrl) {
        this.docHomeUrl = docHomeUrl;
    }

    public List<ExamListModel> getExamList() {
        return examList;
    }

    public void setExamList(List<ExamListModel> examList) {
        this.examList = examList;
    }
}
