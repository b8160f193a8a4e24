package com.alibaba.mobileim.contact;

import android.content.Intent;

import com.alibaba.mobileim.lib.model.contact.Contact;

/**
 * Stand-in for the Alibaba IM SDK's IYWCrossContactProfileCallback (com.alibaba.mobileim.contact), written from the
 * app's calls: the app's own source of contact profiles. The IM screens take a user's shown name from
 * onFetchContactInfo.
 */
public interface IYWCrossContactProfileCallback {

    void updateContactInfo(Contact contact);

    Intent onShowProfileActivity(String userId, String appKey);

    IYWContact onFetchContactInfo(String userId, String appKey);
}
