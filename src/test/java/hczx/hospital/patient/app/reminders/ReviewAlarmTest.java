/*
 * Robolectric tests drive the revisit reminder list and detail screens against the server through
 * the Rem helpers. They check the row text, the local alarm that the reminder index maps to, and
 * the server record. reminder() seeds a record through the API with a revisit date three days
 * ahead and an alarm for tomorrow at 10:20. saved() finds a record by its title in the server's
 * list, and list() waits until that title has loaded. Titles get a random suffix so that each test
 * finds its own row.
 */
package hczx.hospital.patient.app.reminders;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import hczx.hospital.patient.app.view.alarmclock.reviewalarm.ReviewAlarmClockActivity_;
import hczx.hospital.patient.app.view.alarmclock.reviewalarm.detail.ReviewAlarmDetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Random;

import static hczx.hospital.patient.app.reminders.Rem.alarm;
import static hczx.hospital.patient.app.reminders.Rem.app;
import static hczx.hospital.patient.app.reminders.Rem.assertStarted;
import static hczx.hospital.patient.app.reminders.Rem.day;
import static hczx.hospital.patient.app.reminders.Rem.find;
import static hczx.hospital.patient.app.reminders.Rem.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewAlarmTest {

    /** A revisit reminder for tomorrow 10:20 kept on the server, as the detail screen saves one. */
    static String reminder() {
        String name = "复查" + new Random().nextInt(1000000);
        // The revisit date goes three days ahead and the alarm date one day ahead, both as
        // yyyyMMdd; the list shows the revisit date as yyyy-MM-dd and the time 1020 as 10:20.
        Rem.call("POST", "/alarm/review/save", "{\"revOffName\":\"" + name + "\",\"revDate\":\"" + day(3, "yyyyMMdd")
                + "\",\"almDate\":\"" + day(1, "yyyyMMdd") + "\",\"almTime\":\"1020\",\"remark\":\"空腹\"}");
        return name;
    }

    /** The server's record of the reminder with that title, or null. */
    static JsonObject saved(String name) {
        // Matching is on revOffName, so a title that appears twice would return the first record
        // the server lists.
        JsonObject body = JsonParser.parseString(Rem.call("GET", "/alarm/review/list?turnflag=1", null)).getAsJsonObject().getAsJsonObject("body");
        for (JsonElement alarm : body.getAsJsonArray("alms")) {
            if (name.equals(alarm.getAsJsonObject().get("revOffName").getAsString())) {
                return alarm.getAsJsonObject();
            }
        }
        return null;
    }

    static RecyclerView list(ReviewAlarmClockActivity_ screen, String title) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        Wait.until(() -> find(rv, R.id.tv_title, title) >= 0);
        return rv;
    }

    static void pick(int hour, int minute) {
        // Lets the dialog that the time field opens appear before Rem.dialog() looks for it.
        Wait.settle();
        TimePickerDialog picker = (TimePickerDialog) Rem.dialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** All revisit reminders with their switch and delete, each mirrored in the local alarm; a row opens its detail. */
    @Test
    public void reminderListSwitchesDeletesAndOpensDetail() {
        Session.login();
        String name = reminder();
        // almIndex from the server record is the key alarm() uses, tying this reminder to its
        // local alarm.
        int index = Integer.parseInt(saved(name).get("almIndex").getAsString());
        ReviewAlarmClockActivity_ screen = Robolectric.buildActivity(ReviewAlarmClockActivity_.class).setup().get();
        RecyclerView rv = list(screen, name);
        View reminder = row(rv, find(rv, R.id.tv_title, name));
        assertEquals(day(3, "yyyy-MM-dd"), ((TextView) reminder.findViewById(R.id.tv_revisit_date)).getText().toString());
        assertEquals("10:20", ((TextView) reminder.findViewById(R.id.tv_alarm_time)).getText().toString());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm(index).triggerAtTime);
        // The local alarm is checked by both date and time, so it must fire tomorrow at 10:20, not
        // merely at 10:20 on some day.
        assertEquals(day(1, "yyyyMMdd") + " 10:20", android.text.format.DateFormat.format("yyyyMMdd HH:mm", at).toString());

        reminder.findViewById(R.id.btn_on).performClick();
        Wait.until(() -> alarm(index) == null);
        row(rv, find(rv, R.id.tv_title, name)).findViewById(R.id.btn_off).performClick();
        Wait.until(() -> alarm(index) != null);

        row(rv, find(rv, R.id.tv_title, name)).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertStarted(ReviewAlarmDetailActivity_.class, detail);
        // The detail screen receives the row's data as the "model" extra, which is how it opens
        // already filled in.
        assertNotNull(detail.getExtras().get("model"));

        row(rv, find(rv, R.id.tv_title, name)).performLongClick();
        Wait.settle();
        // Deletion is confirmed through a custom dialog's btn_confirm rather than an AlertDialog
        // button; the settle before it lets that dialog appear.
        Rem.dialog().findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> find(rv, R.id.tv_title, name) < 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(alarm(index));
        assertNull(saved(name));
    }

    /** From a revisit notice: only that plan's reminder, made for the day before its first visit day. */
    @Test
    public void noticeShowsTheReminderOfItsPlan() {
        Session.login();
        // Opening the list with a plan's revId, docId, ringId and revflag, as a notice does,
        // limits it to that plan's reminder, so exactly one row is expected.
        Intent intent = ReviewAlarmClockActivity_.intent(app()).revId("REV0001").docId("d01").ringId("0").revflag("0").get();
        ReviewAlarmClockActivity_ screen = Robolectric.buildActivity(ReviewAlarmClockActivity_.class, intent).setup().get();
        RecyclerView rv = list(screen, "内科");
        assertEquals(1, rv.getAdapter().getItemCount());
        View reminder = row(rv, 0);
        assertEquals(day(7, "yyyy-MM-dd"), ((TextView) reminder.findViewById(R.id.tv_revisit_date)).getText().toString());
        // The worked case: a first visit seven days ahead gives an alarm date six days ahead, the
        // day before.
        assertEquals(day(6, "yyyy-MM-dd"), ((TextView) reminder.findViewById(R.id.tv_alarm_date)).getText().toString());
    }

    /** A new reminder needs a title and a time not in the past; it is then saved. */
    @Test
    public void createdReminderIsCheckedAndSaved() {
        Session.login();
        ReviewAlarmClockActivity_ list = Robolectric.buildActivity(ReviewAlarmClockActivity_.class).setup().get();
        Toolbars.clickOnly(list, "添加");
        Intent create = shadowOf(list).getNextStartedActivity();
        assertStarted(ReviewAlarmDetailActivity_.class, create);
        ReviewAlarmDetailActivity_ screen = Robolectric.buildActivity(ReviewAlarmDetailActivity_.class, create).setup().get();

        // With no title, saving asks for the title; with a title but the default time, saving
        // reports that the reminder time is earlier than now, so a date and time must be picked
        // first.
        screen.findViewById(R.id.btn).performClick();
        assertEquals("请输入复诊名称", ShadowToast.getTextOfLatestToast());
        String name = "新复诊" + new Random().nextInt(1000000);
        ((EditText) screen.findViewById(R.id.et_revisit_title)).setText(name);
        screen.findViewById(R.id.btn).performClick();
        assertEquals("提醒时间不能早于当前时间", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_remind_date).performClick();
        Wait.settle();
        DatePickerDialog date = (DatePickerDialog) Rem.dialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.tv_remind_time).performClick();
        pick(8, 5);
        screen.findViewById(R.id.btn).performClick();
        // This screen shows a dialog fragment tagged "saveSuccess" instead of finishing, so the
        // wait watches the fragment manager.
        Wait.until(() -> screen.getSupportFragmentManager().findFragmentByTag("saveSuccess") != null);
        JsonObject saved = saved(name);
        // The server returns the alarm date as yyyy-MM-dd and the time with a colon, unlike the
        // yyyyMMdd and HHmm forms used when seeding.
        assertEquals(day(1, "yyyy-MM-dd"), saved.get("almDate").getAsString());
        assertEquals("08:05", saved.get("almTime").getAsString());
    }

    /** An opened reminder switches to editing, saves a changed title, and deletes. */
    @Test
    public void openedReminderIsEditedThenDeleted() {
        Session.login();
        String name = reminder();
        ReviewAlarmClockActivity_ list = Robolectric.buildActivity(ReviewAlarmClockActivity_.class).setup().get();
        RecyclerView rv = list(list, name);
        row(rv, find(rv, R.id.tv_title, name)).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();

        ActivityController<ReviewAlarmDetailActivity_> opened = Robolectric.buildActivity(ReviewAlarmDetailActivity_.class, open).setup();
        ReviewAlarmDetailActivity_ screen = opened.get();
        EditText title = screen.findViewById(R.id.et_revisit_title);
        assertEquals(name, title.getText().toString());
        assertEquals("10:20", ((TextView) screen.findViewById(R.id.tv_remind_time)).getText().toString());
        // The detail opens read-only; btn_action switches it to editing, which is what shows the
        // save button checked below.
        screen.findViewById(R.id.btn_action).performClick();
        title.setText(name + "改");
        // The user leaves the app a while and comes back: the edit goes on where it was.
        opened.pause().stop().restart().start().resume();
        assertEquals(name + "改", title.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn).getVisibility());
        screen.findViewById(R.id.btn).performClick();
        Wait.until(() -> screen.getSupportFragmentManager().findFragmentByTag("saveSuccess") != null);
        assertNotNull(saved(name + "改"));

        // A fresh screen from the same intent starts read-only again; the first press enters
        // editing and the second brings up the delete confirmation.
        ReviewAlarmDetailActivity_ again = Robolectric.buildActivity(ReviewAlarmDetailActivity_.class, open).setup().get();
        again.findViewById(R.id.btn_action).performClick();
        again.findViewById(R.id.btn_action).performClick();
        Wait.settle();
        Rem.dialog().findViewById(R.id.btn_confirm).performClick();
        Wait.until(again::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // The record saved under the changed title is the one the delete removes.
        assertNull(saved(name + "改"));
    }
}
