package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

/**
 * Stand-in for the Alibaba IM SDK's IMConversationListUI (com.alibaba.mobileim.aop.custom), written from the app's
 * calls: what an app class bound to CONVERSATION_FRAGMENT_UI_POINTCUT may change in the conversation list. The
 * defaults give the kit's own look.
 */
public abstract class IMConversationListUI extends BaseAdvice {

    public IMConversationListUI(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * True hides the list's title bar.
     */
    public boolean needHideTitleView(Fragment fragment) {
        return false;
    }

    /**
     * Number of item view types of the app's own (0 to n-1, from getCustomItemViewType).
     */
    public int getCustomItemViewTypeCount() {
        return 0;
    }

    /**
     * The app's item view type for the conversation, or -1 for the kit's own item.
     */
    public int getCustomItemViewType(YWConversation conversation) {
        return -1;
    }

    /**
     * The app's item view for the conversation, or null for the kit's own item.
     */
    public View getCustomItemView(Fragment fragment, YWConversation conversation, View convertView, int position,
                                  YWContactHeadLoadHelper helper, ViewGroup parent) {
        return null;
    }
}
