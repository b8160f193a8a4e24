/*
 * Checks the main screen's Messages tab, child 2 of the bottom bar. It reads the revisit counter,
 * posts a revisit notice, switches tabs away and back, and expects the counter to grow by one. It
 * then checks that each notice row starts its own list activity.
 */
package hczx.hospital.patient.app.notices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.medprint.NoticeMedPrintActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.paper.NoticePaperActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.review.NoticeReviewActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.system.NoticeSystemActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Messages tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @Test
    public void countersComeFromTheServerAndEachRowOpensItsList() {
        Session.login();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        bar.getChildAt(2).performClick();
        // The counter starts empty and is filled later, so the test waits for text before parsing
        // it as a number.
        TextView review = main.findViewById(R.id.iv_revisit_notify);
        Wait.until(() -> review.getText().length() > 0);
        int before = Integer.parseInt(review.getText().toString());

        // A "rew" notice adds one unread revisit notice for the logged-in phone.
        HospitalServer.shared().sendNotice(Session.PHONE, "rew", "docId", "d01", "docName", "王建国", "revId", "REV0001", "revOffName", "内科");
        // Switching to tab 0 and back to tab 2 is how the counters are reloaded here; the test
        // then waits for the old value plus one, for example 3 becoming 4.
        bar.getChildAt(0).performClick();
        bar.getChildAt(2).performClick();
        Wait.until(() -> review.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(View.VISIBLE, review.getVisibility());

        main.findViewById(R.id.btn_system_message).performClick();
        // getNextStartedActivity removes the intent it returns, so each check after a click sees
        // only the activity that this click started.
        assertEquals(NoticeSystemActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.layout_subsequentvisit_remind).performClick();
        assertEquals(NoticeReviewActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.layout_followup_question).performClick();
        assertEquals(NoticePaperActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.layout_medprint).performClick();
        assertEquals(NoticeMedPrintActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
