package com.alibaba.mobileim.login;

import com.alibaba.mobileim.channel.event.IWxCallback;

/**
 * Stand-in for the Alibaba IM SDK's IYWLoginService (com.alibaba.mobileim.login), written from what the app's
 * LoginHelper needs. There is no IM server: a login with a user id and a password succeeds (onSuccess, state
 * success), one without either fails (onError, state fail); logout answers onSuccess (state idle). Answers come on
 * the main thread; the callback may be null.
 */
public interface IYWLoginService {

    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);
}
