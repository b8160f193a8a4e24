/*
 * Drives the inpatient deposit screens under Robolectric against the shared HospitalServer,
 * checking views, started intents, dialogs and toasts. Most tests start from deposit(), which logs
 * in and waits for the default card to load. From there each test follows one flow: a WeChat
 * top-up checked through the new balance, the lowest-amount rule, a member with no card, payment
 * by another person through a QR screen, the records list with a detail, and the bills with
 * keyword, date and paging. Server order counts are read before an action, so the newest order can
 * be taken as the one that action made.
 */
package hczx.hospital.patient.app.payment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.advancepayment.AdvancePaymentActivity_;
import hczx.hospital.patient.app.view.advancepayment.billdetails.AdvanceBillDetailsActivity_;
import hczx.hospital.patient.app.view.advancepayment.paymentdetails.AdvancePaymentDetailsActivity_;
import hczx.hospital.patient.app.view.advancepayment.paymentdetails.details.AdvanceDetailsActivity_;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;
import hczx.hospital.patient.app.view.inpatpayother.InpatPayOtherActivity_;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.wxapi.WXPayEntryActivity;
import hospitalserver.HospitalServer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inpatient deposit: top-up, paid by another, records and bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class DepositTest {

    /**
     * JUnit runs this after every test, even a failed one, so Screens.closeAll is reached on every
     * path.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Reads the text of a TextView by id. The cast throws ClassCastException if the id names
     * another kind of view, and a missing view gives a NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Home "住院预交" shows the inpatient's default card and balance. */
    private AdvancePaymentActivity_ deposit() {
        Session.login();
        AdvancePaymentActivity_ deposit = Screens.open(AdvancePaymentActivity_.class);
        // The card data loads asynchronously, and the inpatient number shows when it has arrived.
        // The name and card-number assertions after it hold only once that number is shown.
        Wait.until(() -> "(ZY20240001)".equals(text(deposit, R.id.tv_inpatientNo)));
        assertEquals("张三", text(deposit, R.id.tv_cardName));
        assertEquals("病历号：100200300", text(deposit, R.id.tv_cardNo));
        return deposit;
    }

    private static double balance(AdvancePaymentActivity_ deposit) {
        // An empty field throws NumberFormatException here. That is why the last wait in the
        // WeChat test checks for empty text before calling this.
        return Double.parseDouble(text(deposit, R.id.tv_vacancy));
    }

    @Test
    public void depositPaidByWechatRaisesTheBalanceAndOpensRecords() {
        AdvancePaymentActivity_ deposit = deposit();
        // Taken before paying, so the end of the test can compare the balance with this value plus
        // the 200 entered.
        double before = balance(deposit);
        ((EditText) deposit.findViewById(R.id.et_money)).setText("200");
        // Makes the next WeChat pay request report success.
        WXAPIFactory.letNextPaySucceed();
        // Counted before the click. Once the count grows, the last entry in orders() is the order
        // this click made.
        int orders = HospitalServer.shared().orders().size();
        deposit.findViewById(R.id.registration_confirm_btn).performClick();
        Wait.until(() -> HospitalServer.shared().orders().size() > orders);
        // Kept so its success button can be pressed later, after the server has the order paid.
        Dialog waiting = Wait.dialog(d -> d.findViewById(R.id.btn_success) != null);
        Intent wechat = shadowOf(deposit).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // The WeChat callback screen must finish itself as soon as it is opened with the started
        // intent.
        assertTrue(Screens.open(WXPayEntryActivity.class, wechat).isFinishing());
        Screens.back();
        List<String> all = HospitalServer.shared().orders();
        // The newest order is marked paid on the server. markPaid returning true is asserted, so
        // the balance check below depends on a real payment.
        assertTrue(HospitalServer.shared().markPaid(all.get(all.size() - 1)));

        waiting.findViewById(R.id.btn_success).performClick();
        // Waits for a dialog other than the waiting one, showing the prompt text, whose positive
        // button starts the records screen.
        Wait.until(() -> ShadowDialog.getLatestDialog() != waiting && Screens.dialogShows("提示"));
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(AdvancePaymentDetailsActivity_.class.getName(), shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());

        AdvancePaymentActivity_ again = Screens.open(AdvancePaymentActivity_.class);
        // A fresh deposit screen must show the raised balance: 1000.0 before gives 1200.0. Exact
        // double equality holds for such whole amounts. The isEmpty check guards balance() from
        // parsing before the data loads.
        Wait.until(() -> !text(again, R.id.tv_vacancy).isEmpty() && balance(again) == before + 200);
    }

    @Test
    public void amountBelowTheLowestIsRefused() {
        AdvancePaymentActivity_ deposit = deposit();
        // The hint states the 100 yuan lowest amount, and 50 falls below it.
        assertEquals("请输入与医院确认后的金额，最低100元", text(deposit, R.id.tv_content));
        ((EditText) deposit.findViewById(R.id.et_money)).setText("50");
        // The pay-by-another button checks the amount at once, so its toast is asserted without
        // waiting.
        deposit.findViewById(R.id.btn_pay_other).performClick();
        assertEquals("输入金额不能少于100元", ShadowToast.getTextOfLatestToast());
        // The confirm button refuses the same amount with a dialog instead, which appears later
        // and is waited for.
        deposit.findViewById(R.id.registration_confirm_btn).performClick();
        Wait.until(() -> Screens.dialogShows("最低缴纳100元"));
    }

    @Test
    public void memberWithoutCardIsSentToCompleteInformationOrBindACard() {
        // Logs in a freshly registered member with no real name and no card, so the deposit screen
        // asks the member to bind one.
        Members.loginNew();
        AdvancePaymentActivity_ deposit = Screens.open(AdvancePaymentActivity_.class);
        Wait.until(() -> Screens.dialogShows("去绑定就诊卡"));
        // The positive button sends the member to the information form.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(InformationAddActivity_.class.getName(), shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
        // The relation button opens the card list, with type "1" as an extra.
        deposit.findViewById(R.id.btn_choice_relation).performClick();
        Intent replace = shadowOf(deposit).getNextStartedActivity();
        assertEquals(MyMedCardActivity_.class.getName(), replace.getComponent().getClassName());
        assertEquals("1", replace.getStringExtra("type"));
    }

    /** Another person pays the deposit by QR; the records open once the server has it paid, also after the screen paused. */
    @Test
    public void depositPaidByAnotherPersonByQrCode() {
        AdvancePaymentActivity_ deposit = deposit();
        ((EditText) deposit.findViewById(R.id.et_money)).setText("300");
        deposit.findViewById(R.id.btn_pay_other).performClick();
        Intent intent = shadowOf(deposit).getNextStartedActivity();
        assertEquals(InpatPayOtherActivity_.class.getName(), intent.getComponent().getClassName());
        // Counted before the QR screen opens. The wait below then sees the order made while that
        // screen loads.
        int orders = HospitalServer.shared().orders().size();
        InpatPayOtherActivity_ qr = Screens.open(InpatPayOtherActivity_.class, intent);
        assertEquals("¥300", text(qr, R.id.tv_money));
        assertEquals("住院费-张三", text(qr, R.id.tv_content));
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        // Two things must hold before reading the newest order: the server has the order and the
        // QR image has been set.
        Wait.until(() -> HospitalServer.shared().orders().size() > orders && code.getDrawable() != null);
        List<String> all = HospitalServer.shared().orders();
        String outTradeNo = all.get(all.size() - 1);
        // Refreshing must not add a second server order, and while the order is unpaid no screen
        // may start.
        qr.findViewById(R.id.tv_refresh).performClick();
        Wait.settle();
        assertEquals(all.size(), HospitalServer.shared().orders().size());
        assertEquals(null, shadowOf(qr).peekNextStartedActivity());
        // Storage permission is granted so the screenshot menu item can save the image and show
        // its success dialog.
        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(qr).clickMenuItem(R.id.action_screenshot);
        assertTrue(Screens.dialogShows("保存截图成功"));
        Screens.pauseAndResume();
        // Marking the order paid on the server is what brings the success toast and starts the
        // records screen.
        HospitalServer.shared().markPaid(outTradeNo);
        Wait.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AdvancePaymentDetailsActivity_.class.getName(), shadowOf(qr).getNextStartedActivity().getComponent().getClassName());
    }

    /** The records of the card from the deposit screen; a row opens its detail. */
    @Test
    public void recordsListTheCardsPaymentsAndARowOpensItsDetail() {
        AdvancePaymentActivity_ deposit = deposit();
        deposit.findViewById(R.id.tv_payment).performClick();
        // The records screen is opened with the intent the payment link started, so it carries
        // what the deposit screen passed.
        AdvancePaymentDetailsActivity_ records = Screens.open(AdvancePaymentDetailsActivity_.class, shadowOf(deposit).getNextStartedActivity());
        Wait.until(() -> Screens.text(records, "票据号:YJ0001") != null);
        assertEquals("张三", text(records, R.id.btn_switching_between_patients));
        // The row text carries a label, but the click must pass only the bare invoice number as
        // the "invoiceNo" extra.
        Screens.click(Screens.text(records, "票据号:YJ0001"));
        Intent intent = shadowOf(records).getNextStartedActivity();
        assertEquals("YJ0001", intent.getStringExtra("invoiceNo"));
        AdvanceDetailsActivity_ detail = Screens.open(AdvanceDetailsActivity_.class, intent);
        // The detail loads asynchronously. Waiting on the invoice number ensures the other fields
        // are filled before they are asserted.
        Wait.until(() -> "YJ0001".equals(text(detail, R.id.tv_invoiceNo)));
        assertEquals("预交金-张三", text(detail, R.id.tv_name));
        assertEquals("2000.00", text(detail, R.id.tv_money));
        assertEquals("现金", text(detail, R.id.tv_payModeName));
    }

    /** The stay's fees by day and office, narrowed by keyword (to the days and offices it leaves) and start date, with no second page. */
    @Test
    public void billsByDayNarrowByKeywordAndDate() {
        AdvancePaymentActivity_ deposit = deposit();
        deposit.findViewById(R.id.tv_bill).performClick();
        AdvanceBillDetailsActivity_ bills = Screens.open(AdvanceBillDetailsActivity_.class, shadowOf(deposit).getNextStartedActivity());
        Wait.until(() -> Screens.text(bills, "肝功能") != null);
        assertTrue(Screens.text(bills, "胸部X线正位片") != null);

        ((EditText) bills.findViewById(R.id.search_registration_et)).setText("肝功能");
        bills.findViewById(R.id.registration_list_search_btn).performClick();
        Wait.until(() -> Screens.text(bills, "胸部X线正位片") == null && Screens.text(bills, "检验科") != null);
        assertTrue(Screens.text(bills, "内科病房") == null && Screens.text(bills, LocalDate.now().minusDays(1).toString()) == null);

        ((EditText) bills.findViewById(R.id.search_registration_et)).setText("");
        bills.findViewById(R.id.btn_sort).performClick();
        bills.findViewById(R.id.btn_signStart).performClick();
        // Sets the start date two days back. Calendar.MONTH is zero-based, as
        // DatePickerDialog.updateDate expects.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -2);
        ((DatePickerDialog) Wait.dialog(d -> d instanceof DatePickerDialog)).updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        // Completing the filter swaps the visible items: the X-ray returns and the liver test is
        // left out.
        bills.findViewById(R.id.txt_complete).performClick();
        Wait.until(() -> Screens.text(bills, "肝功能") == null && Screens.text(bills, "胸部X线正位片") != null);

        RecyclerView rv = bills.findViewById(R.id.rv);
        // Scrolling past the last item, idling the main looper two seconds and sending an idle
        // scroll state asks for another page. The server has none, so the toast saying there is no
        // more content shows.
        rv.scrollToPosition(rv.getLayoutManager().getItemCount() + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Wait.until(() -> "没有更多内容了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
