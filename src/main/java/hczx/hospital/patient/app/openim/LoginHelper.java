/*
 * Keeps one instance, created with the class, that holds the current IM kit and the auto-login
 * state shared by all methods. The expected order is initSDK_Sample once at start, then initIMKit
 * or a login before getIMKit has a kit. login_Sample(Context, ...) reads the stored credentials
 * and passes them to the four-argument login, whose callback sets the state. loginOut_Sample
 * returns the state to idle once the logout succeeds. Every change goes through setAutoLoginState.
 */
package hczx.hospital.patient.app.openim;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginParam;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.IMPrefsTools;

/**
 * Holds the IM kit of the signed-in account and does the IM init, login and logout. The auto-login state (the
 * login made with the IM credentials stored by LoginUtil.saveIM) is broadcast locally with the action
 * {@link #AUTO_LOGIN_STATE_ACTION} and the int extra "state" (a YWLoginState value), as SplashFragment listens.
 */
public class LoginHelper {

    private static final String AUTO_LOGIN_STATE_ACTION = "com.openim.autoLoginStateActionn";

    /**
     * The instance is final and created when the class loads, so getInstance needs no locking.
     */
    private static final LoginHelper sInstance = new LoginHelper();

    /**
     * Replaced whenever a login uses a different kit, and null until it is first set.
     */
    private YWIMKit mIMKit;

    /**
     * Only setAutoLoginState changes this value, so every change is also broadcast.
     */
    private YWLoginState mAutoLoginState = YWLoginState.idle;

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {
        return sInstance;
    }

    /**
     * The kit of the account set by initIMKit (or by a login); null before that.
     */
    public YWIMKit getIMKit() {
        return mIMKit;
    }

    /**
     * Initialises the IM SDK with the application; called once at the application's start (InitHelper).
     */
    public void initSDK_Sample(Application application) {
        YWAPI.init(application, Constant.IM_APPKEY);
    }

    /**
     * Makes the kit of the account the current one.
     */
    public void initIMKit(String userId, String appKey) {
        mIMKit = YWAPI.getIMKitInstance(userId, appKey);
    }

    /**
     * Logs in to IM with the credentials stored under "userId", "password" and "appkey" in the IM prefs; the
     * auto-login state turns to logining, and the callback (an ImCallback) gets the outcome. Nothing is done when
     * no credentials are stored.
     */
    public void login_Sample(Context context, IWxCallback callback) {
        String userId = IMPrefsTools.getStringPrefs(context, "userId");
        String password = IMPrefsTools.getStringPrefs(context, "password");
        String appKey = IMPrefsTools.getStringPrefs(context, "appkey");
        // Only userId and password are required, and the appKey is passed on as read. Returning
        // here leaves the state unchanged, so listeners get no broadcast.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            return;
        }
        // Set before the login starts, so listeners see logining before the callback reports
        // success or fail.
        setAutoLoginState(YWLoginState.logining);
        login_Sample(userId, password, appKey, callback);
    }

    /**
     * Logs in to IM as the user; the kit of that account becomes the current one first (with the app's profile
     * callbacks set on it, as SplashFragment does after initIMKit).
     */
    public void login_Sample(String userId, String password, String appKey, IWxCallback callback) {
        // The comparison is by reference. Only when the SDK hands back a different kit object from
        // the current one is the kit replaced and the profile and notification set-up run again.
        if (mIMKit != YWAPI.getIMKitInstance(userId, appKey)) {
            initIMKit(userId, appKey);
            UserProfileHelper.initProfileCallback();
            NotificationInitHelper.init();
        }
        // Logs in through the kit that the check above has made current for this account.
        mIMKit.getLoginService().login(YWLoginParam.createLoginParam(userId, password), callback);
    }

    /**
     * Logs the current account out of IM; the auto-login state goes back to idle.
     */
    public void loginOut_Sample() {
        // Without a kit there is no session to end, and the state stays as it is.
        if (mIMKit == null) {
            return;
        }
        mIMKit.getLoginService().logout(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                setAutoLoginState(YWLoginState.idle);
            }

            // After a failed logout the state stays as it was, for example success.
            @Override
            public void onError(int code, String info) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    public YWLoginState getAutoLoginState() {
        return mAutoLoginState;
    }

    /**
     * Keeps the state and broadcasts it (action {@link #AUTO_LOGIN_STATE_ACTION}, extra "state").
     */
    public void setAutoLoginState(YWLoginState state) {
        // Stored before broadcasting, so a receiver that calls getAutoLoginState sees the new
        // value.
        mAutoLoginState = state;
        Intent intent = new Intent(AUTO_LOGIN_STATE_ACTION);
        // The state travels as the int from getValue(), not as the enum.
        intent.putExtra("state", state.getValue());
        // The local broadcast stays within this process, and the context comes from YWChannel, so
        // callers need not pass one.
        LocalBroadcastManager.getInstance(YWChannel.getApplication()).sendBroadcast(intent);
    }
}
