package hczx.hospital.patient.app.account;

import android.widget.TextView;

import hczx.hospital.patient.app.Wait;

import org.robolectric.shadows.ShadowDialog;

/** The message of the dialog the app shows last (its server-error dialog, for one). */
final class Dialogs {

    private Dialogs() {
    }

    static String message() {
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
