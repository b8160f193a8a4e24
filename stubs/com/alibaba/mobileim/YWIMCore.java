/*
 * The login state is volatile and is set only from YWIMKit; the constructor ignores its userId.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Alibaba IM SDK's YWIMCore (com.alibaba.mobileim), written from the app's calls: the login state of
 * one IM account. There is no server connection, so the connection listeners are kept but never told anything.
 */
public class YWIMCore {

    private final List<IYWConnectionListener> mConnectionListeners = new ArrayList<>();
    private volatile YWLoginState mLoginState = YWLoginState.idle;

    YWIMCore(String userId) {
    }

    public YWLoginState getLoginState() {
        return mLoginState;
    }

    void setLoginState(YWLoginState state) {
        mLoginState = state;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
        mConnectionListeners.add(listener);
    }
}
