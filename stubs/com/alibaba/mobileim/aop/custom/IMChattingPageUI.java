/*
 * By default the title bar stays shown and there is no custom title view; a subclass may override
 * either method alone.
 */
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;

/**
 * Stand-in for the Alibaba IM SDK's IMChattingPageUI (com.alibaba.mobileim.aop.custom), written from what the app's
 * CustomChattingPageUI needs: what an app class bound to CHATTING_FRAGMENT_UI_POINTCUT may change in the chatting
 * fragment. The defaults give the kit's own title (the other user's name).
 */
public abstract class IMChattingPageUI extends BaseAdvice {

    public IMChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * True hides the chat's title bar.
     */
    public boolean needHideTitleView(Fragment fragment) {
        return false;
    }

    /**
     * The app's title bar for the chat, or null for the kit's own.
     */
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater,
                                   YWConversation conversation) {
        return null;
    }
}
