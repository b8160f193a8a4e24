/*
 * Drives the home screen's print tile to the print page and then acts as that page's script,
 * calling the pay bridge that the web view registers under the name "android". Every screen opens
 * through Screens so the after-hook can unwind them all. One test pays with wxPay, marks the
 * newest server order paid and confirms, then expects a 提示 prompt. The other logs in a new member,
 * whose aliPay call leads to the information screen instead of a payment.
 */
package hczx.hospital.patient.app.payment;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.print.PrintActivity_;
import hczx.hospital.patient.app.view.print.PrintFragment;
import hospitalserver.HospitalServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medical-record printing, paid from the hospital's print page. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    /**
     * Runs after every test so that no screen from this class stays resumed into the next one.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    /** Home "病案打印" asks the server for the print page and opens it. */
    private PrintActivity_ openPrint() {
        MainActivity_ main = Screens.open(MainActivity_.class);
        Wait.settle();
        main.findViewById(R.id.btn_print).performClick();
        // The tile starts the print screen only after the server answers, so the test polls for
        // the started intent rather than reading it at once.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrintActivity_.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").startsWith(HospitalServer.shared().rootUrl() + "/page/print"));
        // Built from the captured intent, so the print screen gets the same url extra that Home
        // sent.
        return Screens.open(PrintActivity_.class, intent);
    }

    /** What the page's pay link calls. */
    private static PrintFragment.PayBridge bridge(PrintActivity_ print) {
        // Reads the object the print screen registered on its web view for JavaScript under
        // "android"; the cast fails if another type was registered there.
        return (PrintFragment.PayBridge) shadowOf((WebView) print.findViewById(R.id.webview)).getJavascriptInterface("android");
    }

    @Test
    public void recordPrintIsPaidByWechatFromThePage() {
        Session.login();
        PrintActivity_ print = openPrint();
        // The order count is taken before paying, so the wait below can tell when the app's new
        // order has reached the server.
        int before = HospitalServer.shared().orders().size();
        bridge(print).wxPay("REG0001", "10.00");
        Wait.until(() -> HospitalServer.shared().orders().size() > before);
        // Waits for the dialog that carries a success button, which shows while the payment is
        // pending.
        Dialog waiting = Wait.dialog(d -> d.findViewById(R.id.btn_success) != null);
        List<String> orders = HospitalServer.shared().orders();
        // The newest order is the one just created, and marking it paid on the server is what the
        // success button's check then finds.
        assertTrue(HospitalServer.shared().markPaid(orders.get(orders.size() - 1)));
        waiting.findViewById(R.id.btn_success).performClick();
        // Passes only once a different dialog than the waiting one is the latest and a dialog
        // showing 提示 is on screen.
        Wait.until(() -> ShadowDialog.getLatestDialog() != waiting && Screens.dialogShows("提示"));
    }

    @Test
    public void memberWithoutRealNameIsSentToCompleteIt() {
        Members.loginNew();
        PrintActivity_ print = openPrint();
        bridge(print).aliPay("REG0001", "10.00");
        // With no real name on file, the aliPay call starts another screen instead of paying.
        Wait.until(() -> shadowOf(print).peekNextStartedActivity() != null);
        assertEquals(InformationAddActivity_.class.getName(), shadowOf(print).getNextStartedActivity().getComponent().getClassName());
    }
}
