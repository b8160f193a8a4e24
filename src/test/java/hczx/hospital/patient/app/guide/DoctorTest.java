/*
 * Drives the doctor directory screen under Robolectric after a session login. The list loads
 * asynchronously, so the tests wait on the adapter's item count rather than on views. The first
 * test loads five doctors and filters them to one with a search term. Clicking that row must start
 * the register-capable web page with its title, URL and a serialized timeout model, and the row's
 * evaluation icon must start the evaluation screen with the doctor model. The second test switches
 * to the nurse tab and checks the page URL of a nurse's row.
 */
package hczx.hospital.patient.app.guide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.view.doctor.DoctorActivity_;
import hczx.hospital.patient.app.view.evaluation.EvaluationActivity_;
import hczx.hospital.patient.app.view.web.WebActivity;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor and nurse directory. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    @Test
    public void doctorsLoadSearchAndOpenTheDoctorsPage() {
        // Logs in before the activity is built, so the session exists when the screen starts
        // loading.
        Session.login();
        DoctorActivity_ activity = Robolectric.buildActivity(DoctorActivity_.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.doctor_list_view);
        // Five is the full unfiltered directory. Polling the count lets the asynchronous load
        // finish.
        Wait.until(() -> Rows.count(list) == 5);

        ((EditText) activity.findViewById(R.id.et_doctor_search)).setText("骨折");
        // The search re-queries the same list, so the wait below expects that list to shrink to a
        // single match.
        activity.findViewById(R.id.btn_doctor_search).performClick();
        Wait.until(() -> Rows.count(list) == 1);
        // This is a freshly created and bound view, not the attached one, but clicks still run the
        // adapter's listeners.
        View row = Rows.row(list, 0);
        assertEquals("陈明", ((TextView) row.findViewById(R.id.doctors_name)).getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        row.performClick();
        // Peeking does not consume the intent, so the get below still receives it once the click's
        // start has happened.
        Wait.until(() -> shadow.peekNextStartedActivity() != null);
        Intent page = shadow.getNextStartedActivity();
        assertEquals(WebForRegisterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("陈明", page.getStringExtra(WebActivity.KEY_TITLE));
        // The doctor id in the URL and the login name in the timeout model both belong to this one
        // matched row.
        assertTrue(page.getStringExtra(WebActivity.KEY_URL).endsWith("/page/doctor?doctorId=d03"));
        assertEquals("doc0003", ((TimeOutModel) page.getSerializableExtra(WebForRegisterActivity.KEY_TIME)).getLoginName());

        // No wait here: the test reads the next intent at once, so the evaluation icon must start
        // its screen synchronously.
        row.findViewById(R.id.doc_eva_iv).performClick();
        Intent eva = shadow.getNextStartedActivity();
        assertEquals(EvaluationActivity_.class.getName(), eva.getComponent().getClassName());
        assertEquals("d03", ((DoctorModel) eva.getSerializableExtra("doctorModel")).getId());
    }

    @Test
    public void nurseTabLoadsNursesAndOpensTheirPage() {
        Session.login();
        DoctorActivity_ activity = Robolectric.buildActivity(DoctorActivity_.class).setup().get();
        // Lets the initial doctor load finish before switching, so the count awaited below comes
        // from the nurse list.
        Wait.settle();
        // On this screen the view with id pay_all_layout acts as the nurse tab.
        activity.findViewById(R.id.pay_all_layout).performClick();
        Wait.settle();
        RecyclerView list = activity.findViewById(R.id.doctor_list_view);
        Wait.until(() -> Rows.count(list) == 2);
        // Position 1 is the second of the two nurses; the URL assertion below expects its id n02.
        View row = Rows.row(list, 1);
        assertEquals("吴丽", ((TextView) row.findViewById(R.id.doctors_name)).getText().toString());
        row.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebForRegisterActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra(WebActivity.KEY_URL).endsWith("/page/doctor?doctorId=n02"));
    }
}
