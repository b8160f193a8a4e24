package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Part of the old WeChat SDK stand-in (com.tencent.mm.sdk): the IWXAPI that WXAPIFactory hands out. It answers each
 * request itself, as described there, by starting the app's callback activity with the response as extras.
 */
final class StandInWXAPI implements IWXAPI {

    private final Context mContext;

    StandInWXAPI(Context context) {
        mContext = context;
    }

    /**
     * Nothing to register with: there is no WeChat app behind the stand-in.
     */
    @Override
    public boolean registerApp(String appId) {
        // Always true here, while the real SDK's registerApp returns false when WeChat is not
        // installed.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Any PayReq is answered whatever its fields hold, while the real SDK's sendReq first runs
        // the request's checkArgs and returns false when it fails.
        if (req instanceof PayReq) {
            PayReq pay = (PayReq) req;
            PayResp resp = new PayResp();
            resp.errCode = WXAPIFactory.takeNextPaySucceeds() ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.transaction = pay.transaction;
            resp.openId = pay.openId;
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            return deliver(resp, ".wxapi.WXPayEntryActivity");
        }
        if (req instanceof SendAuth.Req) {
            SendAuth.Req auth = (SendAuth.Req) req;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            resp.transaction = auth.transaction;
            resp.openId = auth.openId;
            resp.state = auth.state;
            return deliver(resp, ".wxapi.WXEntryActivity");
        }
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt("_wxapi_command_type", 0)) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }

    private boolean deliver(BaseResp resp, String activitySuffix) {
        String pkg = mContext.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + activitySuffix);
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        intent.putExtras(extras);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
