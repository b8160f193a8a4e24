/*
 * Polling helpers for Robolectric tests. until runs the main looper, checks its condition and
 * sleeps in real time between tries; settle runs a fixed number of idle-and-sleep rounds. dialog
 * waits through until for a shown dialog that showing picks out.
 */
package hczx.hospital.patient.app;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import hczx.hospital.patient.app.util.LanuchDialog;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets the main looper and the app's background threads (REST calls) run until a condition holds.
 */
public final class Wait {

    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        // Counted in real sleeps: Robolectric's clock stands still inside its sandbox.
        for (int tries = 0; ; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // 500 tries with 20 ms sleeps give roughly ten seconds before the wait fails, plus the
            // time spent idling.
            if (tries == 500) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending work settle: background calls finish and the main looper runs what they posted. */
    public static void settle() {
        // Ten rounds of 30 ms give background threads about 300 ms, and the final idle runs what
        // they posted in the last round.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a showing dialog that matches and returns the one shown last. The loading dialog
     * (LanuchDialog) that a running request may show after it is passed over.
     */
    public static Dialog dialog(Predicate<Dialog> which) {
        // A one-slot array lets the lambda hand back the dialog it found, since a lambda cannot
        // assign a local variable.
        Dialog[] found = new Dialog[1];
        until(() -> (found[0] = showing(which)) != null);
        return found[0];
    }

    /** The showing dialog whose message (android.R.id.message) reads this, waited for as dialog(which) is. */
    public static Dialog dialog(String message) {
        return dialog(d -> d.findViewById(android.R.id.message) instanceof TextView
                && message.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString()));
    }

    private static Dialog showing(Predicate<Dialog> which) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walking the list from its end returns the most recently shown match; dialogs no longer
        // showing are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && !(dialog instanceof LanuchDialog) && which.test(dialog)) {
                return dialog;
            }
        }
        return null;
    }
}
