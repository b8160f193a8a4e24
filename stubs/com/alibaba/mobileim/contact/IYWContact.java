package com.alibaba.mobileim.contact;

/**
 * Stand-in for the Alibaba IM SDK's IYWContact (com.alibaba.mobileim.contact), written from the app's calls: a
 * contact's name and avatar as the IM screens show them.
 */
public interface IYWContact {

    String getAppKey();

    String getAvatarPath();

    String getShowName();

    String getUserId();
}
