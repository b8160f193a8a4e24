/*
 * Runs the splash startup once views are bound. It listens for auto-login state broadcasts, starts
 * the push message service and begins the IM login. When a user id and password are stored, it
 * also sets up the IM kit. It logs the current auto-login state and then always moves on to
 * WelcomeActivity and closes the host, whatever the login outcome. The receiver is registered in
 * initViews and removed in onDestroy, so broadcasts only reach it while the fragment exists. The
 * show* callbacks finish the host only when it is attached.
 */
package hczx.hospital.patient.app.view.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.IMPrefsTools;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.jpush.CustomMessagesService;
import hczx.hospital.patient.app.openim.ImCallback;
import hczx.hospital.patient.app.openim.LoginHelper;
import hczx.hospital.patient.app.openim.NotificationInitHelper;
import hczx.hospital.patient.app.openim.UserProfileHelper;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.welcome.WelcomeActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_splash)
public class SplashFragment extends BaseFragment implements SplashContract.View {
    private SplashContract.Presenter mPresenter;
    /**
     * Broadcasts must use exactly this action string to reach mAutoLoginStateReceiver.
     */
    public final static String AUTO_LOGIN_STATE_ACTION = "com.openim.autoLoginStateActionn";


    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @AfterViews
    void initViews() {
        // 注册广播
        myRegisterReceiver();
        mActivity.startService(new Intent(mActivity, CustomMessagesService.class));
        LoginHelper.getInstance().login_Sample(mActivity.getApplicationContext(), new ImCallback());
        // Stored credentials only gate the setup: the password is checked but not passed on, and
        // the appkey is passed as read, even if it is empty.
        if (!TextUtils.isEmpty(IMPrefsTools.getStringPrefs(mActivity, "userId")) && !TextUtils.isEmpty(IMPrefsTools.getStringPrefs(mActivity, "password"))) {
            Log.e("1111111111", "init: ");
            init(IMPrefsTools.getStringPrefs(mActivity, "userId"), IMPrefsTools.getStringPrefs(mActivity, "appkey"));
        }
        // This is a snapshot of the state at this moment; later changes arrive only through
        // mAutoLoginStateReceiver.
        int autoLoginState = LoginHelper.getInstance().getAutoLoginState().getValue();
        Log.e("1111111111", "showLogin: " + autoLoginState);
        handleAutoLoginState(autoLoginState);
        // Navigation happens right after the login is started and does not wait for the state to
        // settle.
        Intent intent = new Intent(mActivity, WelcomeActivity.class);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on setPresenter having been called before the fragment resumes; otherwise
        // mPresenter is null here.
        mPresenter.start();
    }

    @Override
    public void showLogin() {
        if (mActivity != null) {
            // CLEAR_TOP removes activities above an existing login screen instead of stacking a
            // new one.
            LoginActivity_.intent(mActivity).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            mActivity.finish();
        }
    }

    @Override
    public void showTutorial() {

    }

    @Override
    public void showForbid() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void showVersionLow(String apkUrl) {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same LocalBroadcastManager instance (from
        // YWChannel.getApplication()) that myRegisterReceiver used, which is needed for removal to
        // match.
        myUnregisterReceiver();
    }

    //注册消息广播
    private void myRegisterReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AUTO_LOGIN_STATE_ACTION);
        LocalBroadcastManager.getInstance(YWChannel.getApplication()).registerReceiver(mAutoLoginStateReceiver, intentFilter);
    }

    //注销广播
    private void myUnregisterReceiver() {
        LocalBroadcastManager.getInstance(YWChannel.getApplication()).unregisterReceiver(mAutoLoginStateReceiver);
    }

    //添加消息接收者
    private BroadcastReceiver mAutoLoginStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback for a missing "state" extra, and such broadcasts are ignored.
            int autologinState = intent.getIntExtra("state", -1);//获取登录状态
            if (autologinState != -1) {
                handleAutoLoginState(autologinState);
            }
        }
    };

    //根据登录状态输出日志
    private void handleAutoLoginState(int autologinState) {
        // Only logs: a login in progress, success along with the stored user id, and any other
        // value as failure. It never navigates.
        if (autologinState == YWLoginState.logining.getValue()) {
            Log.e("1111111111", "handleAutoLoginState: " + autologinState);
        } else if (autologinState == YWLoginState.success.getValue()) {
            Log.e("1111111111", "handleAutoLoginState: " + autologinState + ":" + IMPrefsTools.getStringPrefs(mActivity, "userId"));
        } else {
            Log.e("1111111111", "handleAutoLoginState: shibai");
        }
    }

    /**
     * Configures the IM kit for this user, then the profile callback and notifications, in that
     * order.
     */
    private void init(String userId, String appkey) {

        LoginHelper.getInstance().initIMKit(userId, appkey);
        UserProfileHelper.initProfileCallback();
        NotificationInitHelper.init();
        Log.e("1111111111", "init: " + userId + "--" + appkey);
    }
}
