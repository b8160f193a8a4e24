package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk), written from the app's calls. Billing and
 * sign-in are not rebuilt. A PayReq is answered unpaid: a PayResp with errCode ERR_USER_CANCEL goes to the app's
 * callback activity {@code <package>.wxapi.WXPayEntryActivity}, which IWXAPI.handleIntent turns into onResp; only
 * after a test's own call to {@link #letNextPaySucceed()} is the next one answered ERR_OK. A SendAuth.Req (WeChat
 * sign-in) is refused with ERR_AUTH_DENIED, sent to {@code <package>.wxapi.WXEntryActivity}.
 */
public class WXAPIFactory {

    private static final AtomicBoolean sNextPaySucceeds = new AtomicBoolean(false);

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        // appId is ignored here, while the real factory passes it to the API it creates.
        return new StandInWXAPI(context);
    }

    /**
     * For tests only: the next PayReq sent is answered paid (ERR_OK); the switch resets after that one use.
     */
    public static void letNextPaySucceed() {
        sNextPaySucceeds.set(true);
    }

    static boolean takeNextPaySucceeds() {
        return sNextPaySucceeds.getAndSet(false);
    }
}
