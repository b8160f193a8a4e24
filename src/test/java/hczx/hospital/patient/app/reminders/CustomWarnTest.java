/*
 * Robolectric tests drive the custom reminder screens against the server through the shared Rem
 * helpers, checking what the screens show, what the server stores and whether a local alarm is
 * set. daily() seeds a reminder through the API and saved() reads it back by its content, so each
 * test names its reminder with a random suffix to find its own row among others. list() waits
 * until the seeded row has loaded, and pickTime() answers the time dialog that a time field opens.
 * Each test logs in first, because every server call and screen load runs under that session.
 */
package hczx.hospital.patient.app.reminders;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Toolbars;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.alarmclock.customwarn.CustomWarnActivity_;
import hczx.hospital.patient.app.view.alarmclock.customwarn.add.CustomWarnAddActivity_;
import hczx.hospital.patient.app.view.alarmclock.customwarn.detail.CustomWarnDetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Random;

import static hczx.hospital.patient.app.reminders.Rem.alarm;
import static hczx.hospital.patient.app.reminders.Rem.assertStarted;
import static hczx.hospital.patient.app.reminders.Rem.day;
import static hczx.hospital.patient.app.reminders.Rem.find;
import static hczx.hospital.patient.app.reminders.Rem.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomWarnTest {

    /** A daily custom reminder at 19:33 kept on the server; returns its content. */
    static String daily() {
        String content = "测体温" + new Random().nextInt(1000000);
        // Posts step "0" with time "1933" in HHmm form; the list later shows it as 19:33 and the
        // every-day label, and the local alarm fires at hour 19, minute 33.
        Rem.call("POST", "/alarm/my/save", "{\"almStep\":\"0\",\"almTime\":\"1933\",\"almContent\":\"" + content + "\",\"almMemo\":\"\"}");
        return content;
    }

    /** The server's record of the reminder with that content, or null. */
    static JsonObject saved(String content) {
        // Reads the whole list and matches on almContent, so the result depends on the content
        // being unique; a repeated random suffix would return the first match.
        JsonObject body = JsonParser.parseString(Rem.call("GET", "/alarm/my/list", null)).getAsJsonObject().getAsJsonObject("body");
        for (JsonElement alarm : body.getAsJsonArray("alarms")) {
            if (content.equals(alarm.getAsJsonObject().get("almContent").getAsString())) {
                return alarm.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Returns the list only once a row with that content is bound, so callers can use find() on it
     * without racing the load.
     */
    static RecyclerView list(CustomWarnActivity_ screen, String content) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        Wait.until(() -> find(rv, R.id.item_warn_name, content) >= 0);
        return rv;
    }

    static void pickTime(int hour, int minute) {
        // Lets the click that opens the picker finish before Rem.dialog() looks for the dialog;
        // the settle after the OK click lets the time reach the screen before the caller saves.
        Wait.settle();
        TimePickerDialog picker = (TimePickerDialog) Rem.dialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.settle();
    }

    /** Custom reminders with their switch and long-press delete, mirrored in the local alarm; rows and "add" open the editors. */
    @Test
    public void reminderListSwitchesDeletesAndOpensEditors() {
        Session.login();
        String content = daily();
        // The server's almIndex is the key that alarm() uses to look up the local alarm, so the
        // server record and the local alarm can be checked against each other.
        int index = Integer.parseInt(saved(content).get("almIndex").getAsString());
        CustomWarnActivity_ screen = Robolectric.buildActivity(CustomWarnActivity_.class).setup().get();
        RecyclerView rv = list(screen, content);
        View reminder = row(rv, find(rv, R.id.item_warn_name, content));
        assertEquals("19:33", ((TextView) reminder.findViewById(R.id.item_warn_time)).getText().toString());
        assertEquals("每天", ((TextView) reminder.findViewById(R.id.item_warn_data)).getText().toString());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm(index).triggerAtTime);
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(33, at.get(Calendar.MINUTE));

        // Pressing btn_on switches the reminder off and clears the local alarm; btn_off then sets
        // it again.
        reminder.findViewById(R.id.btn_on).performClick();
        Wait.until(() -> alarm(index) == null);
        // The row is looked up again by its content rather than reusing the earlier view, so it is
        // still found if the list rebinds or moves it after the switch.
        row(rv, find(rv, R.id.item_warn_name, content)).findViewById(R.id.btn_off).performClick();
        Wait.until(() -> alarm(index) != null);

        row(rv, find(rv, R.id.item_warn_name, content)).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the toolbar
        // click sees only the add screen's intent.
        assertStarted(CustomWarnDetailActivity_.class, shadowOf(screen).getNextStartedActivity());
        Toolbars.clickOnly(screen, "添加");
        assertStarted(CustomWarnAddActivity_.class, shadowOf(screen).getNextStartedActivity());

        row(rv, find(rv, R.id.item_warn_name, content)).performLongClick();
        ((AlertDialog) Rem.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the row to leave the list ensures the delete has finished before the local
        // alarm and the server record are checked.
        Wait.until(() -> find(rv, R.id.item_warn_name, content) < 0);
        assertNull(alarm(index));
        assertNull(saved(content));
    }

    /** Content, a date and a time are asked for in turn; the reminder is then saved. */
    @Test
    public void addedReminderNeedsContentDateAndTime() {
        Session.login();
        CustomWarnAddActivity_ screen = Robolectric.buildActivity(CustomWarnAddActivity_.class).setup().get();
        // The three save attempts trace the order of validation: content first, then date, then
        // time; each prompt appears only once the field before it is filled.
        screen.findViewById(R.id.warn_save).performClick();
        assertEquals("请输入提醒内容", ShadowToast.getTextOfLatestToast());
        String content = "换药" + new Random().nextInt(1000000);
        ((EditText) screen.findViewById(R.id.warn_cont)).setText(content);
        screen.findViewById(R.id.warn_save).performClick();
        assertEquals("请选择提醒日期", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.warn_date_ly).performClick();
        // The date field opens a chooser dialog, and its custom option replaces it with a
        // DatePickerDialog, which is why Rem.dialog() is called twice.
        Rem.dialog().findViewById(R.id.alarm_dialog_lcustom).performClick();
        DatePickerDialog date = (DatePickerDialog) Rem.dialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed on
        // unchanged.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.settle();
        // The screen shows the date as yyyy-MM-dd, while the server keeps it as yyyyMMdd, as the
        // check on almDate shows.
        assertEquals(day(1, "yyyy-MM-dd"), ((TextView) screen.findViewById(R.id.warn_date)).getText().toString());
        screen.findViewById(R.id.warn_save).performClick();
        assertEquals("请选择提醒时间", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.warn_time_ly).performClick();
        pickTime(7, 8);
        ((EditText) screen.findViewById(R.id.warn_remark)).setText("左手");
        screen.findViewById(R.id.warn_save).performClick();
        // The screen finishes once the save succeeds, so waiting for isFinishing is the signal
        // that the server has the record.
        Wait.until(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = saved(content);
        // A custom date is stored as step "1", while every-day reminders are stored as "0".
        assertEquals("1", saved.get("almStep").getAsString());
        assertEquals(day(1, "yyyyMMdd"), saved.get("almDate").getAsString());
        assertEquals("07:08", saved.get("almTime").getAsString());
        assertEquals("左手", saved.get("almMemo").getAsString());
    }

    /** Opens the custom date option and cancels its picker. */
    static void cancelDatePicker(Activity screen) {
        // Opens the date chooser and picks the custom option, then cancels its picker; callers use
        // this to show that cancelling leaves the earlier date choice in place.
        screen.findViewById(R.id.warn_date_ly).performClick();
        Rem.dialog().findViewById(R.id.alarm_dialog_lcustom).performClick();
        ((DatePickerDialog) Rem.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Wait.settle();
    }

    /** Every day stays chosen when the custom date picker is then cancelled. */
    @Test
    public void cancelledDatePickerKeepsEveryDay() {
        Session.login();
        CustomWarnAddActivity_ screen = Robolectric.buildActivity(CustomWarnAddActivity_.class).setup().get();
        String content = "散步" + new Random().nextInt(1000000);
        ((EditText) screen.findViewById(R.id.warn_cont)).setText(content);
        screen.findViewById(R.id.warn_date_ly).performClick();
        // The every-day option is chosen first, so after the cancelled picker the save should
        // still store step "0", not a custom date.
        Rem.dialog().findViewById(R.id.alarm_dialog_leveryday).performClick();
        cancelDatePicker(screen);
        screen.findViewById(R.id.warn_time_ly).performClick();
        pickTime(7, 8);
        screen.findViewById(R.id.warn_save).performClick();
        Wait.until(screen::isFinishing);
        assertEquals("0", saved(content).get("almStep").getAsString());
    }

    /** A row's reminder opens filled in; changed content and time are saved back. */
    @Test
    public void openedReminderIsEditedAndSaved() {
        Session.login();
        String content = daily();
        CustomWarnActivity_ list = Robolectric.buildActivity(CustomWarnActivity_.class).setup().get();
        RecyclerView rv = list(list, content);
        row(rv, find(rv, R.id.item_warn_name, content)).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();

        // The detail screen is built from the intent the list sent, so it starts from the data
        // that the row passed in.
        CustomWarnDetailActivity_ screen = Robolectric.buildActivity(CustomWarnDetailActivity_.class, open).setup().get();
        EditText text = screen.findViewById(R.id.warn_cont);
        assertEquals(content, text.getText().toString());
        assertEquals("每天", ((TextView) screen.findViewById(R.id.warn_date)).getText().toString());
        assertEquals("19:33", ((TextView) screen.findViewById(R.id.warn_time)).getText().toString());
        text.setText(content + "改");
        // Cancelling the custom picker must keep the every-day label that came from the server
        // record.
        cancelDatePicker(screen);
        assertEquals("每天", ((TextView) screen.findViewById(R.id.warn_date)).getText().toString());
        screen.findViewById(R.id.warn_time_ly).performClick();
        pickTime(20, 10);
        screen.findViewById(R.id.warn_save).performClick();
        Wait.until(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("20:10", saved(content + "改").get("almTime").getAsString());
        assertEquals("0", saved(content + "改").get("almStep").getAsString());
        // The old content no longer appears, so the edit updated the existing record rather than
        // adding a second one.
        assertNull(saved(content));
    }
}
