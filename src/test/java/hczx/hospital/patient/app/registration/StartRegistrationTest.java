/*
 * Covers starting a registration, from the doctor's schedule to the confirmation slip: paying in
 * the app, the alternative pay method and its help page, cancelling, paying by QR code through
 * another person, changing the card and a member without a real name. slip walks the doctor
 * schedule screen three days ahead, taps afternoon slots until next is enabled and builds the slip
 * from the intent it starts. confirm presses confirm and waits for both a new server order and a
 * showing pay dialog, returning the order's out trade number. Tests then mark that order paid on
 * HospitalServer to stand for a completed payment.
 */
package hczx.hospital.patient.app.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.MedCardModel;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.view.payother.PayOtherActivity_;
import hczx.hospital.patient.app.view.queue.doctor.QueueDoctorActivity_;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;
import hczx.hospital.patient.app.view.startregistrationinfo.StartRegistrationInfoActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartRegistrationTest {

    /** A new patient picks the first free afternoon slot of 王建国 in three days and taps next. */
    static StartRegistrationInfoActivity_ slip(String patient) {
        Members.patient(patient);
        return slip();
    }

    /** The logged-in member picks the first free afternoon slot of 王建国 in three days and taps next. */
    static StartRegistrationInfoActivity_ slip() {
        // Three days ahead so the day's schedule is open for booking.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        QueueDoctorActivity_ doctor = QueueDoctorTest.open(day);
        RecyclerView pm = doctor.findViewById(R.id.rv1);
        // The afternoon list rv1 must hold its six entries before any is tapped.
        Wait.until(() -> pm.getAdapter().getItemCount() == 6);
        // Taps the entries in order until next becomes enabled, so the first free slot is the one
        // chosen.
        for (int i = 0; i < 6 && !doctor.findViewById(R.id.btn_next).isEnabled(); i++) {
            QueueDoctorTest.tap(pm, i);
        }
        doctor.findViewById(R.id.btn_next).performClick();
        // The slip is built from the exact intent the schedule screen started, so it carries the
        // chosen slot.
        Intent intent = shadowOf(doctor).getNextStartedActivity();
        return Robolectric.buildActivity(StartRegistrationInfoActivity_.class, intent).setup().get();
    }

    /** Confirms on the slip and waits for the pay dialog; answers the new order's out trade number. */
    static String confirm(Activity slip) {
        // The order count before the click lets the wait tell that confirming created a new order.
        int before = HospitalServer.shared().orders().size();
        slip.findViewById(R.id.registration_confirm_btn).performClick();
        Wait.until(() -> HospitalServer.shared().orders().size() > before
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        List<String> orders = HospitalServer.shared().orders();
        // The last entry of orders is the order just created.
        return orders.get(orders.size() - 1);
    }

    /** The id of the logged-in member's newest registration. */
    static String newestRegId() {
        // Index 0 is the newest registration, since the list comes newest first.
        return Members.get("/exam/reg/my/list").getAsJsonArray("regs").get(0).getAsJsonObject().get("regId").getAsString();
    }

    @Test
    public void unpaidRegistrationStaysUnpaidUntilPaidThenOpensMyRegistrations() {
        StartRegistrationInfoActivity_ activity = slip("王五");
        assertEquals("科室：内科", Rows.text(activity, R.id.tv_office));
        assertEquals("医生：王建国", Rows.text(activity, R.id.tv_doctor));
        assertEquals("¥30.00", Rows.text(activity, R.id.registration_info_price_tv));
        assertEquals("王五", Rows.text(activity, R.id.tv_cardName));
        // Only the leading digit of the time is checked, as the exact slot depends on which ones
        // are free.
        assertTrue(Rows.text(activity, R.id.tv_time).startsWith("时间：1"));

        String outTradeNo = confirm(activity);
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请在微信内完成支付", ((TextView) pay.findViewById(R.id.tv_message)).getText().toString());
        String regId = newestRegId();
        // Right after confirming, the registration exists but is unpaid, paySts "0".
        assertEquals("0", Members.registration(regId).get("paySts").getAsString());

        // WeChat answers cancelled: the server still says unpaid and the slip keeps counting down
        pay.findViewById(R.id.btn_success).performClick();
        // Pressing success while the order is unpaid shows this dialog; the slip stays open and
        // keeps counting down.
        Wait.dialog("订单尚未支付");
        Wait.until(() -> Rows.text(activity, R.id.registration_pay_time_countdown_tv).contains("29"));
        assertFalse(activity.isFinishing());
        assertEquals("0", Members.registration(regId).get("paySts").getAsString());

        // Confirming again makes a second order; marking it paid before success finishes the slip,
        // opens the list and sets paySts "1".
        outTradeNo = confirm(activity);
        assertTrue(HospitalServer.shared().markPaid(outTradeNo));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_success).performClick();
        Wait.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationListActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("1", Members.registration(regId).get("paySts").getAsString());
    }

    @Test
    public void alipayHelpPageAndCancelFreesTheSlot() {
        StartRegistrationInfoActivity_ activity = slip("赵六");
        // Choosing the alternative method before confirming changes the pay dialog's message and
        // stores payCls "0".
        activity.findViewById(R.id.btn_alipay).performClick();
        confirm(activity);
        String regId = newestRegId();
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请在支付宝内完成支付", ((TextView) pay.findViewById(R.id.tv_message)).getText().toString());
        JsonObject reg = Members.registration(regId);
        assertEquals("0", reg.get("payCls").getAsString());
        assertFalse(Members.slotFree("d01", reg.get("date").getAsString(), reg.get("time").getAsString()));

        // The error button opens the web view titled 帮助文档; the pay dialog is then closed before
        // cancelling.
        pay.findViewById(R.id.btn_error).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity_.class.getName(), help.getComponent().getClassName());
        assertEquals("帮助文档", help.getStringExtra("title"));
        pay.dismiss();

        activity.findViewById(R.id.registration_cancel_btn).performClick();
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) Wait.dialog(d -> d instanceof android.support.v7.app.AlertDialog);
        // Here the cancel is confirmed with the positive button; paySts becomes "2" and the slot
        // is free again.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(activity::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Members.registration(regId).get("paySts").getAsString());
        assertTrue(Members.slotFree("d01", reg.get("date").getAsString(), reg.get("time").getAsString()));
    }

    @Test
    public void anotherPersonPaysByQrCode() {
        StartRegistrationInfoActivity_ activity = slip("孙七");
        // The go-pay button opens the pay-by-another screen, handing it the order's outTradeNo,
        // the QR link and the regId.
        activity.findViewById(R.id.registration_go_pay_btn).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOtherActivity_.class.getName(), intent.getComponent().getClassName());
        String outTradeNo = intent.getStringExtra("outTradeNo");
        assertTrue(intent.getStringExtra("qrUrl").endsWith("/page/qr?outTradeNo=" + outTradeNo));

        // Built from that intent, the screen draws a QR bitmap, and marking the order paid makes
        // it finish and open the list with no tap.
        PayOtherActivity_ other = Robolectric.buildActivity(PayOtherActivity_.class, intent).setup().get();
        ImageView qr = other.findViewById(R.id.iv_qrcode);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertEquals("0", Members.registration(intent.getStringExtra("regId")).get("paySts").getAsString());
        HospitalServer.shared().markPaid(outTradeNo);
        Wait.until(other::isFinishing);
        assertEquals(RegistrationListActivity_.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", Members.registration(intent.getStringExtra("regId")).get("paySts").getAsString());
    }

    @Test
    public void changingThePatientTakesTheChosenCard() {
        StartRegistrationInfoActivity_ activity = slip("周八");
        // Tapping the patient row opens the card chooser for a result, with type "1".
        activity.findViewById(R.id.ll_advance_payment).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyMedCardActivity_.class.getName(), choose.getComponent().getClassName());
        assertEquals("1", choose.getStringExtra("type"));

        MedCardModel card = new MedCardModel();
        card.setCardNo("100200301");
        card.setCardName("李梅");
        card.setRelation("母亲");
        card.setIdCard("110101198203051246");
        // A returned MedCardModel switches the card name and number on the slip.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("medCardModel", card));
        assertEquals("李梅", Rows.text(activity, R.id.tv_cardName));
        assertEquals("100200301", Rows.text(activity, R.id.tv_cardNo));
    }

    @Test
    public void memberWithoutRealNameIsSentToCompleteIt() {
        // a member who bound a relative's card but never gave a name of their own
        Members.loginFresh();
        Members.post("/mem/mycard/save", "{\"cardNo\":\"100200301\",\"cardName\":\"李梅\",\"relation\":\"母亲\"}");
        StartRegistrationInfoActivity_ activity = slip();
        assertEquals("李梅", Rows.text(activity, R.id.tv_cardName));
        // Confirming sends the member to the information screen and creates no registration.
        activity.findViewById(R.id.registration_confirm_btn).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(InformationAddActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Members.get("/exam/reg/my/list").getAsJsonArray("regs").size());
    }
}
