package com.tencent.mm.sdk.constants;

/**
 * Stand-in for the old WeChat SDK's ConstantsAPI (com.tencent.mm.sdk), written from the app's calls: the command
 * types that BaseReq/BaseResp.getType() answer.
 */
public final class ConstantsAPI {

    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
