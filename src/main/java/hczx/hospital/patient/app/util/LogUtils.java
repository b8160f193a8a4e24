/*
 * Static wrappers that send text to android.util.Log at verbose, debug and error levels under one
 * fixed tag, plus a trace that names the calling method.
 */
package hczx.hospital.patient.app.util;

import android.util.Log;

/**
 * 日志工具: the app's log output, all under one tag.
 */
public final class LogUtils {

    private static final String TAG = "HospitalPatient";

    private LogUtils() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void outputLog(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Exception e) {
        Log.e(TAG, message, e);
    }

    /**
     * Logs the host's class and the method that called this, e.g. "LoginActivity_.onResume".
     * Only when verbose logging is on for the tag, since it walks the stack.
     */
    public static void trace(Object host) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            // Entry 0 is trace itself, so entry 1 is the method that called trace.
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            Log.v(TAG, host.getClass().getSimpleName() + "." + caller.getMethodName());
        }
    }
}
