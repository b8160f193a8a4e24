/*
 * Carries a login result: token data in its own fields and the member profile in the eight fields
 * inherited from MemberInfoModel. The constructor fills only the profile, so the token fields are
 * set afterwards through the setters. getMemberInfo copies the profile out into a separate
 * MemberInfoModel, or returns null when the whole profile is blank.
 */
package hczx.hospital.patient.app.data.models;

import android.text.TextUtils;

/**
 * 登录返回 实体
 */

public class LoginModel extends MemberInfoModel {
    private String accessToken;
    private String tokenType;
    private String expireIn;
    private String refreshToken;
    private String isMember;
    private String imPassword;
    private String userId;

    /**
     * Only the inherited profile fields are set here; every token field stays null until its
     * setter runs.
     */
    public LoginModel(String name, String sex, String birthday, String idCardNo,
                      String photo, String needMobile, String memo, String userName) {
        super(name, sex, birthday, idCardNo, photo, needMobile, memo, userName);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(String expireIn) {
        this.expireIn = expireIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getImPassword() {
        return imPassword;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public MemberInfoModel getMemberInfo() {
        // TextUtils.isEmpty treats null and "" alike, so null is returned only when all eight
        // profile fields are null or empty; one non-empty field, say sex, is enough to get an
        // object back, so callers must still check for null.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(sex)
                && TextUtils.isEmpty(birthday) && TextUtils.isEmpty(idCardNo)
                && TextUtils.isEmpty(photo) && TextUtils.isEmpty(needMobile)
                && TextUtils.isEmpty(memo) && TextUtils.isEmpty(userName)) {
            return null;
        } else {
            // The result is a new MemberInfoModel built from the current field values, so setting
            // fields on it does not change this LoginModel.
            return new MemberInfoModel(name, sex, birthday, idCardNo, photo, needMobile, memo, userName);
        }
    }

    @Override
    public String toString() {
        // Prints the inherited text followed by the four token fields; isMember, imPassword and
        // userId are not included.
        return "LoginModel{" +
                super.toString() +
                ", accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", expireIn='" + expireIn + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
