/*
 * Reads this app's PackageInfo from the PackageManager and returns its versionCode as text or its
 * versionName.
 */
package hczx.hospital.patient.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version.
 */
public final class PackageUtil {

    private PackageUtil() {
    }

    public static String versionCode(Context context) {
        // The int code becomes its decimal text, e.g. 12 gives "12".
        return String.valueOf(packageInfo(context).versionCode);
    }

    public static String versionName(Context context) {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic fields, which include both version values read here.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
