/*
 * Starts third-party sign-in and hands the result back through small callback interfaces, from a
 * single shared instance. The WeChat, QQ and Weibo paths ask UMShareAPI for the user's platform
 * profile. A listener that can retry once reports uid, name, gender and icon to the stored
 * OnLogin. The Alipay path runs an AuthTask on a new thread and reports an open id and auth code,
 * or nulls, to OnAlipayLogin. The login and logout calls share one onLogin field, so concurrent
 * sign-ins overwrite each other's callback.
 */
package hczx.hospital.patient.app.util;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import hczx.hospital.patient.app.data.models.AuthResult;

import java.util.Map;

public class OauthUtils {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static OauthUtils fetcher;

    public static OauthUtils getInstance() {
        if (fetcher == null) {
            fetcher = new OauthUtils();
        }
        return fetcher;
    }

    private OauthUtils() {

    }

    /**
     * Each wxLogin, qqLogin, wbLogin or wxLogout call replaces this, so only the most recent
     * caller's callback receives a result.
     */
    private OnLogin onLogin;

    public void wxLogin(Activity activity,OnLogin onWxLogin) {
        this.onLogin = onWxLogin;
        // A new listener with login=true is made for each call, so its retry flags start cleared
        // for every sign-in attempt.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new MyUMAuthListener(activity,true));
    }

    public void qqLogin(Activity activity,OnLogin onWxLogin) {
        this.onLogin = onWxLogin;
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, new MyUMAuthListener(activity,true));
    }

    public void wbLogin(Activity activity,OnLogin onWxLogin) {
        this.onLogin = onWxLogin;
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.SINA, new MyUMAuthListener(activity,true));
    }

    public void wxLogout(Activity activity,OnLogin onWxLogin) {
        this.onLogin = onWxLogin;
        // The listener gets false here, so its onComplete and onError do nothing for this call,
        // and onLogin is not invoked by it.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new MyUMAuthListener(activity,false));
    }

    public void alipayLogin(android.app.Activity activity,OnAlipayLogin onAlipayLogin,String info) {
        // authV2 blocks until the user finishes authorizing, so it runs on its own thread, and
        // onAlipayLogin is called on that thread rather than the main thread.
        Runnable payRunnable = () -> {
            AuthTask authTask = new AuthTask(activity);
            Map<String, String> result = authTask.authV2(info, true);//info 字符串描述授权请求的参数
            AuthResult authResult = new AuthResult(result, true);
            String resultStatus = authResult.getResultStatus();
            // Success needs both status "9000" and result code "200"; a status of "9000" with any
            // other code still takes the failure branch.
            if(resultStatus.equals("9000") && authResult.getResultCode().equals("200")){
                //获取成功
                onAlipayLogin.login(authResult.getAlipayOpenId(),authResult.getAuthCode());
            } else {
                // Every non-success result reports (null, null), so callers must null-check openId
                // before using authCode.
                onAlipayLogin.login(null,null);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handles one platform request; login separates sign-in from logout, and the two flags each
     * allow one retry per listener instance.
     */
    private class MyUMAuthListener implements UMAuthListener {

        /**
         * tag is true for the three login methods and false for wxLogout.
         */
        public MyUMAuthListener(Context context,boolean tag) {
            this.mContext = context;
            this.login = tag;
        }

        Context mContext;
        private boolean login;
        private boolean infoRetried;
        private boolean oauthRetried;

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // If the data has no uid, or no callback is set, platform info is requested once more with
            // this same listener; after that nothing more is requested.
            if (login)
                if (data != null && data.get("uid") != null && onLogin != null)
                    onLogin.login(data.get("uid"), data.get("name"), data.get("gender"), data.get("iconurl"));
                else if (!infoRetried) {
                    // Set before re-requesting, because the retried result arrives at this same
                    // listener and must not trigger a third request.
                    infoRetried = true;
                    UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, platform, this);
                }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // On the first login error, OAuth verification is started for the same platform and this
            // listener receives its result; a later error ends the login. mContext is cast to
            // Activity; it always comes from the calling method's activity argument.
            if (login && !oauthRetried) {
                // Set first so that an error from the OAuth verification itself does not start
                // another verification.
                oauthRetried = true;
                UMShareAPI.get(mContext).doOauthVerify((Activity) mContext, platform, this);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    }

    /**
     * Receives platform profile fields taken from the "uid", "name", "gender" and "iconurl"
     * entries of the result map; only uid is checked for null.
     */
    public interface OnLogin {
        void login(String uid, String name, String gender, String iconurl);
    }

    /**
     * Both arguments are null when authorization did not succeed.
     */
    public interface OnAlipayLogin {
        void login(String openId, String authCode);
    }
}
