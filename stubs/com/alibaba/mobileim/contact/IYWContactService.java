package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

/**
 * Stand-in for the Alibaba IM SDK's IYWContactService (com.alibaba.mobileim.contact), written from the app's calls:
 * the contacts of one IM account, kept in memory.
 */
public interface IYWContactService {

    /**
     * Adds the contact; answers onSuccess.
     */
    void addContact(String userId, String appKey, String nickName, String message, IWxCallback callback);

    /**
     * Answers onSuccess with a List of YWProfileInfo: one for each of the users that is a known contact.
     */
    void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback);

    /**
     * The user's profile changed: the IM screens show it again.
     */
    void notifyContactProfileUpdate(String userId, String appKey);

    void setContactHeadClickListener(IYWContactHeadClickListener listener);

    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);
}
