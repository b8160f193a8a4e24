/*
 * Both tap hooks return false by default, so a subclass overrides only the taps it takes.
 */
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWMessage;

/**
 * Stand-in for the Alibaba IM SDK's IMChattingPageOperateion (com.alibaba.mobileim.aop.custom; the name is the
 * SDK's), written from what the app's CustomChattingPageOperateion needs: what an app class bound to
 * CHATTING_FRAGMENT_OPERATION_POINTCUT may do on taps on a message. Returning true takes the tap; the kit itself
 * does nothing on them.
 */
public abstract class IMChattingPageOperateion extends BaseAdvice {

    public IMChattingPageOperateion(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean onMessageClick(Fragment fragment, YWMessage message) {
        return false;
    }

    public boolean onMessageLongClick(Fragment fragment, YWMessage message) {
        return false;
    }
}
