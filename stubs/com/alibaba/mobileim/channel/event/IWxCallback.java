package com.alibaba.mobileim.channel.event;

/**
 * Stand-in for the Alibaba IM SDK's IWxCallback (com.alibaba.mobileim.channel.event), written from the app's calls:
 * the answer to an IM call. The stand-in answers on the main thread.
 */
public interface IWxCallback {

    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
