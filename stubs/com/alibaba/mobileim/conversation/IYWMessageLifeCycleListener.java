package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's IYWMessageLifeCycleListener (com.alibaba.mobileim.conversation), written from the
 * app's calls: told before a message is sent (the returned message is sent instead; null cancels the sending) and
 * after.
 */
public interface IYWMessageLifeCycleListener {

    YWMessage onMessageLifeBeforeSend(YWConversation conversation, YWMessage message);

    void onMessageLifeFinishSend(YWMessage message, YWMessageType.SendState sendState);
}
