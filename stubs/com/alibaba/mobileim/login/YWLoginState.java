package com.alibaba.mobileim.login;

/**
 * Stand-in for the Alibaba IM SDK's YWLoginState (com.alibaba.mobileim.login), written from the app's calls: the
 * login state of an IM account; {@link #getValue()} is an int that is never negative.
 */
public enum YWLoginState {
    idle(0),
    logining(1),
    success(2),
    fail(3);

    private final int mValue;

    YWLoginState(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
