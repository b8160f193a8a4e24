/*
 * Tests the doctor's slot screen, reached by tapping the first doctor of 内科 on the department
 * screen as open does. A slot tapped on another day must fill in the price, enable the next button
 * and hand the slip screen the office, doctor, date, timeId, time, card and price. For today no
 * tap is needed: the screen chooses the first free slot of the day and sends it with noon 1 and an
 * empty time.
 */
package hczx.hospital.patient.app.registration;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.officedoctor.OfficeDoctorActivity_;
import hczx.hospital.patient.app.view.queue.doctor.QueueDoctorActivity_;
import hczx.hospital.patient.app.view.startregistrationinfo.StartRegistrationInfoActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QueueDoctorTest {

    /** Opens 内科 on the day (null: today) and taps 王建国, as the department screen does. */
    static QueueDoctorActivity_ open(Calendar day) {
        // Reuses OfficeDoctorTest's opener and day picker. The department must list two doctors,
        // and the first row is tapped.
        OfficeDoctorActivity_ office = OfficeDoctorTest.open("101", "内科");
        if (day != null) {
            OfficeDoctorTest.pick(office.findViewById(R.id.calendar_weekly), day);
        }
        ListView list = office.findViewById(R.id.office_doctor_list_view);
        Wait.until(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).performClick();
        Intent intent = shadowOf(office).getNextStartedActivity();
        // The activity is built from the intent the department screen started, so it gets the same
        // extras as in the app.
        return Robolectric.buildActivity(QueueDoctorActivity_.class, intent).setup().get();
    }

    /** Taps the slot at the position of the grid. */
    static void tap(RecyclerView grid, int position) {
        Rows.row(grid, position).performClick();
    }

    @Test
    public void slotOfAnotherDayCarriesEverythingToTheSlip() {
        Session.login();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        QueueDoctorActivity_ activity = open(day);
        RecyclerView am = activity.findViewById(R.id.rv);
        RecyclerView pm = activity.findViewById(R.id.rv1);
        // Waits on the afternoon list because it fills after the screen opens. On that day the
        // morning holds 8 slots and the afternoon 6.
        Wait.until(() -> pm.getAdapter().getItemCount() == 6);
        assertEquals(8, am.getAdapter().getItemCount());
        assertEquals("(14:00-17:00)", ((TextView) activity.findViewById(R.id.tv_time_pm)).getText().toString());
        assertEquals("王建国", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // Next stays disabled until a slot is chosen.
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());

        tap(pm, 1);
        assertEquals("¥ 30.00", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(activity.findViewById(R.id.btn_next).isEnabled());
        activity.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartRegistrationInfoActivity_.class.getName(), next.getComponent().getClassName());
        String date = CalendarUtils.toyyyyMMddString(day);
        assertEquals("101", next.getStringExtra("officeId"));
        assertEquals("d01", next.getStringExtra("docId"));
        assertEquals(date, next.getStringExtra("date"));
        // The timeId joins doctor, date and half-day with underscores; 2 marks the afternoon,
        // matching the tapped pm slot at 14:30.
        assertEquals("d01_" + date + "_2", next.getStringExtra("timeId"));
        assertEquals("14:30", next.getStringExtra("dayTime"));
        assertEquals("100200300", next.getStringExtra("cardNo"));
        assertEquals("张三", next.getStringExtra("cardName"));
        assertEquals("30.00", next.getStringExtra("price"));
        assertEquals("1800", next.getStringExtra("restSec"));
    }

    @Test
    public void todayTakesTheFirstFreeSlotOfTheDay() {
        Session.login();
        QueueDoctorActivity_ activity = open(null);
        // Today's screen enables next on its own once it picks the first free slot, so the test
        // only waits.
        Wait.until(() -> activity.findViewById(R.id.btn_next).isEnabled());
        assertEquals("¥ 30.00", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        String today = CalendarUtils.toyyyyMMddString(Calendar.getInstance());
        assertEquals("d01_" + today + "_1", next.getStringExtra("timeId"));
        // An empty dayTime with noon 1 leaves the exact slot to the server, as Members.register
        // does.
        assertEquals("", next.getStringExtra("dayTime"));
    }
}
