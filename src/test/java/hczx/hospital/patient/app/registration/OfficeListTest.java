/*
 * Walks from the home screen's register button to the department list and checks it. The offices
 * must be grouped under letter headers, and a touch on the side letter bar must jump to a letter.
 * A tap on an office must open its doctors, the menu must open the member's registrations and the
 * phone line must start a dial.
 */
package hczx.hospital.patient.app.registration;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.office.OfficeListActivity_;
import hczx.hospital.patient.app.view.officedoctor.OfficeDoctorActivity_;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfficeListTest {

    @Test
    public void departmentListJumpsByLetterAndOpensDoctors() {
        Session.login();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Wait.settle();
        main.findViewById(R.id.btn_register).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(OfficeListActivity_.class.getName(), home.getComponent().getClassName());
        OfficeListActivity_ activity = Robolectric.buildActivity(OfficeListActivity_.class, home).setup().get();
        ListView list = activity.findViewById(R.id.list_view_office);
        Wait.until(() -> list.getAdapter().getCount() > 0);
        // letter headers between the offices: E 儿科, N 内科, W 外科, Y 眼科
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("W", ((OfficeModel) list.getAdapter().getItem(4)).getPy());

        View bar = activity.findViewById(R.id.slide_bar);
        // The bar has 26 equal letter bands, so 22.5/26 of its height is the middle of the 23rd
        // band, W, whose header sits at position 4.
        float y = bar.getHeight() * (22.5f / 26);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough for the bar to move the list's selection.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        assertEquals(4, list.getSelectedItemPosition());

        // Position 5 is 外科, the office under the W header.
        shadowOf(list).performItemClick(5);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficeDoctorActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("外科", ((OfficeModel) next.getSerializableExtra("officeModel")).getOfficeName());

        shadowOf(activity).clickMenuItem(R.id.open_my_register);
        assertEquals(RegistrationListActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.telephone_consult_tv).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:1008611", next.getDataString());
    }
}
