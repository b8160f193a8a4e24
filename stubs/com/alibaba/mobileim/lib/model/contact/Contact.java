package com.alibaba.mobileim.lib.model.contact;

import com.alibaba.mobileim.contact.IYWContact;

/**
 * Stand-in for the Alibaba IM SDK's Contact (com.alibaba.mobileim.lib.model.contact), written from the app's calls:
 * a contact kept by IYWContactService.
 */
public class Contact implements IYWContact {

    private final String mUserId;
    private final String mAppKey;
    private final String mShowName;
    private final String mAvatarPath;

    public Contact(String userId, String appKey, String showName, String avatarPath) {
        mUserId = userId;
        mAppKey = appKey;
        mShowName = showName;
        mAvatarPath = avatarPath;
    }

    @Override
    public String getAppKey() {
        return mAppKey;
    }

    @Override
    public String getAvatarPath() {
        return mAvatarPath;
    }

    @Override
    public String getShowName() {
        return mShowName;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }
}
