package com.alibaba.mobileim.utility;

import java.io.Serializable;

/**
 * Stand-in for the Alibaba IM SDK's UserContext (com.alibaba.mobileim.utility), written from the app's calls: names
 * the IM account (user id and app key) an IM screen belongs to; it goes into the screens' arguments.
 */
public class UserContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String mUserId;
    private final String mAppKey;

    public UserContext(String userId, String appKey) {
        mUserId = userId;
        mAppKey = appKey;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getAppKey() {
        return mAppKey;
    }
}
