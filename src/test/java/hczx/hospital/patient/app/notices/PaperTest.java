/*
 * Tests for questionnaire notices and "my questionnaires". A "flw" notice is posted, opened and
 * checked to become read. The questionnaire page URL the WebView loads is fetched over HTTP.
 * Answers are submitted straight to the page's form, and the reopened list must then show the
 * questionnaire as answered. A long press deletes a notice.
 */
package hczx.hospital.patient.app.notices;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.paper.NoticePaperActivity_;
import hczx.hospital.patient.app.view.mypaper.MyPaperActivity_;
import hczx.hospital.patient.app.view.mypaperdetail.MyPaperDetailActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questionnaire notices, the questionnaire page and my questionnaires. */
@RunWith(RobolectricTestRunner.class)
public class PaperTest {

    /**
     * A new NoticePaperActivity_ is built on every call, so the list is loaded again.
     */
    private static RecyclerView list() {
        return Robolectric.buildActivity(NoticePaperActivity_.class).setup().get().findViewById(R.id.rv);
    }

    private static void send(String paperName) {
        // Every notice uses the same "_paperId" "PA0001"; only the paper name changes between
        // tests.
        HospitalServer.shared().sendNotice(Session.PHONE, "flw", "docName", "王建国", "paperName", paperName, "_paperId", "PA0001");
    }

    /** What the questionnaire page's form does when sent (form is null: the page is only fetched). */
    private static String page(String url, String form) throws Exception {
        // With a form, setDoOutput makes the connection send a POST whose body is the form encoded
        // as UTF-8; with null, a plain GET is sent.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The request goes out when the input stream is opened. An error status makes
        // getInputStream throw, which fails the test.
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which stops the loop; the bytes are collected and
            // decoded as UTF-8 at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    @Test
    public void openingANoticeMarksItReadAndShowsTheQuestionnairePage() throws Exception {
        Session.login();
        send("出院随访问卷");
        RecyclerView rv = list();
        View row = Lists.waitRow(rv, R.id.tv_content, "出院随访问卷");
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_notice).getVisibility());
        row.performClick();
        Intent open = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(MyPaperDetailActivity_.class.getName(), open.getComponent().getClassName());
        // The questionnaire title passed to the detail equals the notice's paper name.
        assertEquals("出院随访问卷", open.getStringExtra("title"));
        Lists.waitRead(PaperTest::list, R.id.tv_content, "出院随访问卷", R.id.img_notice);

        MyPaperDetailActivity_ paper = Robolectric.buildActivity(MyPaperDetailActivity_.class, open).setup().get();
        Wait.settle();
        assertEquals("出院随访问卷", Lists.text(paper.getWindow().getDecorView(), R.id.toolbar_title));
        String url = shadowOf((WebView) paper.findViewById(R.id.webview)).getLastLoadedUrl();
        // The WebView must have loaded exactly the "url" extra the list passed.
        assertEquals(open.getStringExtra("url"), url);
        // Fetching the same URL must return the questionnaire page, which contains the first
        // question's text.
        assertTrue(page(url, null).contains("您对医生的诊疗服务是否满意？"));
    }

    @Test
    public void aLongPressDeletesTheNotice() {
        Session.login();
        send("用药随访问卷");
        Lists.delete(list(), R.id.tv_content, "用药随访问卷");
    }

    @Test
    public void myQuestionnairesFromTheMeTabShowTheirStateAndOpenThePage() throws Exception {
        Session.login();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        Wait.settle();
        main.findViewById(R.id.layout_myquestion).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPaperActivity_.class.getName(), mine.getComponent().getClassName());
        MyPaperActivity_ papers = Robolectric.buildActivity(MyPaperActivity_.class, mine).setup().get();
        // "门诊满意度调查" is already on the server's list for this user; no notice is sent for it.
        View row = Lists.waitRow(papers.findViewById(R.id.rv), R.id.tv_title, "门诊满意度调查");
        row.performClick();
        Intent open = shadowOf(papers).getNextStartedActivity();
        assertEquals(MyPaperDetailActivity_.class.getName(), open.getComponent().getClassName());

        // The answers are posted to the page's URL as percent-encoded UTF-8 form fields q1 and q2,
        // without going through the WebView.
        page(open.getStringExtra("url"), "q1=%E6%BB%A1%E6%84%8F&q2=15-30%E5%88%86%E9%92%9F");
        // The list is opened again from the same intent, so it reloads after the answers were
        // sent.
        RecyclerView again = Robolectric.buildActivity(MyPaperActivity_.class, mine).setup().get().findViewById(R.id.rv);
        // The row may be missing or still show its old state for a while, so both conditions are
        // polled together.
        Wait.until(() -> {
            View shown = Lists.row(again, R.id.tv_title, "门诊满意度调查");
            return shown != null && Lists.text(shown, R.id.tv_state).equals("已完成");
        });
        // An answered questionnaire shows the label "回复时间:" in tv_type.
        assertEquals("回复时间:", Lists.text(Lists.row(again, R.id.tv_title, "门诊满意度调查"), R.id.tv_type));
    }
}
