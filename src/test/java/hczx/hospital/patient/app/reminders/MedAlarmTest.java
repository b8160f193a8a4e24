/*
 * Exercises the doctor-advice medicine reminder screens against the running server, all for the
 * seeded advice ADV0001 and its medicines MEC01 and MEC02. The helpers build the save request for
 * a reminder group (repeat step, range, start date, memo, chosen medicines and a list of alarms)
 * and post it through Rem.call. The tests then open the group list, the add screen or the editor.
 * They check the rows, the server's group detail and the AlarmManager entries keyed by each
 * alarm's almIndex. Every test logs in first so the posted records belong to the member whose
 * groups the screens load.
 */
package hczx.hospital.patient.app.reminders;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Toolbars;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.MedAlarmActivity_;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.add.MedAlarmAddActivity_;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.edit.MedAlarmEditActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static hczx.hospital.patient.app.reminders.Rem.alarm;
import static hczx.hospital.patient.app.reminders.Rem.app;
import static hczx.hospital.patient.app.reminders.Rem.assertStarted;
import static hczx.hospital.patient.app.reminders.Rem.find;
import static hczx.hospital.patient.app.reminders.Rem.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MedAlarmTest {

    /** A daily reminder group of the seeded advice, kept on the server; returns its almIndex. */
    static int dailyGroup(String hhmm, String memo) {
        // The client chooses the index here, in 600000 to 699998, while other tests draw from
        // 700000 and 800000 upward, so their request codes stay apart.
        int index = 600000 + new Random().nextInt(99999);
        String today = Rem.day(0, "yyyyMMdd");
        // Step "0" and range "0" with today as the start make a daily group with one alarm at
        // hhmm.
        saveGroup("0", "0", today, memo, alarmJson(today, hhmm, index));
        return index;
    }

    /** Keeps a reminder group of the seeded advice, with its first medicine chosen, on the server. */
    private static void saveGroup(String step, String range, String start, String memo, String... alarms) {
        // mecs marks MEC01 chosen and MEC02 not, matching the single medicine "阿莫西林胶囊;\n" that the
        // rows and the editor show.
        Rem.call("POST", "/alarm/hos/mec/save", "{\"advId\":\"ADV0001\",\"almStep\":\"" + step + "\",\"almRange\":\"" + range + "\",\"almDate\":\"" + start
                + "\",\"almMemo\":\"" + memo + "\",\"mecs\":[{\"mecId\":\"MEC01\",\"selected\":\"1\"},{\"mecId\":\"MEC02\",\"selected\":\"0\"}],"
                + "\"alarms\":[" + String.join(",", alarms) + "]}");
    }

    /** One switched-on alarm of a group as the save request carries it. */
    private static String alarmJson(String date, String hhmm, int index) {
        // openCls "1" is the switched-on state, so the app schedules a local alarm under this
        // almIndex.
        return "{\"almDate\":\"" + date + "\",\"almTime\":\"" + hhmm + "\",\"openCls\":\"1\",\"almIndex\":\"" + index + "\"}";
    }

    static MedAlarmActivity_ groups() {
        // The group list loads groups by the advId extra, so it must be set on the intent.
        return Robolectric.buildActivity(MedAlarmActivity_.class, MedAlarmActivity_.intent(app()).advId("ADV0001").get()).setup().get();
    }

    static TimePickerDialog pickTime(int hour, int minute) {
        Wait.settle();
        TimePickerDialog picker = (TimePickerDialog) Rem.dialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.settle();
        return picker;
    }

    /** A group's switch and delete, each mirrored in the local alarms; a row opens its editor. */
    @Test
    public void groupSwitchesAndDeletesWithItsLocalAlarm() {
        Session.login();
        int index = dailyGroup("0517", "");
        MedAlarmActivity_ screen = groups();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The time is sent as "0517" and shown as "05:17"; the test keys the row by that shown
        // text.
        Wait.until(() -> find(rv, R.id.tv_time, "05:17") >= 0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm(index).triggerAtTime);
        assertEquals(5, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(17, at.get(Calendar.MINUTE));

        // btn_on shows while the group is on, so clicking it cancels the local alarm and btn_off
        // restores it; each step binds the row again because a view from row is a snapshot.
        row(rv, find(rv, R.id.tv_time, "05:17")).findViewById(R.id.btn_on).performClick();
        Wait.until(() -> alarm(index) == null);
        row(rv, find(rv, R.id.tv_time, "05:17")).findViewById(R.id.btn_off).performClick();
        Wait.until(() -> alarm(index) != null);

        row(rv, find(rv, R.id.tv_time, "05:17")).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertStarted(MedAlarmEditActivity_.class, edit);
        // The editor is opened by group id alone, the same extra
        // editorIsPrefilledAndSavesTheChangedTime passes.
        assertNotNull(edit.getStringExtra("grpId"));

        row(rv, find(rv, R.id.tv_time, "05:17")).performLongClick();
        // Settling lets the confirmation appear; this screen uses the platform AlertDialog, not
        // the support one of the custom reminder list.
        Wait.settle();
        ((android.app.AlertDialog) Rem.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> find(rv, R.id.tv_time, "05:17") < 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(alarm(index));
    }

    /** Medicines, a two-day course, a time (none refused, no duplicate) and a memo are saved and listed in the group list. */
    @Test
    public void addedAlarmIsSavedListedAndScheduled() {
        Session.login();
        MedAlarmActivity_ list = groups();
        // A one-slot array lets the lambda hand the started intent back out, since a lambda can
        // only write through an effectively final reference.
        Intent[] add = new Intent[1];
        // The click is repeated until the started intent carries the serialized advice "adv", so
        // the add screen below is built with the advice that fills tv_content.
        Wait.until(() -> {
            Toolbars.clickOnly(list, "添加");
            add[0] = shadowOf(list).getNextStartedActivity();
            return add[0].getSerializableExtra("adv") != null;
        });
        assertStarted(MedAlarmAddActivity_.class, add[0]);
        MedAlarmAddActivity_ screen = Robolectric.buildActivity(MedAlarmAddActivity_.class, add[0]).setup().get();
        TextView content = screen.findViewById(R.id.tv_content);
        assertEquals("阿莫西林胶囊;\n布洛芬缓释胶囊", content.getText().toString());

        screen.findViewById(R.id.alm_adv_add_content).performClick();
        Wait.settle();
        RecyclerView meds = Rem.dialog().findViewById(R.id.rv);
        // The dialog's RecyclerView has no child views until it is measured and laid out by hand;
        // 400 by 400 gives it room for both medicine rows.
        meds.measure(0, 0);
        meds.layout(0, 0, 400, 400);
        // Child 1 is the second medicine. Clicking its checkbox deselects it, so after the dialog
        // closes only "阿莫西林胶囊;\n" remains.
        meds.getChildAt(1).findViewById(R.id.cb).performClick();
        Rem.dialog().dismiss();
        Wait.settle();
        assertEquals("阿莫西林胶囊;\n", content.getText().toString());

        screen.findViewById(R.id.btn_step).performClick();
        Wait.settle();
        // Choosing the period item and confirming gives the two-day validity that tv_passage
        // shows.
        Rem.dialog().findViewById(R.id.item_adv_frequency_period).performClick();
        Rem.dialog().findViewById(R.id.item_adv_frequency_picker_confirm).performClick();
        assertEquals("有效期2天", ((TextView) screen.findViewById(R.id.tv_passage)).getText().toString());
        // Saving with no time yet is refused with a dialog, and the screen must stay open.
        shadowOf(screen).clickMenuItem(R.id.alarm_adavice_add);
        ((android.support.v7.app.AlertDialog) Wait.dialog("请添加提醒时间")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.alarm_advice_add_time).performClick();
        pickTime(21, 46);
        // Adding 21:46 a second time is refused with a toast, so the time list keeps one entry.
        screen.findViewById(R.id.alarm_advice_add_time).performClick();
        pickTime(21, 46);
        assertEquals("请不要添加重复的时间", ShadowToast.getTextOfLatestToast());
        ListView times = screen.findViewById(R.id.pharmacy_add_time);
        assertEquals(1, times.getAdapter().getCount());
        ((EditText) screen.findViewById(R.id.add_remind_memo)).setText("饭后半小时");
        shadowOf(screen).clickMenuItem(R.id.alarm_adavice_add);
        Wait.until(screen::isFinishing);
        assertEquals("提醒已保存", ShadowToast.getTextOfLatestToast());

        // A fresh group list is opened so the saved group is read from the server, not from the
        // add screen's state.
        RecyclerView rv = groups().<RecyclerView>findViewById(R.id.rv);
        Wait.until(() -> find(rv, R.id.tv_time, "21:46") >= 0);
        View group = row(rv, find(rv, R.id.tv_time, "21:46"));
        assertEquals("阿莫西林胶囊;\n", ((TextView) group.findViewById(R.id.tv_content)).getText().toString());
        // The expected trigger is tomorrow at 21:46:00.000. Seconds and milliseconds are zeroed
        // because getInstance carries the current ones and triggerAtTime is compared exactly.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 21);
        tomorrow.set(Calendar.MINUTE, 46);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        boolean scheduled = false;
        // Any scheduled alarm may match, because the test does not know the request codes of the
        // new alarms.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app().getSystemService(android.app.AlarmManager.class)).getScheduledAlarms()) {
            scheduled |= alarm.triggerAtTime == tomorrow.getTimeInMillis();
        }
        assertTrue(scheduled);
    }

    /** The editor is filled from the server; a changed time is saved back. */
    @Test
    public void editorIsPrefilledAndSavesTheChangedTime() {
        Session.login();
        // The memo "饭后" is the sign the editor below waits for.
        dailyGroup("0641", "饭后");
        // The group id is looked up from the list by its first alarm's time, because the save
        // response is not read.
        String grpId = grpId("06:41");
        MedAlarmEditActivity_ screen = Robolectric.buildActivity(MedAlarmEditActivity_.class,
                MedAlarmEditActivity_.intent(app()).grpId(grpId).get()).setup().get();
        EditText memo = screen.findViewById(R.id.add_remind_memo);
        // The editor fills itself asynchronously, so a filled memo means the group detail has
        // arrived.
        Wait.until(() -> "饭后".equals(memo.getText().toString()));
        assertEquals("阿莫西林胶囊;\n", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        ListView times = screen.findViewById(R.id.pharmacy_add_time);
        // getView builds the first time row straight from the adapter without layout; clicking its
        // time opens the picker for that row.
        View time = times.getAdapter().getView(0, null, times);
        assertEquals("06:41", ((TextView) time.findViewById(R.id.item_adv_add_time)).getText().toString());

        time.findViewById(R.id.item_adv_add_time).performClick();
        pickTime(6, 43);
        shadowOf(screen).clickMenuItem(R.id.action_my_save);
        Wait.until(screen::isFinishing);
        JsonObject saved = JsonParser.parseString(Rem.call("GET", "/alarm/hos/mec/detail?grpId=" + grpId, null)).getAsJsonObject()
                .getAsJsonObject("body").getAsJsonObject("group");
        // The detail's first alarm must now hold the new time "06:43".
        assertEquals("06:43", saved.getAsJsonArray("alarms").get(0).getAsJsonObject().get("almTime").getAsString());
    }

    /** A course begun on the last day of last month counts today's day across the month's end. */
    @Test
    public void courseCountsItsDayAcrossTheMonthEnd() {
        Session.login();
        // Going back as many days as today's day of month lands on the last day of the previous
        // month: on the 5th, day(-5) is that last day.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String start = Rem.day(-day, "yyyyMMdd");
        // Step "2" is the course form used below, where range "2" gave a two-day course; range
        // "40" keeps today inside the course.
        saveGroup("2", "40", start, "", alarmJson(start, "0533", 800000 + new Random().nextInt(99999)));
        RecyclerView rv = groups().<RecyclerView>findViewById(R.id.rv);
        Wait.until(() -> find(rv, R.id.tv_time, "05:33") >= 0);
        // The start date counts as day 1, so today is day (day + 1): on the 5th, last month's last
        // day is day 1, the 1st is day 2 and the 5th is day 6.
        assertEquals("第" + (day + 1) + "天", ((TextView) row(rv, find(rv, R.id.tv_time, "05:33")).findViewById(R.id.tv_day_count)).getText().toString());
    }

    /** The id of the seeded advice's group whose first alarm rings at the time. */
    private static String grpId(String time) {
        // Later matches overwrite grpId, so if several groups start at the time the last one
        // listed is returned; null means none matched.
        String grpId = null;
        JsonObject body = JsonParser.parseString(Rem.call("GET", "/alarm/hos/mec/list?advId=ADV0001", null)).getAsJsonObject().getAsJsonObject("body");
        for (JsonElement group : body.getAsJsonArray("groups")) {
            // A group is matched on the time of its first alarm only.
            if (time.equals(group.getAsJsonObject().getAsJsonArray("alarms").get(0).getAsJsonObject().get("almTime").getAsString())) {
                grpId = group.getAsJsonObject().get("grpId").getAsString();
            }
        }
        return grpId;
    }

    /** In a two-day course with two times, the second time row changes that time on both days. */
    @Test
    public void courseEditorChangesTheTappedTimeOnEveryDay() {
        Session.login();
        List<String> alarms = new ArrayList<>();
        // Four alarms result, each time on today and on tomorrow, each with its own random index
        // in 700000 to 799998.
        for (String time : new String[] {"0711", "1922"}) {
            for (int day = 0; day < 2; day++) {
                alarms.add(alarmJson(Rem.day(day, "yyyyMMdd"), time, 700000 + new Random().nextInt(99999)));
            }
        }
        saveGroup("2", "2", Rem.day(0, "yyyyMMdd"), "疗程", alarms.toArray(new String[0]));
        // The group's first alarm is 07:11 today, so grpId finds the group by that time.
        String grpId = grpId("07:11");
        MedAlarmEditActivity_ screen = Robolectric.buildActivity(MedAlarmEditActivity_.class,
                MedAlarmEditActivity_.intent(app()).grpId(grpId).get()).setup().get();
        Wait.until(() -> "疗程".equals(((EditText) screen.findViewById(R.id.add_remind_memo)).getText().toString()));
        ListView times = screen.findViewById(R.id.pharmacy_add_time);
        // Row 1 is the second distinct time, 19:22; the editor lists each time once though the
        // group holds it on both days.
        times.getAdapter().getView(1, null, times).findViewById(R.id.item_adv_add_time).performClick();
        pickTime(19, 30);
        shadowOf(screen).clickMenuItem(R.id.action_my_save);
        Wait.until(screen::isFinishing);
        List<String> saved = new ArrayList<>();
        for (JsonElement alarm : JsonParser.parseString(Rem.call("GET", "/alarm/hos/mec/detail?grpId=" + grpId, null)).getAsJsonObject()
                .getAsJsonObject("body").getAsJsonObject("group").getAsJsonArray("alarms")) {
            saved.add(alarm.getAsJsonObject().get("almTime").getAsString());
        }
        // Sorting removes the dependence on the server's order; both 19:22 alarms must become
        // 19:30 and both 07:11 alarms must stay.
        Collections.sort(saved);
        assertEquals(Arrays.asList("07:11", "07:11", "19:30", "19:30"), saved);
    }
}
