/*
 * Serializable profile bean filled through one all-fields constructor, after which each value can
 * be changed through its setter. Nothing is checked or converted, so birthday and sex stay the raw
 * strings given.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 会员信息. birthday is yyyyMMdd, sex a Constants.SexType id, needMobile "1" when the member
 * still has to bind a mobile number. The fields are protected because LoginModel, which carries
 * the same profile, reads them directly.
 */
public class MemberInfoModel implements Serializable {
    protected String name;
    protected String sex;
    protected String birthday;
    protected String idCardNo;
    protected String photo;
    protected String needMobile;
    protected String memo;
    protected String userName;

    /**
     * The arguments follow field order and are all Strings. Passing two of them in the wrong order
     * still compiles and silently swaps the values, since every parameter has the same type.
     */
    public MemberInfoModel(String name, String sex, String birthday, String idCardNo, String photo, String needMobile, String memo, String userName) {
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.idCardNo = idCardNo;
        this.photo = photo;
        this.needMobile = needMobile;
        this.memo = memo;
        this.userName = userName;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNeedMobile() {
        return needMobile;
    }

    public void setNeedMobile(String needMobile) {
        this.needMobile = needMobile;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints all eight fields in declaration order; a null field shows as the text null, for
     * example name='null'.
     */
    @Override
    public String toString() {
        return "MemberInfoModel{" +
                "name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", photo='" + photo + '\'' +
                ", needMobile='" + needMobile + '\'' +
                ", memo='" + memo + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
