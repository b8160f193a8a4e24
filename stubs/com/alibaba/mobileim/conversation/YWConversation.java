package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's YWConversation (com.alibaba.mobileim.conversation), written from the app's
 * calls: a conversation of the IM account, kept in memory by the kit.
 */
public abstract class YWConversation {

    protected YWConversation() {
    }

    /**
     * The other user's id for a P2P conversation, the identity for a Custom one.
     */
    public abstract String getConversationId();

    public abstract YWConversationType getConversationType();

    /**
     * The text of the latest message (or the content of a Custom conversation); "" when there is none.
     */
    public abstract String getLatestContent();

    /**
     * Time of the latest message or update, in ms since the epoch; 0 when there is none.
     */
    public abstract long getLatestTimeInMillisecond();
}
