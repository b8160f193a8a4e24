package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;

/**
 * Stand-in for the Alibaba IM SDK's IMConversationListOperation (com.alibaba.mobileim.aop.custom), written from the
 * app's calls: what an app class bound to CONVERSATION_FRAGMENT_OPERATION_POINTCUT may do on taps in the
 * conversation list. Returning true takes the tap; otherwise the kit acts (a tapped P2P conversation opens its chat).
 */
public abstract class IMConversationListOperation extends BaseAdvice {

    public IMConversationListOperation(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean onItemClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public boolean onConversationItemLongClick(Fragment fragment, YWConversation conversation) {
        return false;
    }
}
