package com.alibaba.mobileim.channel.cloud.contact;

/**
 * Stand-in for the Alibaba IM SDK's YWProfileInfo (com.alibaba.mobileim.channel.cloud.contact), written from the
 * app's calls: a user's profile, as IYWContactService.fetchUserProfile answers it.
 */
public class YWProfileInfo {

    public String userId;
    public String nick;
    public String icon;
}
