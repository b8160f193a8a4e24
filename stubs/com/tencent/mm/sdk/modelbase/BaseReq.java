package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's BaseReq (com.tencent.mm.sdk), written from the app's calls: a request sent with
 * IWXAPI.sendReq. Its transaction comes back in the response.
 */
public abstract class BaseReq {

    public String transaction;
    public String openId;

    /**
     * The command type, one of ConstantsAPI.COMMAND_*.
     */
    public abstract int getType();
}
