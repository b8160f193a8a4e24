/*
 * Exercises the paid-consultation gate in the Messages tab's conversation list. Messages are first
 * sent to doctors through Im so that conversations exist. tapConversation opens the tab once on a
 * shared main activity and taps a row by its latest text. An unpaid doctor raises a dialog whose
 * confirm starts the pay screen with price and source flag, while a free doctor opens the chat.
 * payByWechat makes one payment attempt, marks the newest server order paid when asked, runs the
 * pay entry activity, then pauses and resumes the pay screen, after which the result dialog
 * appears.
 */
package hczx.hospital.patient.app.notices;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.view.im.ChattingFragment;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.paycons.PayConsActivity_;
import hczx.hospital.patient.app.wxapi.WXPayEntryActivity;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The paid-consultation gate of a doctor's conversation and paying for a consultation. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    /**
     * Created by the first tapConversation and reused by later taps. JUnit makes a new instance
     * per test, so each test gets its own.
     */
    private MainActivity_ main;

    /** Opens the Messages tab and taps the conversation whose latest text is this. */
    private void tapConversation(String latest) {
        // The tab is opened only once; later taps reuse the already shown conversation list.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity_.class).setup().get();
            ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
            Wait.settle();
        }
        // The predicate accepts any view, so the first ListView under contact_frame is used.
        ListView list = Im.find(main.findViewById(R.id.contact_frame), ListView.class, v -> true);
        Im.tap(list, Im.row(list, latest));
    }

    /** Waits for the consultation dialog with this message and confirms it; returns it. */
    private static Dialog confirmDialog(String message) {
        AlertDialog dialog = (AlertDialog) Wait.dialog(message);
        // Confirming with the positive button starts the next screen, when the dialog leads to
        // one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the started activity be queued before the caller reads it.
        Wait.settle();
        return dialog;
    }

    @Test
    public void anUnpaidDoctorAsksToPayAndAFreeOneOpensTheChat() {
        Session.login();
        // The assertions below expect doc0001 to require payment and doc0002 to be free.
        Im.send(Im.chat("doc0001"), "王主任，我想咨询用药");
        Im.send(Im.chat("doc0002"), "李医生，化验单看不懂");

        tapConversation("王主任，我想咨询用药");
        confirmDialog(main.getString(R.string.session_dialog_content));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayConsActivity_.class.getName(), pay.getComponent().getClassName());
        // Flag "1" marks a start from a conversation; the doctor page passes "2".
        assertEquals("1", pay.getStringExtra("flage"));
        assertEquals("20.00", ((TimeOutModel) pay.getSerializableExtra("timeOutModel")).getConPrice());

        tapConversation("李医生，化验单看不懂");
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChattingFragment.class.getName(), chat.getComponent().getClassName());
        assertEquals("doc0002", chat.getStringExtra("targetId"));
    }

    /** Pays by WeChat on the screen: the WeChat stand-in answers, then the screen asks the server. */
    private static void payByWechat(ActivityController<PayConsActivity_> pay, boolean paid) {
        // The order count before the attempt lets the wait recognise the new order this click
        // creates.
        int before = HospitalServer.shared().orders().size();
        if (paid) {
            // Arms the next payment to succeed; an unpaid attempt leaves the default outcome.
            WXAPIFactory.letNextPaySucceed();
        }
        pay.get().findViewById(R.id.confirm_btn).performClick();
        // Waits for both the new server order and the pay screen's start of the entry activity.
        Wait.until(() -> HospitalServer.shared().orders().size() > before && shadowOf(pay.get()).peekNextStartedActivity() != null);
        if (paid) {
            List<String> orders = HospitalServer.shared().orders();
            // Only a paid attempt marks its order, so after a failed attempt the server still
            // reports it unpaid.
            HospitalServer.shared().markPaid(orders.get(orders.size() - 1));
        }
        // Building and setting up the entry activity from the pay screen's intent runs its
        // handling of the result.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(pay.get()).getNextStartedActivity()).setup();
        // Pause and resume simulate returning to the pay screen; the callers then wait for the
        // failure or success dialog.
        pay.pause().resume();
    }

    @Test
    public void payingTheConsultationOpensTheChat() {
        Session.login();
        Im.send(Im.chat("doc0003"), "陈医生，骨折后多久能走路");
        tapConversation("陈医生，骨折后多久能走路");
        confirmDialog(main.getString(R.string.session_dialog_content));
        ActivityController<PayConsActivity_> pay = Robolectric.buildActivity(PayConsActivity_.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Wait.settle();
        assertEquals("陈明", Lists.text(pay.get().getWindow().getDecorView(), R.id.cons_doc_name));
        // The price label is the price_tv2 prefix followed by this doctor's price of 15.00.
        assertEquals(pay.get().getString(R.string.price_tv2) + "15.00", Lists.text(pay.get().getWindow().getDecorView(), R.id.cons_doc_price));

        payByWechat(pay, false);
        Dialog failed = confirmDialog(pay.get().getString(R.string.choose_pay_failed));
        // Waits for the failure dialog to close before the next attempt, so the next dialog
        // awaited is a new one.
        Wait.until(() -> !failed.isShowing());

        payByWechat(pay, true);
        confirmDialog(pay.get().getString(R.string.pay_success));
        // Confirming the success dialog starts the chat with this doctor.
        Intent chat = shadowOf(pay.get()).getNextStartedActivity();
        assertEquals(ChattingFragment.class.getName(), chat.getComponent().getClassName());
        assertEquals("doc0003", chat.getStringExtra("targetId"));

        // After payment, the same conversation opens the chat directly, with no dialog.
        tapConversation("陈医生，骨折后多久能走路");
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("doc0003", shadowOf(main).getNextStartedActivity().getStringExtra("targetId"));
    }
}
