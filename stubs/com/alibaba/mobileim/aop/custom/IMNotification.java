package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for the Alibaba IM SDK's IMNotification (com.alibaba.mobileim.aop.custom), written from what the app's
 * NotificationInitHelper needs: the base of the class bound to NOTIFICATION_POINTCUT. The stand-in receives no
 * messages and so posts no notification; nothing of it is customisable.
 */
public abstract class IMNotification extends BaseAdvice {

    public IMNotification(Pointcut pointcut) {
        super(pointcut);
    }
}
