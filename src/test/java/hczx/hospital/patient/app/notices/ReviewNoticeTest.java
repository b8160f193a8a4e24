/*
 * Tests for revisit notices and "my revisits". A "rew" notice is posted; its row text is built
 * from the office name, and opening it leads to a detail screen. The detail loads the revisit's
 * data, and its button starts the revisit alarm screen for the same revId. Other tests cover
 * deleting a notice with a long press and opening a revisit from the Me tab.
 */
package hczx.hospital.patient.app.notices;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.alarmclock.reviewalarm.ReviewAlarmClockActivity_;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.review.NoticeReviewActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.review.detail.NoticeReviewDetailActivity_;
import hczx.hospital.patient.app.view.myreview.MyReviewActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Revisit notices, the revisit detail and my revisits. */
@RunWith(RobolectricTestRunner.class)
public class ReviewNoticeTest {

    private static RecyclerView list() {
        return Robolectric.buildActivity(NoticeReviewActivity_.class).setup().get().findViewById(R.id.rv);
    }

    private static void send(String office) {
        // Only the office name changes between tests; every notice refers to revisit "REV0001"
        // with doctor "d01".
        HospitalServer.shared().sendNotice(Session.PHONE, "rew", "docId", "d01", "docName", "王建国",
                "revId", "REV0001", "revOffName", office);
    }

    @Test
    public void openingANoticeMarksItReadAndShowsTheRevisitWhoseButtonSetsItsReminder() {
        Session.login();
        send("眼科");
        RecyclerView rv = list();
        // The row text is "您收到一份", then the office sent, then "复诊提醒！"; for "眼科" that gives
        // "您收到一份眼科复诊提醒！".
        View row = Lists.waitRow(rv, R.id.tv_content, "您收到一份眼科复诊提醒！");
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_notice).getVisibility());
        row.performClick();
        Intent open = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(NoticeReviewDetailActivity_.class.getName(), open.getComponent().getClassName());

        NoticeReviewDetailActivity_ detail = Robolectric.buildActivity(NoticeReviewDetailActivity_.class, open).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The detail's title is "内科" even though the notice was sent with "眼科". The detail shows
        // revisit REV0001's own data, and that data arrives later, so the title is polled.
        Wait.until(() -> Lists.text(screen, R.id.tv_title).equals("内科"));
        assertEquals("服药一周后复查血常规", Lists.text(screen, R.id.tv_content));
        assertEquals("复诊前请空腹", Lists.text(screen, R.id.tv_promt));
        // The cycle text joins the every string, "1" and the week_one_time string.
        assertEquals(detail.getString(R.string.every) + "1" + detail.getString(R.string.week_one_time), Lists.text(screen, R.id.tv_cycle));
        screen.findViewById(R.id.btn).performClick();
        Intent alarm = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReviewAlarmClockActivity_.class.getName(), alarm.getComponent().getClassName());
        // The alarm screen gets the same revId as the notice.
        assertEquals("REV0001", alarm.getStringExtra("revId"));

        // The read check runs after the detail was shown, on a newly opened list.
        Lists.waitRead(ReviewNoticeTest::list, R.id.tv_content, "您收到一份眼科复诊提醒！", R.id.img_notice);
    }

    @Test
    public void aLongPressDeletesTheNotice() {
        Session.login();
        send("皮肤科");
        Lists.delete(list(), R.id.tv_content, "您收到一份皮肤科复诊提醒！");
    }

    @Test
    public void myRevisitsFromTheMeTabOpenTheRevisit() {
        Session.login();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        Wait.settle();
        main.findViewById(R.id.layout_myrevisit).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyReviewActivity_.class.getName(), mine.getComponent().getClassName());

        MyReviewActivity_ reviews = Robolectric.buildActivity(MyReviewActivity_.class, mine).setup().get();
        RecyclerView rv = reviews.findViewById(R.id.rv);
        // "内科复诊" is on the server's list of revisits for this user without any notice being sent.
        View row = Lists.waitRow(rv, R.id.tv_title, "内科复诊");
        row.performClick();
        Intent open = shadowOf(reviews).getNextStartedActivity();
        assertEquals(NoticeReviewDetailActivity_.class.getName(), open.getComponent().getClassName());
        assertEquals("REV0001", open.getStringExtra("revId"));
        // Only the presence of docId is checked, not its value.
        assertTrue(open.hasExtra("docId"));
    }
}
