package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's IYWSendMessageToContactInBlackListListener (com.alibaba.mobileim.conversation),
 * written from the app's calls: asked before a message goes to a blacklisted contact. The stand-in keeps no
 * blacklist, so it never asks.
 */
public interface IYWSendMessageToContactInBlackListListener {

    boolean sendMessageToContactInBlackList(YWConversation conversation, YWMessage message);
}
