/*
 * Tests for two notice lists, medical-record print notices and record-upload notices. Each test
 * posts a notice through HospitalServer for Session.PHONE, opens the list and finds the row with
 * Lists. It then either opens the row, checking the started intent and that the unread mark goes
 * away, or deletes the row with a long press.
 */
package hczx.hospital.patient.app.notices;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.view.main.mess.notice.medprint.NoticeMedPrintActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.medreport.NoticeMedReportActivity_;
import hczx.hospital.patient.app.view.mymedreport.detail.MyMedreportDetailActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medical-record print notices and record-upload notices. */
@RunWith(RobolectricTestRunner.class)
public class MedNoticeTest {

    /**
     * Each call builds a new NoticeMedPrintActivity_, so the list is loaded again; Lists.waitRead
     * depends on this to see the read state.
     */
    private static RecyclerView prints() {
        return Robolectric.buildActivity(NoticeMedPrintActivity_.class).setup().get().findViewById(R.id.rv);
    }

    private static RecyclerView uploads() {
        return Robolectric.buildActivity(NoticeMedReportActivity_.class).setup().get().findViewById(R.id.rv);
    }

    private static void sendPrint(String title) {
        // The print notice is sent with type "print", followed by name/value pairs for the title,
        // the content and "_regId".
        HospitalServer.shared().sendNotice(Session.PHONE, "print", "title", title, "content", "请到病案室领取。", "_regId", "REG0001");
    }

    private static void sendUpload(String doctor) {
        // The upload notice is sent with type "med", the doctor's name and medId "MED0001".
        HospitalServer.shared().sendNotice(Session.PHONE, "med", "docName", doctor, "medId", "MED0001");
    }

    @Test
    public void openingAPrintNoticeMarksItReadAndShowsItsPage() {
        Session.login();
        sendPrint("出院小结打印完成");
        RecyclerView rv = prints();
        View row = Lists.waitRow(rv, R.id.tv_title, "出院小结打印完成");
        // A new notice starts with its tv_unread mark visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread).getVisibility());
        row.performClick();
        // The list's context is the activity hosting it, which is why it can be cast to reach the
        // activity's started intents.
        Intent open = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(WebviewActivity_.class.getName(), open.getComponent().getClassName());
        // The WebviewActivity_ URL must end with the report page carrying the notice's "_regId"
        // value as its id.
        assertTrue(open.getStringExtra("url").endsWith("/page/report?id=REG0001"));
        Lists.waitRead(MedNoticeTest::prints, R.id.tv_title, "出院小结打印完成", R.id.tv_unread);
    }

    @Test
    public void aLongPressDeletesAPrintNotice() {
        Session.login();
        sendPrint("检验单打印完成");
        Lists.delete(prints(), R.id.tv_title, "检验单打印完成");
    }

    @Test
    public void openingAnUploadNoticeMarksItReadAndOpensTheRecord() {
        Session.login();
        sendUpload("赵敏");
        RecyclerView rv = uploads();
        // Upload rows are matched on tv_tips, whose whole text must equal the doctor name that was
        // sent.
        View row = Lists.waitRow(rv, R.id.tv_tips, "赵敏");
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_notice).getVisibility());
        row.performClick();
        Intent open = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(MyMedreportDetailActivity_.class.getName(), open.getComponent().getClassName());
        // The medId from the notice is passed on unchanged to the record detail.
        assertEquals("MED0001", open.getStringExtra("medId"));
        // The unread mark here is img_notice, not tv_unread as in the print list.
        Lists.waitRead(MedNoticeTest::uploads, R.id.tv_tips, "赵敏", R.id.img_notice);
    }

    @Test
    public void aLongPressDeletesAnUploadNotice() {
        Session.login();
        sendUpload("钱枫");
        Lists.delete(uploads(), R.id.tv_tips, "钱枫");
    }
}
