/*
 * Finds the last shown message dialog with non-empty text through Wait.dialog, so callers wait for
 * it, and reads that text.
 */
package hczx.hospital.patient.app.account;

import android.app.Dialog;
import android.widget.TextView;

import hczx.hospital.patient.app.Wait;

/** The message of the last message dialog on screen (the app's server-error dialog, for one). */
final class Dialogs {

    private Dialogs() {
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Empty messages are passed over.
     */
    static Dialog dialog() {
        return Wait.dialog(d -> d.findViewById(android.R.id.message) instanceof TextView
                && ((TextView) d.findViewById(android.R.id.message)).getText().length() > 0);
    }
}
