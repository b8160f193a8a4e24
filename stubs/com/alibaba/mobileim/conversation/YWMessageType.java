package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's YWMessageType (com.alibaba.mobileim.conversation), written from the app's calls.
 */
public final class YWMessageType {

    private YWMessageType() {
    }

    /**
     * Outcome of sending a message: sent, or failed (the account was not logged in).
     */
    public enum SendState {
        sended,
        failed
    }
}
