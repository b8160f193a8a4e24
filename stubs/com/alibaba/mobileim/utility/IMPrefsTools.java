package com.alibaba.mobileim.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Alibaba IM SDK's IMPrefsTools (com.alibaba.mobileim.utility), written from the app's calls:
 * string settings kept in the app's SharedPreferences.
 */
public class IMPrefsTools {

    private static final String PREFS = "openim_prefs";

    private IMPrefsTools() {
    }

    /**
     * The stored value, or "" when unset.
     */
    public static String getStringPrefs(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setStringPrefs(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
