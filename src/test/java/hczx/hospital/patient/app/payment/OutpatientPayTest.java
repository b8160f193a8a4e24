/*
 * Walks outpatient payment end to end. A recipe prescribed by the server is checked and settled on
 * the bills screen, which opens an order screen; there the order is paid, cancelled or handed to
 * another person by QR. Further tests cover the my-orders list, the refund and voucher barcodes,
 * and the recipe detail. order() and pay() chain these steps and take the newest server order as
 * the one just made. decode() reads the QR text back from the screen's bitmap.
 */
package hczx.hospital.patient.app.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.payment.PaymentActivity_;
import hczx.hospital.patient.app.view.payment.detail.PaymentDetailActivity_;
import hczx.hospital.patient.app.view.payother.PayOtherActivity_;
import hczx.hospital.patient.app.view.payorder.PayOrderActivity_;
import hospitalserver.HospitalServer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.view.barcode.BarcodeActivity_;
import hczx.hospital.patient.app.view.mypaylist.MyPayListActivity_;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Outpatient bills: choose recipes, confirm and pay, my orders, recipe detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OutpatientPayTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Set by settle() so a test can reach the bills screen after it returns. It holds only the
     * most recent screen.
     */
    private PaymentActivity_ bills;

    /** Opens the bills, checks the new recipe and settles it. */
    private Intent settle(String recipeNo) {
        // Needs a logged-in session and an already prescribed recipe, which is found by its
        // labelled number.
        PaymentActivity_ bills = this.bills = Screens.open(PaymentActivity_.class);
        Wait.until(() -> Screens.text(bills, "处方号：" + recipeNo) != null);
        Screens.text(bills, "处方号：" + recipeNo).performClick();
        // One checked recipe gives a count of 1 and its 25.00 amount in the pay bar.
        assertEquals("结算 (1)", ((TextView) bills.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("¥25.00", ((TextView) bills.findViewById(R.id.ll_pay).findViewById(R.id.tv_money)).getText().toString());
        bills.findViewById(R.id.btn_settlement).performClick();
        // Returns the intent the settle button started, the order screen's, for the caller to
        // check or open.
        return shadowOf(bills).getNextStartedActivity();
    }

    @Test
    public void billsCheckARecipeAndSettleIt() {
        Session.login();
        String recipeNo = HospitalServer.shared().prescribe(Session.PHONE);
        Intent order = settle(recipeNo);
        assertEquals(PayOrderActivity_.class.getName(), order.getComponent().getClassName());
        // Both intents carry the default card number, under "cardNo" for the order screen and
        // "cardNoTv" for my orders.
        assertEquals("100200300", order.getStringExtra("cardNo"));
        shadowOf(bills).clickMenuItem(R.id.info_pay_list);
        Intent mine = shadowOf(bills).getNextStartedActivity();
        assertEquals(MyPayListActivity_.class.getName(), mine.getComponent().getClassName());
        assertEquals("100200300", mine.getStringExtra("cardNoTv"));
    }

    /** The server makes the order of the settled recipe; paying by WeChat is confirmed once the server has it paid. */
    private PayOrderActivity_ order() {
        Session.login();
        Intent intent = settle(HospitalServer.shared().prescribe(Session.PHONE));
        PayOrderActivity_ order = Screens.open(PayOrderActivity_.class, intent);
        // The order number is filled in once the server answers, and its MZ prefix shows it has
        // loaded.
        Wait.until(() -> ((TextView) order.findViewById(R.id.tv_num)).getText().toString().startsWith("MZ"));
        return order;
    }

    private String pay(PayOrderActivity_ order) {
        // Counted before confirming, so growth shows the server made a pay order. The last entry
        // is then that order's trade number.
        int before = HospitalServer.shared().orders().size();
        order.findViewById(R.id.confirm_btn).performClick();
        Wait.until(() -> HospitalServer.shared().orders().size() > before);
        Wait.dialog(d -> d.findViewById(R.id.btn_success) != null);
        // Drains every intent queued on the order screen, so later checks of started activities
        // see only what follows.
        while (shadowOf(order).getNextStartedActivity() != null) {
            // the WeChat stand-in's answer to its callback screen
        }
        List<String> orders = HospitalServer.shared().orders();
        return orders.get(orders.size() - 1);
    }

    @Test
    public void orderPaidByWechatOpensMyOrders() {
        PayOrderActivity_ order = order();
        assertEquals("¥ 25.00", ((TextView) order.findViewById(R.id.total_tv)).getText().toString());
        // Makes the next WeChat pay request report success.
        WXAPIFactory.letNextPaySucceed();
        String outTradeNo = pay(order);
        // The same waiting dialog pay() waited for. With no pay mode clicked, its message names
        // WeChat.
        Dialog waiting = Wait.dialog(d -> d.findViewById(R.id.btn_success) != null);
        assertEquals("请在微信内完成支付", ((TextView) waiting.findViewById(R.id.tv_message)).getText().toString());
        // The success button leads to the dialog with the my-orders button only after the server
        // has the order paid.
        assertTrue(HospitalServer.shared().markPaid(outTradeNo));
        waiting.findViewById(R.id.btn_success).performClick();
        Wait.dialog(d -> d.findViewById(R.id.myPay) != null).findViewById(R.id.myPay).performClick();
        assertEquals(MyPayListActivity_.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidAlipayOrderIsReportedFailedAndHelpOpens() {
        PayOrderActivity_ order = order();
        // Alipay is chosen before confirming, so the waiting dialog names Alipay. This order is
        // never marked paid.
        order.findViewById(R.id.btn_alipay).performClick();
        pay(order);
        Dialog waiting = Wait.dialog(d -> d.findViewById(R.id.btn_success) != null);
        assertEquals("请在支付宝内完成支付", ((TextView) waiting.findViewById(R.id.tv_message)).getText().toString());
        // The error button opens a help page, titled through the "title" extra.
        waiting.findViewById(R.id.btn_error).performClick();
        Wait.until(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals("帮助文档", shadowOf(order).getNextStartedActivity().getStringExtra("title"));
        // Pressing success while the server still has the order unpaid shows the pay-failed
        // dialog.
        waiting.findViewById(R.id.btn_success).performClick();
        Wait.until(() -> Screens.dialogShows(order.getString(R.string.choose_pay_failed)));
    }

    @Test
    public void orderIsCancelledOnTheServer() {
        PayOrderActivity_ order = order();
        String number = ((TextView) order.findViewById(R.id.tv_num)).getText().toString();
        order.findViewById(R.id.btn_cancel).performClick();
        // Cancelling asks first. After the server cancels, the toast shows and the order screen
        // finishes.
        AlertDialog confirm = (AlertDialog) Wait.dialog(d -> d instanceof AlertDialog);
        assertEquals("确定要取消缴费么？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(order.isFinishing());
    }

    /** My orders open on the unpaid ones; the sort menu switches the status. */
    private MyPayListActivity_ myOrders(String status) {
        MyPayListActivity_ list = Screens.open(MyPayListActivity_.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The list opens on the default patient, and the header name shows it has loaded.
        Wait.until(() -> "张三".equals(((TextView) list.findViewById(R.id.btn_switching_between_patients)).getText().toString()));
        if (status != null) {
            list.findViewById(R.id.btn_sort).performClick();
            // Picking a status from the sort menu reloads the list. The wait ends once the first
            // row shows that status, so the caller may read row 0.
            Screens.pick(status);
            Wait.until(() -> rv.getChildCount() > 0 && status.equals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_state)).getText().toString()));
        }
        return list;
    }

    @Test
    public void paidOrderShowsVoucherAndRefundBarcodes() {
        PayOrderActivity_ order = order();
        // The order is paid on the server before the list, filtered to paid orders, opens.
        HospitalServer.shared().markPaid(pay(order));
        MyPayListActivity_ list = myOrders("已支付");
        View row = ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0);
        assertNotNull(Screens.text(row, "¥25.00"));
        String invoiceNo = ((TextView) row.findViewById(R.id.tv_num)).getText().toString();
        // Paid rows show an invoice number with an INV prefix, which the refund barcode uses as
        // its code.
        assertTrue(invoiceNo.startsWith("INV"));

        // The back button opens the refund barcode for this invoice and amount.
        row.findViewById(R.id.btn_back).performClick();
        BarcodeActivity_ refund = Screens.open(BarcodeActivity_.class, shadowOf(list).getNextStartedActivity());
        assertEquals("退费", ((TextView) refund.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥25.00", ((TextView) refund.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(invoiceNo, ((TextView) refund.findViewById(R.id.tv_code)).getText().toString());
        Wait.until(() -> "退费请凭此条码到收费窗口办理".equals(((TextView) refund.findViewById(R.id.tv_memo)).getText().toString()));

        // The passport button opens the voucher, coded with the card number instead of the
        // invoice.
        row.findViewById(R.id.btn_passport).performClick();
        BarcodeActivity_ voucher = Screens.open(BarcodeActivity_.class, shadowOf(list).getNextStartedActivity());
        assertEquals("支付凭证", ((TextView) voucher.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("100200300", ((TextView) voucher.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void unpaidOrderIsPaidAgainOrCancelledFromMyOrders() {
        // The order just made is unpaid, so it heads the default my-orders list.
        String number = ((TextView) order().findViewById(R.id.tv_num)).getText().toString();
        MyPayListActivity_ list = myOrders(null);
        RecyclerView rv = list.findViewById(R.id.rv);
        View row = rv.getChildAt(0);
        assertEquals(number, ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("未支付", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // Kept so the cancel can be checked by a drop of exactly one.
        int before = rv.getAdapter().getItemCount();

        // Paying again reopens the same order by its number rather than making a new one.
        row.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayOrderActivity_.class.getName(), pay.getComponent().getClassName());
        PayOrderActivity_ again = Screens.open(PayOrderActivity_.class, pay);
        Wait.until(() -> number.equals(((TextView) again.findViewById(R.id.tv_num)).getText().toString()));
        Screens.back();

        // The row view from before is reused. After confirmation, cancelling removes that order
        // from the list.
        row.findViewById(R.id.btn_cancel).performClick();
        AlertDialog confirm = (AlertDialog) Wait.dialog(d -> d instanceof AlertDialog);
        assertEquals("确定要取消缴费么？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> rv.getAdapter().getItemCount() == before - 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recipeDetailShowsCostsAndUsage() {
        Session.login();
        String recipeNo = HospitalServer.shared().prescribe(Session.PHONE);
        PaymentActivity_ bills = Screens.open(PaymentActivity_.class);
        Wait.until(() -> Screens.text(bills, "处方号：" + recipeNo) != null);
        ((View) Screens.text(bills, "处方号：" + recipeNo).getParent()).findViewById(R.id.btn_enter).performClick();
        PaymentDetailActivity_ detail = Screens.open(PaymentDetailActivity_.class, shadowOf(bills).getNextStartedActivity());
        Wait.until(() -> recipeNo.equals(((TextView) detail.findViewById(R.id.recipe_tv)).getText().toString()));
        assertEquals("¥ 25.00", ((TextView) detail.findViewById(R.id.tv_charge)).getText().toString());
        // The recipe has one drug line, whose usage and dose are shown.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertNotNull(Screens.text(detail, "用法：口服"));
        assertNotNull(Screens.text(detail, "每次：0.5g"));
    }

    /** Another person pays the order by scanning the QR code of the server's pay page. */
    @Test
    public void anotherPersonPaysByQrCode() throws Exception {
        PayOrderActivity_ order = order();
        order.findViewById(R.id.btn_pay_other).performClick();
        // The pay-by-another screen starts after the click rather than during it, so the intent is
        // waited for.
        Wait.until(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent intent = shadowOf(order).getNextStartedActivity();
        assertEquals(PayOtherActivity_.class.getName(), intent.getComponent().getClassName());
        PayOtherActivity_ qr = Screens.open(PayOtherActivity_.class, intent);
        assertEquals("¥ 25.00", ((TextView) qr.findViewById(R.id.tv_money)).getText().toString());
        // The first QR must decode to exactly the "qrUrl" extra, and that URL holds the order's
        // trade number.
        assertEquals(intent.getStringExtra("qrUrl"), decode(qr));
        assertTrue(intent.getStringExtra("qrUrl").contains(intent.getStringExtra("outTradeNo")));

        // Switching to Alipay replaces the QR with a different code and changes the tip.
        qr.findViewById(R.id.rb_alipay).performClick();
        Wait.until(() -> !decode(qr).equals(intent.getStringExtra("qrUrl")));
        assertEquals("请代付人用支付宝扫码付款", ((TextView) qr.findViewById(R.id.tv_tips)).getText().toString());
        String first = decode(qr);
        // Refreshing yields yet another code, and the latest one is kept as the code to pay.
        qr.findViewById(R.id.tv_refresh).performClick();
        Wait.until(() -> !decode(qr).equals(first));
        String alipay = decode(qr);
        Wait.settle();
        // While the order is unpaid, the screen must not move on.
        assertEquals(null, shadowOf(qr).peekNextStartedActivity());

        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(qr).clickMenuItem(R.id.action_screenshot);
        assertTrue(Screens.dialogShows("保存截图成功"));
        // The screenshot is written as a single file in the public Pictures folder.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles().length);

        // The trade number is the text after "outTradeNo=", and the offset 11 skips exactly those
        // characters. For "...?outTradeNo=AB12" the substring starts at A.
        HospitalServer.shared().markPaid(alipay.substring(alipay.indexOf("outTradeNo=") + 11));
        // Once the order is paid, the screen shows a success toast and opens my orders.
        Wait.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyPayListActivity_.class.getName(), shadowOf(qr).getNextStartedActivity().getComponent().getClassName());
    }

    /** The text of the QR code the screen shows. */
    private static String decode(Activity activity) {
        // Throws ClassCastException if the image is not a BitmapDrawable; this happens outside the
        // try below.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // Holds the ARGB pixels row by row, width times height of them: a 300 by 300 image gives
        // 90000.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // The pixels are binarized and read as a QR code. Failing to find or read a code
            // becomes an AssertionError.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
