package com.alibaba.mobileim.login;

/**
 * Stand-in for the Alibaba IM SDK's YWLoginParam (com.alibaba.mobileim.login), written from what the app's
 * LoginHelper needs: the account an IYWLoginService.login call signs in.
 */
public class YWLoginParam {

    private final String mUserId;
    private final String mPassword;

    private YWLoginParam(String userId, String password) {
        mUserId = userId;
        mPassword = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }

    public String getUserId() {
        return mUserId;
    }

    public String getPassword() {
        return mPassword;
    }
}
