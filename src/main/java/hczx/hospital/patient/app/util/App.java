/*
 * Application subclass whose onCreate runs once per process. It stores the application context in
 * a static field and starts the IM and push SDKs. If a server address has been saved, it then
 * points three repositories at that address.
 */
package hczx.hospital.patient.app.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.IntroduceRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.openim.InitHelper;

/**
 * The application: keeps the application context for code that has none at hand, and at start
 * sets up the IM SDK, the push registration and the server address saved in {@link IPUtils}.
 */
public class App extends Application {

    /**
     * Null until onCreate has run.
     */
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else, so getContext is set for everything that follows.
        sContext = getApplicationContext();

        InitHelper.initYWSDK(this);
        JPushInterface.init(this);

        // The saved server setting (view/ip) points the repositories at the server, as
        // SettingIpPresenterImpl does when it is set. Without a saved address they keep their own.
        IPUtils ipUtils = IPUtils.getInstance();
        // getIp decides whether an address has been saved, but the URL is built from getServer
        // with /mv2 appended. Each setter acts on the instance that that repository's getInstance_
        // returns.
        if (!TextUtils.isEmpty(ipUtils.getIp())) {
            String rootUrl = ipUtils.getServer() + "/mv2";
            MemberDataRepository_.getInstance_(this).setRootUrl(rootUrl);
            IntroduceRepository_.getInstance_(this).setRootUrl(rootUrl);
            ExamDataRepository_.getInstance_(this).setRootUrl(rootUrl);
        }
    }
}
