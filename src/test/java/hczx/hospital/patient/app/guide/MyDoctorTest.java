/*
 * Logs in and opens the followed-doctors list, which must hold one doctor with name and office.
 * The row's head image is awaited until a loaded photo replaces the default. Clicking the row
 * starts the doctor's web page with title and URL. The consult button starts the chat screen, with
 * the doctor's login name as target, and also finishes the list activity.
 */
package hczx.hospital.patient.app.guide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.im.ChattingFragment;
import hczx.hospital.patient.app.view.mydoctor.MyDoctorActivity_;
import hczx.hospital.patient.app.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My followed doctors, their page and asking them. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorTest {

    @Test
    public void followedDoctorOpensTheirPageAndAsks() {
        Session.login();
        MyDoctorActivity_ activity = Robolectric.buildActivity(MyDoctorActivity_.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_doctor_list_view);
        // The followed list loads asynchronously, so the wait ends only when exactly one row is
        // present.
        Wait.until(() -> Rows.count(list) == 1);
        View row = Rows.row(list, 0);
        assertEquals("王建国", ((TextView) row.findViewById(R.id.tv_doctor_name)).getText().toString());
        assertEquals("内科", ((TextView) row.findViewById(R.id.tv_office)).getText().toString());
        // The doctor's photo (a wide picture) takes the place of the square default head.
        ImageView head = row.findViewById(R.id.doctor_head_iv);
        // The drawable is polled because the photo arrives asynchronously; the null check comes
        // first so reading its size cannot throw.
        Wait.until(() -> head.getDrawable() != null
                && head.getDrawable().getIntrinsicWidth() > head.getDrawable().getIntrinsicHeight());

        ShadowActivity shadow = shadowOf(activity);
        row.performClick();
        // Peeking waits for the page start without consuming the intent read next.
        Wait.until(() -> shadow.peekNextStartedActivity() != null);
        Intent page = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("王建国", page.getStringExtra(WebActivity.KEY_TITLE));
        assertTrue(page.getStringExtra(WebActivity.KEY_URL).endsWith("/page/doctor?doctorId=d01"));

        // The consult start is read without waiting, so this button must start the chat
        // synchronously.
        row.findViewById(R.id.button_consult).performClick();
        Intent chat = shadow.getNextStartedActivity();
        assertEquals(ChattingFragment.class.getName(), chat.getComponent().getClassName());
        assertEquals("doc0001", chat.getStringExtra("targetId"));
        // Consulting also finishes the followed-doctors list.
        assertTrue(activity.isFinishing());
    }
}
