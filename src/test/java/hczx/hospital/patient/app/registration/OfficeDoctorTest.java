/*
 * Robolectric tests of a department's doctor screen. open starts the screen for a department,
 * after finds a coming day on which 外科's doctor works or does not, and pick clicks that day on the
 * week strip by searching the view tree for a clickable view tagged with a matching Calendar. The
 * first test checks the empty list, the filled list and both taps on a row. The second test checks
 * that a member without a card is sent to add one. QueueDoctorTest reuses open and pick.
 */
package hczx.hospital.patient.app.registration;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;
import hczx.hospital.patient.app.view.officedoctor.OfficeDoctorActivity_;
import hczx.hospital.patient.app.view.queue.doctor.QueueDoctorActivity_;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfficeDoctorTest {

    static OfficeDoctorActivity_ open(String officeId, String officeName) {
        Intent intent = OfficeDoctorActivity_.intent(RuntimeEnvironment.getApplication())
                .officeModel(new OfficeModel(officeId, officeName)).type("1").get();
        // setup runs the activity's lifecycle through resume, so the caller can read its views as
        // soon as this returns.
        return Robolectric.buildActivity(OfficeDoctorActivity_.class, intent).setup().get();
    }

    /** The first day after today on which 陈明 of 外科 (Mondays, Wednesdays, Fridays) works or not. */
    static Calendar after(boolean works) {
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DATE, 1);
        } while (works != (day.get(Calendar.DAY_OF_WEEK) % 2 == 0 && day.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY));
        return day;
    }

    /** Clicks the day on the week strip. */
    static void pick(View root, Calendar day) {
        View found = find(root, day);
        assertNotNull(found);
        found.performClick();
    }

    private static View find(View view, Calendar day) {
        // Only views tagged with a Calendar that also hold a click listener count as day cells.
        // Days are compared by year and day of year, so the time of day on either Calendar doesn't
        // matter.
        if (view.getTag() instanceof Calendar && view.hasOnClickListeners()) {
            Calendar tag = (Calendar) view.getTag();
            if (tag.get(Calendar.YEAR) == day.get(Calendar.YEAR) && tag.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return view;
            }
        }
        // Depth-first search, so the first matching cell in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dayOnWeekStripListsItsDoctorsAndOpensOne() {
        Session.login();
        OfficeDoctorActivity_ activity = open("102", "外科");
        ListView list = activity.findViewById(R.id.office_doctor_list_view);
        View calendar = activity.findViewById(R.id.calendar_weekly);
        Wait.settle();

        // A day off must leave the list empty and show the empty view before a workday is picked.
        pick(calendar, after(false));
        Wait.settle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        Calendar workday = after(true);
        pick(calendar, workday);
        // Waits for exactly one row, the department's only doctor on that day.
        Wait.until(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("陈明", ((TextView) row.findViewById(R.id.doctor_name)).getText().toString());
        assertEquals("副主任医师", ((TextView) row.findViewById(R.id.doctor_level)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueueDoctorActivity_.class.getName(), next.getComponent().getClassName());
        // The started intent must carry the doctor with its times and the picked day; the day is
        // compared by day of year only.
        DoctorTimesModel doctor = (DoctorTimesModel) next.getSerializableExtra("doctorTimesModel");
        assertEquals("d03", doctor.getId());
        assertEquals("20.00", doctor.getTimes().get(0).getPrice());
        assertEquals(workday.get(Calendar.DAY_OF_YEAR), ((Calendar) next.getSerializableExtra("selectedDate")).get(Calendar.DAY_OF_YEAR));

        // Tapping the head picture opens the doctor's web page instead of the queue screen. The
        // test polls with peek because the start may happen later.
        row.findViewById(R.id.doctor_head_iv).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebForRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(WebForRegisterActivity.KEY_URL).endsWith("/page/doctor?doctorId=d03"));
    }

    @Test
    public void patientWithoutCardIsOfferedToAddOne() {
        Members.loginFresh();
        OfficeDoctorActivity_ activity = open("101", "内科");
        // Waits for the alert the screen raises for a member with no medical card, then accepts
        // it.
        AlertDialog dialog = (AlertDialog) Wait.dialog(d -> d instanceof AlertDialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.settle();
        assertEquals(InformationAddActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
