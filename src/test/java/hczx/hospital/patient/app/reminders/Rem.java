/*
 * Shared static helpers for the reminder tests. row and find read a RecyclerView through its
 * adapter rather than its laid-out children. alarm looks up a scheduled AlarmManager entry in
 * Robolectric's shadow by PendingIntent request code. day formats dates relative to today. call
 * makes a direct HTTP request to the test server to set up or read records. call reads the access
 * token from preferences on every call, so it only works after the test has logged in.
 */
package hczx.hospital.patient.app.reminders;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hospitalserver.HospitalServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the reminder tests: rows of a list, local alarms, and server records a test sets up. */
final class Rem {

    private Rem() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The row view the list's adapter binds at a position (in a parent of its own, as a long press needs). */
    static View row(RecyclerView rv, int position) {
        // A new holder is created and bound on every call, so the view reflects the adapter's data
        // at that moment and must be fetched again after anything changes.
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        new FrameLayout(rv.getContext()).addView(holder.itemView);
        return holder.itemView;
    }

    /** The position of the row whose TextView shows the text, or -1. */
    static int find(RecyclerView rv, int textId, String text) {
        // The adapter is checked on every pass, so before the screen sets one the loop ends at
        // once and the -1 lets a polling Wait.until keep waiting. Each candidate row is bound in
        // full, so the search costs one bind per item up to the match.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            if (text.equals(((TextView) row(rv, i).findViewById(textId)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The local alarm scheduled under the request code, or null. */
    static ShadowAlarmManager.ScheduledAlarm alarm(int requestCode) {
        AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            // Entries without a PendingIntent are skipped, and the first entry with the request
            // code wins.
            if (alarm.operation != null && shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return alarm;
            }
        }
        return null;
    }

    static void assertStarted(Class<?> activity, Intent intent) {
        // Only the target class name of the intent's component is compared, not its extras.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    /** The showing dialog shown last, past a loading dialog. */
    static Dialog dialog() {
        // The filter accepts every dialog, so Wait.dialog alone decides which one is returned.
        return Wait.dialog(d -> true);
    }

    /** Today plus days, in the pattern. */
    static String day(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // Locale.CHINA fixes the formatting apart from the device's default locale; a negative
        // days counts back, as the month-end test uses.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /** A member call to the server with the signed-in token, for records a test starts from. */
    static String call(String method, String path, String json) {
        try {
            // The path is appended to the server root unchanged, so query strings travel inside
            // it.
            HttpURLConnection http = (HttpURLConnection) new URL(HospitalServer.shared().rootUrl() + path).openConnection();
            http.setRequestMethod(method);
            // The stored token is sent as the whole Authorization value, with no scheme prefix.
            http.setRequestProperty("Authorization", PrefUtils.loadAccessToken(app()));
            // When the body is null, as for GET, nothing is written and no content type is set.
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // getInputStream throws on error status codes, so a failed server call ends the test
            // through the AssertionError below.
            try (InputStream in = http.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, from a bad URL to an error response, is rethrown as an AssertionError,
            // so the caller fails the test without a throws clause.
            throw new AssertionError(e);
        }
    }
}
