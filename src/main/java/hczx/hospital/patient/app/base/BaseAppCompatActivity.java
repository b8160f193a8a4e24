/*
 * Base activity that every screen builds on: it forces portrait orientation, traces each lifecycle
 * callback and reports resume and pause to the Umeng analytics agent. Between onResume and onPause
 * it is registered on AppEventBus, so its @Subscribe handlers for REST errors, network errors and
 * progress keys only run while the screen is in the foreground. REST errors are routed by result
 * code: a login-expired code logs out and opens the login screen for a result, an other-device
 * code asks before doing so, and other errors show one shared error dialog. Every error dialog
 * request also posts an API_FAILED event on DataNotifyEventBus. The toolbar helpers look up the
 * view with id toolbar and write the title into a custom TextView inside it.
 */
package hczx.hospital.patient.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.widget.TextView;

import com.google.common.eventbus.Subscribe;
import com.umeng.analytics.MobclickAgent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.datasource.DataNotifyEventBus;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.remote.AppRestManager_;
import hczx.hospital.patient.app.remote.errorhandler.AppNetWorkErrorEvent;
import hczx.hospital.patient.app.remote.errorhandler.AppRestErrorEvent;
import hczx.hospital.patient.app.util.AppEventBus;
import hczx.hospital.patient.app.util.Constants;
import hczx.hospital.patient.app.util.LanuchDialog;
import hczx.hospital.patient.app.util.LogUtils;
import hczx.hospital.patient.app.util.LoginUtil;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.login.LoginActivity_;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 类描述:基本的应用内activity
 */
public class BaseAppCompatActivity extends SupportActivity {

    /**
     * Holds at most one error dialog; showErrorMessage only builds a new one while this is null,
     * and the dialog's dismiss listener sets it back to null.
     */
    private AlertDialog mErrorDialog;
    /**
     * Reassigned from R.id.toolbar by setupToolbar, setupToolbarReturn, toolbar() and
     * setToolbarTitle(String); setToolbarTitle(int), getToolbar and findToolbarTitleTextView use
     * whatever was stored last, so one of those must run first.
     */
    private Toolbar toolbar;
    private Dialog mProgressDialog;
    private LanuchDialog mPostingdialog ;
    public void showCommonProcessDialog() {
        // Each call dismisses any open dialog, then builds a new one and replaces the field, so
        // dismissCommonPostingDialog only reaches the most recent one.
        if (mPostingdialog != null && mPostingdialog.isShowing()) {
            mPostingdialog.dismiss();
        }
        mPostingdialog  = new LanuchDialog(this,getString(R.string.lanch_loding));
        mPostingdialog.show();
    }

