/*
 * Opens the phone dialer with a fixed number; FLAG_ACTIVITY_NEW_TASK allows starting it from a
 * non-Activity context.
 */
package hczx.hospital.patient.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {
    public static void openTelephone(Context con) {
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1008611"));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(i);
    }
}
