/*
 * Drives the registration detail screen under Robolectric against the shared hospital server:
 * paying a fresh registration, joining the queue, paying through another person and cancelling.
 * Each test logs a patient in and books a slot through Members, then opens the detail screen by
 * registration id with open and polls with Wait until the server's data shows. The first test
 * opens a new detail screen after each server-side change (paid, then queued) to check that the
 * buttons and labels follow the registration's state. The second test checks that cancelling
 * releases the booked slot.
 */
package hczx.hospital.patient.app.registration;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.lineinfo.LineInfoActivity_;
import hczx.hospital.patient.app.view.payother.PayOtherActivity_;
import hczx.hospital.patient.app.view.registrationinfo.RegistrationInfoActivity_;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;
import hczx.hospital.patient.app.view.searchlinelist.SearchLineListActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationInfoTest {

    /**
     * Builds the launch intent with only the regId extra and runs the activity through setup, so
     * loading starts at once; callers must still wait before reading its views.
     */
    static RegistrationInfoActivity_ open(String regId) {
        Intent intent = RegistrationInfoActivity_.intent(RuntimeEnvironment.getApplication()).regId(regId).get();
        return Robolectric.buildActivity(RegistrationInfoActivity_.class, intent).setup().get();
    }

    /** Clicks the button of the showing support AlertDialog shown last, once it is there. */
    static void answer(int which) {
        ((android.support.v7.app.AlertDialog) Wait.dialog(d -> d instanceof android.support.v7.app.AlertDialog)).getButton(which).performClick();
        // Settling after the click lets the work the answer starts run before the caller asserts,
        // for example that the activity is finishing.
        Wait.settle();
    }

    @Test
    public void payingTodaysRegistrationLetsThePatientJoinTheQueue() {
        Members.patient("钱三");
        // The regId from the booking response is the only handle the detail screen and later
        // server lookups need.
        String regId = Members.register("d04", 0, "1", Members.ownCard()).get("regId").getAsString();
        RegistrationInfoActivity_ activity = open(regId);
        Wait.until(() -> Rows.text(activity, R.id.tv_office).equals("科室： 儿科"));
        assertEquals("医生： 刘芳 主治医师", Rows.text(activity, R.id.tv_doctor));
        // While the registration is unpaid the pay countdown runs and both queue buttons stay
        // hidden.
        Wait.until(() -> Rows.text(activity, R.id.registration_pay_time_countdown_tv).contains("29"));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_queue).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_queue_info).getVisibility());

        // Counting orders before the click lets the wait tell that pressing pay created a new
        // order, rather than matching an older one.
        int before = HospitalServer.shared().orders().size();
        activity.findViewById(R.id.registration_go_pay_btn).performClick();
        Wait.until(() -> HospitalServer.shared().orders().size() > before
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        List<String> orders = HospitalServer.shared().orders();
        // The newest order is marked paid on the server before success is tapped, so the check
        // that the tap starts finds it paid.
        HospitalServer.shared().markPaid(orders.get(orders.size() - 1));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_success).performClick();
        // Confirming the follow-up dialog finishes this screen and moves on to the registration
        // list.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(RegistrationListActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new detail screen for the same id shows the paid state: the queue button and the
        // serial number the server stored as menCode.
        RegistrationInfoActivity_ paid = open(regId);
        Wait.until(() -> paid.findViewById(R.id.btn_queue).getVisibility() == View.VISIBLE);
        String menCode = Members.registration(regId).get("menCode").getAsString();
        assertEquals("流水号：" + menCode, Rows.text(paid, R.id.tv_menno));
        paid.findViewById(R.id.btn_queue).performClick();
        // Confirming the queue dialog opens the queue search list and sets the server's regSts to
        // "1".
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(SearchLineListActivity_.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        JsonObject reg = Members.registration(regId);
        assertEquals("1", reg.get("regSts").getAsString());

        // Once queued, the queue number shows, joining is hidden and the queue-info button opens
        // the line info screen with the registration's queueId.
        RegistrationInfoActivity_ queued = open(regId);
        Wait.until(() -> Rows.text(queued, R.id.tv_num).equals(reg.get("queueNo").getAsString()));
        assertEquals(View.GONE, queued.findViewById(R.id.btn_queue).getVisibility());
        assertEquals(View.VISIBLE, queued.findViewById(R.id.btn_queue_info).getVisibility());
        queued.findViewById(R.id.btn_queue_info).performClick();
        // Read without waiting, so the queue-info tap must start the screen directly.
        Intent line = shadowOf(queued).getNextStartedActivity();
        assertEquals(LineInfoActivity_.class.getName(), line.getComponent().getClassName());
        assertEquals(reg.get("queueId").getAsString(), line.getStringExtra("queueId"));
    }

    @Test
    public void payByAnotherThenCancelFreesTheSlot() {
        Members.patient("冯四");
        String regId = Members.register("d01", 4, "2", Members.ownCard()).get("regId").getAsString();
        RegistrationInfoActivity_ activity = open(regId);
        Wait.until(() -> Rows.text(activity, R.id.tv_office).equals("科室： 内科"));

        activity.findViewById(R.id.btn_pay_other).performClick();
        // Peeking rather than getting leaves the started intent in place for the next line to
        // take.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOtherActivity_.class.getName(), other.getComponent().getClassName());
        // The QR link handed to the pay-by-another screen ends with the same outTradeNo extra,
        // tying the code to that order.
        assertTrue(other.getStringExtra("qrUrl").endsWith("/page/qr?outTradeNo=" + other.getStringExtra("outTradeNo")));

        JsonObject taken = Members.registration(regId);
        // Checked before cancelling so the later slotFree check shows that the cancel, not the
        // booking, released the slot.
        assertFalse(Members.slotFree("d01", taken.get("date").getAsString(), taken.get("time").getAsString()));
        activity.findViewById(R.id.registration_cancel_btn).performClick();
        // On this screen the cancel is confirmed with the negative button.
        answer(AlertDialog.BUTTON_NEGATIVE);
        Wait.until(activity::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        JsonObject reg = Members.registration(regId);
        // A cancelled registration has paySts "2" on the server.
        assertEquals("2", reg.get("paySts").getAsString());
        assertTrue(Members.slotFree("d01", reg.get("date").getAsString(), reg.get("time").getAsString()));
    }
}
