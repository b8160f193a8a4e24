/*
 * Covers the register-capable web page reached two ways. From the office introduction list, the
 * office page hides the evaluation bar and has a register menu item that starts the office's
 * doctor list. From the directory, a doctor's page shows a paid consultation bar priced by the
 * server and a register item that starts the queue for the doctor's office. The last test pays
 * through the consultation screen and marks the newest server order paid directly. It then reopens
 * the same doctor's page and finds the price hidden and the bar opening the chat.
 */
package hczx.hospital.patient.app.guide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.view.doctor.DoctorActivity_;
import hczx.hospital.patient.app.view.im.ChattingFragment;
import hczx.hospital.patient.app.view.officedoctor.OfficeDoctorActivity_;
import hczx.hospital.patient.app.view.officeintro.OfficeIntroActivity_;
import hczx.hospital.patient.app.view.paycons.PayConsActivity_;
import hczx.hospital.patient.app.view.queue.doctor.QueueDoctorActivity_;
import hczx.hospital.patient.app.view.web.WebActivity;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;
import hczx.hospital.patient.app.wxapi.WXPayEntryActivity;

import hospitalserver.HospitalServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Office introductions and the doctor's or office's page with its register and consult actions. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

    /**
     * Settles first, because the web view is given its URL after setup; then it reads the last
     * loaded URL.
     */
    private static String loaded(WebForRegisterActivity page) {
        Wait.settle();
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Each call builds a fresh directory, waits for all five rows, clicks the row and builds the
     * page from the started intent. Because the page is rebuilt each time, a later call reflects
     * the server's current state.
     */
    private static WebForRegisterActivity doctorPage(int row) {
        DoctorActivity_ doctors = Robolectric.buildActivity(DoctorActivity_.class).setup().get();
        RecyclerView list = doctors.findViewById(R.id.doctor_list_view);
        Wait.until(() -> Rows.count(list) == 5);
        ShadowActivity shadow = shadowOf(doctors);
        Rows.row(list, row).performClick();
        Wait.until(() -> shadow.peekNextStartedActivity() != null);
        return Robolectric.buildActivity(WebForRegisterActivity.class, shadow.getNextStartedActivity()).setup().get();
    }

    @Test
    public void officeIntroductionOpensTheOfficePageWhoseMenuRegisters() {
        OfficeIntroActivity_ activity = Robolectric.buildActivity(OfficeIntroActivity_.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view_office);
        // Eight offices are expected; per the URL asserted below, item 5 is office 102.
        Wait.until(() -> list.getAdapter().getCount() == 8);
        ShadowActivity shadow = shadowOf(activity);
        // The shadow's performItemClick invokes the list's item click listener, as a tap would.
        shadowOf(list).performItemClick(5);
        Wait.until(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("外科介绍", intent.getStringExtra(WebActivity.KEY_TITLE));

        WebForRegisterActivity page = Robolectric.buildActivity(WebForRegisterActivity.class, intent).setup().get();
        assertTrue(loaded(page).endsWith("/page/office?officeId=102&type=1"));
        // The office page hides the consultation bar that doctor pages show.
        assertEquals(View.GONE, page.findViewById(R.id.layout_evaluation).getVisibility());
        assertTrue(((Toolbar) page.findViewById(R.id.toolbar)).getMenu().findItem(R.id.examination_register).isVisible());
        shadowOf(page).clickMenuItem(R.id.examination_register);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OfficeDoctorActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("102", ((OfficeModel) next.getSerializableExtra("officeModel")).getOfficeId());
    }

    @Test
    public void doctorPageOffersPaidConsultationAndRegistration() {
        Session.login();
        WebForRegisterActivity page = doctorPage(0);
        assertTrue(loaded(page).endsWith("/page/doctor?doctorId=d01"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_evaluation).getVisibility());
        // The price label wraps the server's price of 20 in the format shown.
        assertEquals("（咨询费：¥20.00）", ((TextView) page.findViewById(R.id.web_price)).getText().toString());
        page.findViewById(R.id.layout_evaluation).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayConsActivity_.class.getName(), pay.getComponent().getClassName());
        // The "flage" extra is "2" when started from the doctor page; ConsultTest expects "1" when
        // the start comes from a conversation.
        assertEquals("2", pay.getStringExtra("flage"));

        shadowOf(page).clickMenuItem(R.id.examination_register);
        Intent queue = shadowOf(page).getNextStartedActivity();
        assertEquals(QueueDoctorActivity_.class.getName(), queue.getComponent().getClassName());
        // The register action passes an office model carrying the doctor's office name.
        assertEquals("内科", ((OfficeModel) queue.getSerializableExtra("officeModel")).getOfficeName());
    }

    @Test
    public void paidConsultationOpensTheChat() {
        Session.login();
        // Row 4 is the last of the five doctors, whose chat target is doc0005.
        WebForRegisterActivity page = doctorPage(4);
        page.findViewById(R.id.layout_evaluation).performClick();
        PayConsActivity_ pay = Robolectric.buildActivity(PayConsActivity_.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.confirm_btn).performClick();
        // WeChat (the stand-in) answers unpaid through the app's WXPayEntryActivity; then the payer pays
        Wait.until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The pay screen starts WXPayEntryActivity, but this test never builds it, so only the
        // server's order list decides the outcome.
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The newest order is last in the server's list; markPaid returns true when it found and
        // updated that order.
        List<String> orders = HospitalServer.shared().orders();
        assertTrue(HospitalServer.shared().markPaid(orders.get(orders.size() - 1)));

        // Rebuilding the page makes it fetch the doctor's consultation state after the payment.
        page = doctorPage(4);
        assertEquals(View.GONE, page.findViewById(R.id.web_price).getVisibility());
        // Once paid, the bar reads as free and opens the chat instead of the pay screen.
        assertEquals("免费咨询", ((TextView) page.findViewById(R.id.web_btn_tv)).getText().toString());
        page.findViewById(R.id.layout_evaluation).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChattingFragment.class.getName(), chat.getComponent().getClassName());
        assertEquals("doc0005", chat.getStringExtra("targetId"));
    }
}
