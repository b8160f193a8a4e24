package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize), written from the app's calls: the third-party platforms
 * the app signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA
}
