package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk), written from the app's calls. WeChat itself is not
 * rebuilt: see {@link WXAPIFactory} for what a request gets back.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Sends the request; its response goes to the app's callback activity. False when it could not be delivered.
     */
    boolean sendReq(BaseReq req);

    /**
     * Hands the response carried by a callback activity's intent to handler.onResp; false when the intent carries
     * none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
