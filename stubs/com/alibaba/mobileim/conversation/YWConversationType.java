package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's YWConversationType (com.alibaba.mobileim.conversation), written from the app's
 * calls: a one-to-one chat, a group (tribe) chat, or a conversation the app made itself.
 */
public enum YWConversationType {
    P2P,
    Tribe,
    Custom
}
