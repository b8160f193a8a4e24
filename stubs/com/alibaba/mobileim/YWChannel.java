/*
 * Holds one volatile static field, set only from within the package.
 */
package com.alibaba.mobileim;

import android.app.Application;

/**
 * Stand-in for the Alibaba IM SDK's YWChannel (com.alibaba.mobileim), written from the app's calls: the application
 * the SDK was initialised with (YWAPI.init); null before that.
 */
public class YWChannel {

    private static volatile Application sApplication;

    private YWChannel() {
    }

    public static Application getApplication() {
        return sApplication;
    }

    static void setApplication(Application application) {
        sApplication = application;
    }
}
