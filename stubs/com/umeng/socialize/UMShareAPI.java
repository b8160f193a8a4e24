package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * Stand-in for Umeng's UMShareAPI (com.umeng.socialize), written from the app's calls. Third-party sign-in is not
 * rebuilt and always refuses: a profile request answers onError, an authorisation answers onCancel; revoking an
 * authorisation (there is none) answers onComplete with no data. Each answer comes on the main thread after onStart.
 */
public class UMShareAPI {

    private static UMShareAPI sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Asks for the user's profile on the platform; refused with onError.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // The activity argument is ignored here, as in the other two calls, while Umeng's real API
        // uses it to open the platform's sign-in.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new Throwable("third-party sign-in is not available"));
            }
        });
    }

    /**
     * Asks for an authorisation on the platform; refused with onCancel.
     */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onCancel(platform, UMAuthListener.ACTION_AUTHORIZE);
            }
        });
    }

    /**
     * Revokes the platform's authorisation; there is none to revoke, so it completes with no data.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }
}
