/*
 * Static helper that hides the soft keyboard for an activity by handing it to
 * InputMethodUtils.hide.
 */
package hczx.hospital.patient.app.util;

import android.app.Activity;

/**
 * Layout helpers.
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodUtils.hide(activity);
    }
}
