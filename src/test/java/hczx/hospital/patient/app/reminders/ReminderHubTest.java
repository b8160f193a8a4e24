/*
 * Checks the way into the reminder screens and the advice list. The first test walks from the home
 * screen to the reminder hub. It follows each of the hub's three rows only as far as the started
 * intent. It then checks that the hub menu's checkbox is stored through PrefUtils and shown again.
 * The second test loads the member's advices, toggles one and opens its groups.
 */
package hczx.hospital.patient.app.reminders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.alarmclock.AlarmClockActivity_;
import hczx.hospital.patient.app.view.alarmclock.customwarn.CustomWarnActivity_;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.DoctorAlarmClockActivity_;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.MedAlarmActivity_;
import hczx.hospital.patient.app.view.alarmclock.reviewalarm.ReviewAlarmClockActivity_;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static hczx.hospital.patient.app.reminders.Rem.assertStarted;
import static hczx.hospital.patient.app.reminders.Rem.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderHubTest {

    /** Home "智能提醒" opens the hub; its rows open the three kinds; the menu's checkbox is kept. */
    @Test
    public void homeOpensHubWithItsThreeKindsAndKeptMenuChoice() {
        Session.login();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Wait.settle();
        // Settling first lets the home screen finish its start-up work before the click.
        main.findViewById(R.id.layout_intelligent_reminder).performClick();
        Intent hubIntent = shadowOf(main).getNextStartedActivity();
        assertStarted(AlarmClockActivity_.class, hubIntent);

        AlarmClockActivity_ hub = Robolectric.buildActivity(AlarmClockActivity_.class, hubIntent).setup().get();
        hub.findViewById(R.id.medicine_alarm_item).performClick();
        assertStarted(DoctorAlarmClockActivity_.class, shadowOf(hub).getNextStartedActivity());
        hub.findViewById(R.id.revisit_alarm_item).performClick();
        assertStarted(ReviewAlarmClockActivity_.class, shadowOf(hub).getNextStartedActivity());
        hub.findViewById(R.id.custom_alarm_item).performClick();
        assertStarted(CustomWarnActivity_.class, shadowOf(hub).getNextStartedActivity());

        // The stored choice is reset to "0" first, so the checkbox starts unchecked whatever an
        // earlier run left behind.
        PrefUtils.saveMenu(hub, "0");
        shadowOf(hub).clickMenuItem(R.id.change_adv_alarm);
        CheckBox box = Rem.dialog().findViewById(R.id.item_menu_checkbox);
        assertEquals(false, box.isChecked());
        box.performClick();
        // The checkbox writes "1" as soon as it is clicked, before the dialog is confirmed.
        assertEquals("1", PrefUtils.loadMenu(hub));
        // Confirming closes the dialog; opening the menu again must read the stored "1" back as
        // checked.
        Rem.dialog().findViewById(R.id.item_menu_true).performClick();
        shadowOf(hub).clickMenuItem(R.id.change_adv_alarm);
        assertEquals(true, ((CheckBox) Rem.dialog().findViewById(R.id.item_menu_checkbox)).isChecked());
    }

    /** The default card's advices with their switch; a row opens its alarm groups. */
    @Test
    public void adviceListSwitchesAndOpensItsGroups() {
        Session.login();
        DoctorAlarmClockActivity_ screen = Robolectric.buildActivity(DoctorAlarmClockActivity_.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The seeded data gives exactly one advice, so the test waits until that single row has
        // loaded.
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);
        View advice = row(rv, 0);
        assertEquals("内科", ((TextView) advice.findViewById(R.id.item_adv_office)).getText().toString());
        assertEquals("王建国", ((TextView) advice.findViewById(R.id.item_adv_doctor)).getText().toString());

        advice.findViewById(R.id.btn_on).performClick();
        // The new switch state arrives asynchronously, so the test polls freshly bound rows until
        // the other button shows.
        Wait.until(() -> row(rv, 0).findViewById(R.id.btn_off).getVisibility() == View.VISIBLE);
        row(rv, 0).findViewById(R.id.btn_off).performClick();
        Wait.until(() -> row(rv, 0).findViewById(R.id.btn_on).getVisibility() == View.VISIBLE);

        row(rv, 0).performClick();
        Intent groups = shadowOf(screen).getNextStartedActivity();
        assertStarted(MedAlarmActivity_.class, groups);
        // The row passes its advice id as advId, the extra the group list loads by.
        assertEquals("ADV0001", groups.getStringExtra("advId"));
    }
}
