package hczx.hospital.patient.app.account;

import android.app.Dialog;
import android.widget.TextView;

import hczx.hospital.patient.app.Wait;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** The message of the last message dialog on screen (the app's server-error dialog, for one). */
final class Dialogs {

    private Dialogs() {
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static Dialog dialog() {
        Wait.until(() -> find() != null);
        return find();
    }

    private static Dialog find() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView message = shown.get(i).isShowing() ? shown.get(i).findViewById(android.R.id.message) : null;
            if (message != null && message.getText().length() > 0) {
                return shown.get(i);
            }
        }
        return null;
    }
}
