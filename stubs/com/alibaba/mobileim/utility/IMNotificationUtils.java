package com.alibaba.mobileim.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Alibaba IM SDK's IMNotificationUtils (com.alibaba.mobileim.utility), written from the app's
 * calls: shows short messages to the user.
 */
public class IMNotificationUtils {

    private static final IMNotificationUtils INSTANCE = new IMNotificationUtils();

    private IMNotificationUtils() {
    }

    public static IMNotificationUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
