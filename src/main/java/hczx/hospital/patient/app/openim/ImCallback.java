/*
 * Turns the IM login outcome into LoginHelper's auto-login state. Success and error each set a
 * state, and setting it also sends the local broadcast. Progress reports are ignored.
 */
package hczx.hospital.patient.app.openim;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;

/**
 * Callback of the IM login made with the stored IM credentials (LoginHelper.login_Sample(Context, ...)): the outcome
 * becomes the auto-login state, which LoginHelper broadcasts.
 */
public class ImCallback implements IWxCallback {

    @Override
    public void onSuccess(Object... result) {
        LoginHelper.getInstance().setAutoLoginState(YWLoginState.success);
    }

    @Override
    public void onError(int code, String info) {
        // The error code and text are dropped, so listeners learn only that the login failed.
        LoginHelper.getInstance().setAutoLoginState(YWLoginState.fail);
    }

    @Override
    public void onProgress(int progress) {
    }
}