    /**
     * 隐藏正在提交动画
     */
    public void dismissCommonPostingDialog() {
        // The field is only cleared when the dialog is still showing; a dialog closed some other
        // way stays referenced until the next showCommonProcessDialog replaces it.
        if (mPostingdialog != null && mPostingdialog.isShowing()) {
            mPostingdialog.dismiss();
            mPostingdialog = null;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LogUtils.trace(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.trace(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.trace(this);
        /**umeng**/
        MobclickAgent.onResume(this);

        // Pairs with the unregister in onPause, so events posted while this activity is paused are
        // not handled here.
        AppEventBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.trace(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.trace(this);
        /**umeng**/
        MobclickAgent.onPause(this);
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.trace(this);
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.trace(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.trace(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        LogUtils.trace(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        LogUtils.trace(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives subclasses that don't override this an
        // empty options menu.
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GET_ACCESS_TOKEN_REQUEST_CODE is the request code the login redirects below pass to
        // startForResult. A cancelled login reports back through onUserCanceledLogin.
        if (requestCode == Constants.GET_ACCESS_TOKEN_REQUEST_CODE) {
            // Only a cancelled login is handled here; every result, this one included, is still
            // passed on to super below.
            if (resultCode == Activity.RESULT_CANCELED) {
                onUserCanceledLogin();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 用户取消了登录
     */
    protected void onUserCanceledLogin() {
        // 用户取消登录
    }

    /**
     * 接口请求错误回调事件
     */
    @Subscribe
    public void onRestError(AppRestErrorEvent aevent) {
        // aevent.errorMessage is the server's ResultModel; its message text replaces the generic
        // R.string.error text only when it is non-null.
        LogUtils.outputLog("AppRestErrorEvent, errorCode = " + aevent.errorCode + ", errorMessage = " + aevent.errorMessage);

        String message = getString(R.string.error);
        final String finalErrorMessage;

        if (aevent.errorMessage.getMessage() != null   ) {
            message = aevent.errorMessage.getMessage();
        }
        // Copied into a final local so the lambda passed to runOnUiThread below can capture it.
        finalErrorMessage = message;



        // The checks run in order and the first match wins; e.g. success false with code "1001"
        // logs out and starts LoginActivity for a result, and cancelling that login later reaches
        // onUserCanceledLogin through onActivityResult.
        if (isUserExistError(aevent.errorMessage)) {
            // 用户已存在，需要登出重新登录
            AppRestManager_.getInstance_(this).clearAccessToken();
            PrefUtils.removeUserInfo(this);
        } else
            if (isAuthError(aevent.errorMessage)) {
            // 用户登录失效
            LoginUtil.logout(this);

            LoginActivity_.intent(this).startForResult(Constants.GET_ACCESS_TOKEN_REQUEST_CODE);
        } else if (isOtherLogin(aevent.errorMessage)) {
            // 用户已在其他终端登录
            LoginUtil.logout(this);
            // The negative button calls onUserCanceledLogin directly, since no login screen was
            // started; the positive button opens login the same way as the expired-login branch.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.login_cont)
                    .setNegativeButton("取消", (dialog, which) -> onUserCanceledLogin())
                    .setPositiveButton("重新登录", (dialog, which) -> LoginActivity_.intent(this).startForResult(Constants.GET_ACCESS_TOKEN_REQUEST_CODE))
                    .show();
        } else {
            // Posted to the UI thread because the event may be delivered off it; the request's
            // callback becomes the OK button's listener.
            runOnUiThread(() -> showNetworkErrorMessage(getString(R.string.error), finalErrorMessage, aevent.callback));
        }

    }

    /**
     * 网络请求错误事件
     */
    @Subscribe
    public void onNetWorkError(AppNetWorkErrorEvent netEvent) {
        String message = netEvent.errorMessage;
        LogUtils.outputLog("AppNetWorkErrorEvent, errorMessage = " + message);
        // Any text containing TIME_OUT_MAX (30000) gets the timeout wording and all other text gets
        // the generic wording. The raw text only reaches the log.
        if (message.contains(String.valueOf(Constants.TIME_OUT_MAX))) {
            message = getString(R.string.network_error_message_timeout);
        } else {
            message = getString(R.string.network_error_message);
        }
        // This dialog's OK button only dismisses it; no request callback is involved.
        showNetworkErrorMessage(getString(R.string.error), message,(dialog, which) -> dialog.dismiss());
    }

    /**
     * 设置工具栏展示
     *
     * @param show show
     */
    public void setActionBarAppearance(boolean show) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (show) {
                ab.show();
            } else {
                ab.hide();
            }
        }
    }

    /**
     * 针对某些请求是否忽略错误
     *
     * @param callback callback
     * @return boolean
     */
    protected boolean isNeedIgnoreError(DataCallWrapper callback) {
        // A null callback counts as "ignore". For any non-null callback the isInstance check
        // holds, so the result is that callback's ignoreError flag.
        if (callback == null) {
            return true;
        } else {
            if (DataCallWrapper.class.isInstance(callback)) {
                return callback.ignoreError;
            } else {
                return false;
            }
        }
    }

    /**
     * 网络异常统一提示框
     *
     * @param title    title
     * @param message  message
     * @param listener listener
     */
    public void showNetworkErrorMessage(String title, String message, DialogInterface.OnClickListener listener) {
        showErrorMessage(title, message, null, listener);
    }

    /**
     * 网络异常统一提示框,省略标题
     *
     * @param message  message
     * @param listener listener
     */
    public void showErrorMessage(String message, DialogInterface.OnClickListener listener) {
        // Passes an empty title, whereas showMessage passes null; only a null title centres the
        // message text.
        showErrorMessage("", message, null, listener);
    }

    /**
     * 错误统一提示框，点击确定关闭Activity
     *
     * @param msg msg
     */
    protected void showErrorMessageThenFinish(String msg) {
        showErrorMessage(msg, (dialog, which) -> finish());
    }

    public void showMessage(String message , DialogInterface.OnClickListener listener){
        showErrorMessage(null, message, null, listener);
    }
    /**
     * 错误统一提示框
     */
    @UiThread
    public void showErrorMessage(String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        // Nothing is shown and no event is posted once the activity is finishing.
        if (!isFinishing()) {
            // While a dialog is already open, later messages are dropped (the first one stays
            // visible), but the API_FAILED event below is still posted.
            if (mErrorDialog == null) {
                String s = (buttonText == null) ? getString(R.string.confirm) : buttonText;
                DialogInterface.OnClickListener finalOkListener = listener;
                mErrorDialog = new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(s, (dialog, which) -> {
                            if (finalOkListener != null) {
                                finalOkListener.onClick(dialog, which);
                            }
                            // The caller's listener runs before the dismiss, and the dismiss then
                            // clears mErrorDialog through the listener set below.
                            mErrorDialog.dismiss();
                        }).create();
                mErrorDialog.setOnDismissListener(dialog -> mErrorDialog = null);
                // Not cancelable, so the back key can't close it; only the button does, which
                // keeps the caller's listener from being skipped.
                mErrorDialog.setCancelable(false);
                mErrorDialog.show();
                // The message TextView is looked up after show() because the dialog builds its
                // views when it is shown.
                if (title == null) {
                    TextView textView = (TextView) mErrorDialog.findViewById(android.R.id.message);
                    if (textView != null) {
                        textView.setGravity(Gravity.CENTER);
                    }
                }
            }

            // 构造一个接口使用失败事件
            DataNotifyEvent eventFromApi = new DataNotifyEvent(DataNotifyEvent.ApiEventType.API_FAILED,new Object());

            // 发送接口使用失败事件
            DataNotifyEventBus.getInstance().post(eventFromApi);}
    }



    /**
     * 设置toolbar
     *
     * @param titleIds toolbar标题
     */
    protected void setupToolbar(int titleIds) {
        // The current layout must contain a Toolbar with id toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(titleIds);
        toolbar.setNavigationIcon(R.mipmap.ic_title_logo);
        setSupportActionBar(toolbar);
    }

    public Toolbar toolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        return toolbar;
    }
    /**
     * 设置带回退的toolbar
     *
     * @param toolbarTitle toolbar标题
     */
    protected void setupToolbarReturn(String toolbarTitle) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.return_back);
        setToolbarTitle(toolbarTitle);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation arrow acts as the back key, so subclasses that override
        // onBackPressedSupport get both.
        toolbar.setNavigationOnClickListener(view -> onBackPressedSupport());
    }

    /**
     * 返回Toolbar
     *
     * @return Toolbar
     */
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 寻找Toolbar标题的TextView
     *
     * @return TextView
     */
    protected TextView findToolbarTitleTextView() {
        // Uses the stored toolbar field, so a setup method must have run first.
        return (TextView) toolbar.findViewById(R.id.toolbar_title);
    }

    public void setToolbarTitle(String titleString) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Clears the Toolbar's own title so only the custom toolbar_title TextView shows text.
        toolbar.setTitle("");
        findToolbarTitleTextView().setText(titleString);
    }

    public void setToolbarTitle(int stringId) {
        toolbar.setTitle("");
        findToolbarTitleTextView().setText(stringId);
    }
    /**
     * 获取正在加载提示
     */
    protected String getProgressLoadingTip() {
        // Defaults to no tip; subclasses may override it.
        return null;
    }

    @Subscribe
    public void onProgress(String key){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (key.equals("KEY_PROGRESS_START")){
                    Log.e("111111111","onProgress");
                    showCommonProcessDialog();
                }else if (key.equals("KEY_PROGRESS_STOP")){
                    dismissCommonPostingDialog();
                    Log.e("111111111","onProgress sTOP");
                }
            }
        });

    }


    /**
     * 判断是否是用户不存在错误（需要登出重新登录）
     *
     * @param errorModel errorModel
     * @return boolean
     */
    protected boolean isUserExistError(ResultModel errorModel) {
        if (errorModel == null || !errorModel.getSuccess()) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是登录信息过期错误（需要重新登录用户）
     *
     * @param errorModel errorModel
     * @return boolean
     */
    protected boolean isAuthError(ResultModel errorModel) {
        // True only when the result is a failure (success false) and its code equals "1001".
        if (errorModel == null || errorModel.getSuccess()) {
            return false;
        } else {
            return TextUtils.equals(errorModel.getCode(), "1001");
        }
    }

    /**
     * 判断是否是用户已在别处登录（需要该设备登出用户）
     *
     * @param errorModel errorModel
     * @return boolean
     */
    protected boolean isOtherLogin(ResultModel errorModel) {
        // Same shape as isAuthError, but matches code "1002" on a failed result.
        if (errorModel == null || errorModel.getSuccess()) {
            return false;
        } else {
            return TextUtils.equals(errorModel.getCode(), "1002");
        }
    }

}
