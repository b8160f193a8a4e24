package com.alibaba.mobileim.aop;

/**
 * Stand-in for the Alibaba IM SDK's PointCutEnum (com.alibaba.mobileim.aop), written from the app's calls: the
 * places of the IM screens an app class can customise (see AdviceBinder).
 */
public enum PointCutEnum {
    /** IMChattingPageUI subclass, used by the chatting fragment. */
    CHATTING_FRAGMENT_UI_POINTCUT,
    /** IMChattingPageOperateion subclass, used by the chatting fragment. */
    CHATTING_FRAGMENT_OPERATION_POINTCUT,
    /** IMConversationListUI subclass, used by the conversation list fragment. */
    CONVERSATION_FRAGMENT_UI_POINTCUT,
    /** IMConversationListOperation subclass, used by the conversation list fragment. */
    CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
    /** IMNotification subclass; the stand-in receives no messages, so it posts no notification. */
    NOTIFICATION_POINTCUT,
    /** IMContactsOperation subclass, used by the conversation list fragment. */
    CONTACTS_OP_POINTCUT
}
