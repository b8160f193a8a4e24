/*
 * Keeps the server ip and port as strings in the private "server_setting" preferences and builds
 * the base url from them. Nothing is cached, so each getter rereads the preferences and sees the
 * latest value set.
 */
package hczx.hospital.patient.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The saved server address (ip or host name, and port) that points the app at a server. Set on
 * the IP setting screen; read by the repositories and at start by {@link App}. Empty until set.
 */
public class IPUtils {

    private static final String PREFS_NAME = "server_setting";
    private static final String KEY_IP = "ip";
    private static final String KEY_PORT = "port";

    private static IPUtils sInstance;

    private IPUtils() {
    }

    public static synchronized IPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new IPUtils();
        }
        return sInstance;
    }

    /**
     * Looked up on every call, so App.getContext() must return a usable context whenever any
     * getter or setter runs.
     */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getIp() {
        return prefs().getString(KEY_IP, "");
    }

    public void setIp(String ip) {
        // commit() writes to disk before it returns, on the calling thread.
        prefs().edit().putString(KEY_IP, ip).commit();
    }

    /** The saved server's address without a path, e.g. http://127.0.0.1:8080. */
    public String getServer() {
        return "http://" + getIp() + (TextUtils.isEmpty(getPort()) ? "" : ":" + getPort());
    }

    public String getPort() {
        return prefs().getString(KEY_PORT, "");
    }

    public void setPort(String port) {
        prefs().edit().putString(KEY_PORT, port).commit();
    }
}
