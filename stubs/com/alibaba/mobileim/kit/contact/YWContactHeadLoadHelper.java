package com.alibaba.mobileim.kit.contact;

/**
 * Stand-in for the Alibaba IM SDK's YWContactHeadLoadHelper (com.alibaba.mobileim.kit.contact), written from the
 * app's calls: the type handed to IMConversationListUI.getCustomItemView. The app uses nothing of it, so it has no
 * members.
 */
public class YWContactHeadLoadHelper {
}
