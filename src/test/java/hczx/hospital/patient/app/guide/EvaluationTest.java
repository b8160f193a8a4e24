/*
 * Submits two evaluations of the same directory doctor, one without an attitude tag and one with a
 * tag. It then opens the Me tab's evaluation list and checks that the newest entry comes first,
 * with its content, doctor name, tag text and score. Appending System.nanoTime makes each content
 * unique, so entries left on the shared server by earlier runs cannot satisfy the assertions.
 * evaluate builds the evaluation activity from the intent the directory started, so the doctor
 * reaches that screen only through the intent.
 */
package hczx.hospital.patient.app.guide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.doctor.DoctorActivity_;
import hczx.hospital.patient.app.view.doctoreva.DoctorEvaluationActivity_;
import hczx.hospital.patient.app.view.evaluation.EvaluationActivity_;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluate a doctor, my evaluations (Me tab) list it. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Reads a TextView's text under any root, whether a decor view or a bound row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Gives 刘芳 (the directory's row 3) four stars, the attitude tag at that position (none when negative) and the text. */
    private static void evaluate(DoctorActivity_ doctors, int attitude, String content) {
        // Row 3 is built through the adapter. Clicking its evaluation icon queues the intent that
        // the next statement consumes.
        Rows.row(doctors.findViewById(R.id.doctor_list_view), 3).findViewById(R.id.doc_eva_iv).performClick();
        EvaluationActivity_ eva = Robolectric.buildActivity(EvaluationActivity_.class,
                shadowOf(doctors).getNextStartedActivity()).setup().get();
        assertEquals("刘芳", text(eva.getWindow().getDecorView(), R.id.docName_tv));
        ((RatingBar) eva.findViewById(R.id.ratingbar)).setRating(4);
        // The score label follows the rating bar, so a rating of 4 must show as "4.0".
        assertEquals("4.0", text(eva.getWindow().getDecorView(), R.id.eva_points_tv));
        // A negative position skips the tag tap; the list then shows an empty tag for that
        // evaluation.
        if (attitude >= 0) {
            shadowOf((GridView) eva.findViewById(R.id.gridview)).performItemClick(attitude);
        }
        ((EditText) eva.findViewById(R.id.et_evaluation)).setText(content);
        shadowOf(eva).clickMenuItem(R.id.eva_release);
        // Submission is asynchronous. The activity finishing marks success, and only after that is
        // the confirmation toast checked.
        Wait.until(eva::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluationReachesTheServerAndMyEvaluationsListIt() {
        Session.login();
        DoctorActivity_ doctors = Robolectric.buildActivity(DoctorActivity_.class).setup().get();
        RecyclerView list = doctors.findViewById(R.id.doctor_list_view);
        Wait.until(() -> Rows.count(list) == 5);
        // The nanoTime suffix keeps the untagged content distinct from every other evaluation on
        // the server.
        String untagged = "未选态度 " + System.nanoTime();
        evaluate(doctors, -1, untagged);
        String content = "耐心细致 " + System.nanoTime();
        // Grid position 1 is expected to appear in the list as the attitude text asserted below.
        evaluate(doctors, 1, content);

        // The generated intent builder opens the main activity directly on the USER tab.
        Intent intent = MainActivity_.intent(RuntimeEnvironment.getApplication()).selectTabIndex(MainActivity.USER).get();
        MainActivity main = Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
        Wait.settle();
        main.findViewById(R.id.layout_evaluate).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(DoctorEvaluationActivity_.class.getName(), mine.getComponent().getClassName());
        DoctorEvaluationActivity_ evaluations = Robolectric.buildActivity(DoctorEvaluationActivity_.class, mine).setup().get();
        RecyclerView rv = evaluations.findViewById(R.id.rv);
        Wait.until(() -> Rows.count(rv) > 0);
        View row = Rows.row(rv, 0);
        // Row 0 holds the second, tagged evaluation and row 1 the first, so the list puts the
        // newest first.
        assertEquals(content, text(row, R.id.tv_con));
        assertEquals("刘芳", text(row, R.id.tv_name));
        assertEquals("认真严谨", text(row, R.id.eva_att));
        assertEquals("4.0分", text(row, R.id.tv_score));
        assertTrue(row.findViewById(R.id.tv_check).getVisibility() != View.VISIBLE);
        View plain = Rows.row(rv, 1);
        assertEquals(untagged, text(plain, R.id.tv_con));
        // An evaluation made without a tag shows an empty attitude label, not a placeholder.
        assertEquals("", text(plain, R.id.eva_att));
    }
}
