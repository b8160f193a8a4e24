package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's YWMessage (com.alibaba.mobileim.conversation), written from the app's calls: a
 * text message of a conversation.
 */
public abstract class YWMessage {

    protected YWMessage() {
    }

    public abstract long getMsgId();

    public abstract String getAuthorUserId();

    public abstract String getContent();

    /**
     * Send time in ms since the epoch.
     */
    public abstract long getTimeInMillisecond();
}
