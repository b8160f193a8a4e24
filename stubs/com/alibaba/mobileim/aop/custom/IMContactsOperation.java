package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's IMContactsOperation (com.alibaba.mobileim.aop.custom), written from the app's
 * calls: what an app class bound to CONTACTS_OP_POINTCUT may change about contacts.
 */
public abstract class IMContactsOperation extends BaseAdvice {

    public IMContactsOperation(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * True shows whether each P2P contact is online (logged in on this device, for the stand-in) in the
     * conversation list.
     */
    public boolean enableSyncContactOnlineStatus(Fragment fragment, Context context) {
        return false;
    }
}
