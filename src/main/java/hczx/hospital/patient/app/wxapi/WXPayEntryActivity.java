/*
 * Receives WeChat's answers through the SDK's IWXAPI: onCreate and onNewIntent both hand the
 * delivering intent to handleIntent, which calls back onReq or onResp on this handler. Only onResp
 * acts, and only on pay answers. The api field is set in onCreate, which must run before any later
 * intent arrives through onNewIntent.
 */
package hczx.hospital.patient.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.datasource.DataNotifyEventBus;
import hczx.hospital.patient.app.util.PrefUtils;

/**
 * 微信支付回调: WeChat hands the answer to a PayReq to this activity. The answer is posted on DataNotifyEventBus as
 * API_WX_PAY_SUCCESS (paid) or API_WX_PAY_FAILED (any other errCode), with the BaseResp as the event's data; the
 * paying screen's presenter takes it from there; its errCode is also stored (PrefUtils.saveCode) for the
 * consultation pay screen. The activity shows nothing and finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * WeChat app id this callback registers with (a pay request itself carries the app id of the server's prepay
     * answer).
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // An intent the SDK does not recognise leaves nothing to wait for, so the activity closes
        // at once instead of staying open with no view.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so a later read sees this intent rather than the one
        // that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The consultation pay screen asks the server for the order's state when it finds a code stored.
            PrefUtils.saveCode(this, String.valueOf(resp.errCode));
            // Only ERR_OK counts as paid; a cancel, a failure or any other code takes the failed
            // branch.
            DataNotifyEvent.ApiEventType type = resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? DataNotifyEvent.ApiEventType.API_WX_PAY_SUCCESS
                    : DataNotifyEvent.ApiEventType.API_WX_PAY_FAILED;
            DataNotifyEventBus.getInstance().post(new DataNotifyEvent(type, resp));
        }
        finish();
    }
}
