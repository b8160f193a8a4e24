/*
 * Exercises the medical-card add and bind screens against the shared HospitalServer, starting from
 * the card list's add item. Each next screen is built directly with Robolectric from the intent
 * the previous screen started, and camera or scanner results are handed back with receiveResult,
 * as the system would return them. Cards to bind are first issued on the server, so the bind
 * screen has a real number and name to check. Each test ends either by reading a freshly loaded
 * card list or on a dialog that shows why the screen stayed open.
 */
package hczx.hospital.patient.app.records;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.wildma.idcardcamera.camera.CameraActivity;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Toolbars;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.view.mymedcard.add.MyMedCardAddActivity_;
import hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardActivity_;
import hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardWeb.MyMedVisitingCardWebActivity_;
import hczx.hospital.patient.app.view.scan.ScanActivity;

import hospitalserver.HospitalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a new card, binding an existing card (typed or scanned) and the help pages. */
@RunWith(RobolectricTestRunner.class)
public class MedCardAddTest {

    /**
     * Every test needs a logged-in member before any card screen asks the server for data.
     */
    @Before
    public void login() {
        Session.login();
    }

    /** The add screen as the card list's add item opens it. */
    static MyMedCardAddActivity_ addScreen() {
        // Opens the card list with type "0", the same list the listing tests check, and follows
        // its toolbar item 添加.
        MyMedCardActivity_ cards = MedCardTest.cards("0");
        Toolbars.clickOnly(cards, "添加");
        Intent add = shadowOf(cards).getNextStartedActivity();
        assertEquals(MyMedCardAddActivity_.class.getName(), add.getComponent().getClassName());
        // The add screen is built from the captured intent rather than started, so it receives
        // exactly the extras the list sent.
        return Robolectric.buildActivity(MyMedCardAddActivity_.class, add).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newCardIsAddedAndListed() {
        MyMedCardAddActivity_ add = addScreen();
        type(add, R.id.et_cardName, "孙八");
        type(add, R.id.et_idCard, "110101201001011230");
        add.findViewById(R.id.et_choice_relation).performClick();
        // Clicking the relation field opens a chooser, and Ui.pickRelation taps its row; the field
        // then shows the chosen relation.
        Ui.pickRelation("儿子");
        assertEquals("儿子", Ui.text(add, R.id.et_choice_relation));
        add.findViewById(R.id.btn_add).performClick();
        // Adding goes through the server, so the test waits for the screen to finish instead of
        // checking at once.
        Wait.until(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // A newly loaded card list comes from the server, so the card shows up only if it was
        // saved there; its row is found by the ID number.
        RecyclerView rv = MedCardTest.cards("0").findViewById(R.id.rv);
        assertEquals("儿子", Ui.text(Ui.row(rv, R.id.tv_idCard, "110101201001011230"), R.id.tv_relation));
    }

    @Test
    public void newCardWithoutIdNumberShowsTheServersMessage() {
        MyMedCardAddActivity_ add = addScreen();
        type(add, R.id.et_cardName, "孙八");
        add.findViewById(R.id.btn_add).performClick();
        // With only a name filled in, the refusal arrives as a dialog and the screen stays open.
        Wait.dialog("请输入身份证号");
        assertTrue(!add.isFinishing());
    }

    @Test
    public void idCardPhotoGoesToTheServerWhichCannotReadIt() throws IOException {
        MyMedCardAddActivity_ add = addScreen();
        add.findViewById(R.id.tv_shaomiao).performClick();
        Intent open = shadowOf(add).getNextStartedActivity();
        // The camera screen is built from the intent the scan link started, and is then given a
        // photo file so that it returns a result.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A four-byte file is enough here: the dialog and the still-empty name field show that
            // the photo was not turned into details.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        camera.deliverPicture(photo.getPath());
        // The camera's own result code and intent go back to the add screen, as onActivityResult
        // would deliver them.
        shadowOf(add).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Wait.dialog("暂不支持身份证识别，请手动填写姓名和身份证号");
        assertEquals("", Ui.text(add, R.id.et_cardName));
    }

    @Test
    public void existingCardIsBoundWithAScannedNumber() {
        MyMedCardAddActivity_ add = addScreen();
        add.findViewById(R.id.tv_visiting_card).performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(MyMedVisitingCardActivity_.class.getName(), next.getComponent().getClassName());
        // the add screen closes, so the bind screen's result goes on to the card list that opened it
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(add.isFinishing());

        // The server issues a card for a name and an ID number and returns the card's number,
        // which the bind screen must match.
        String cardNo = HospitalServer.shared().issueCard("周九", "110101198505051238");
        MyMedVisitingCardActivity_ bind = Robolectric.buildActivity(MyMedVisitingCardActivity_.class, next).setup().get();
        // The scan menu item starts the scanner, which delivers the number; its result is then fed
        // back to the bind screen.
        shadowOf(bind).clickMenuItem(R.id.scan);
        Intent scan = shadowOf(bind).getNextStartedActivity();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        scanner.deliverScanResult(cardNo);
        shadowOf(bind).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The scanned number lands in the number field without any typing.
        assertEquals(cardNo, Ui.text(bind, R.id.et_num));

        type(bind, R.id.et_cardName, "周九");
        bind.findViewById(R.id.choice_relation).performClick();
        Ui.pickRelation("爸爸");
        bind.findViewById(R.id.add_card).performClick();
        // Binding is done once the screen finishes, and the card list reloaded below must then
        // contain the number.
        Wait.until(bind::isFinishing);

        assertNotNull(MedCardTest.card(MedCardTest.cards("0"), cardNo));
    }

    @Test
    public void bindingACardUnderAnotherNameIsRefused() {
        String cardNo = HospitalServer.shared().issueCard("吴十", "110101198505051254");
        // Built with no intent, opening the bind screen directly rather than through the add
        // screen.
        Activity bind = Robolectric.buildActivity(MyMedVisitingCardActivity_.class).setup().get();
        type(bind, R.id.et_num, cardNo);
        // The name differs from the one the card was issued under, so the bind is refused and the
        // screen stays open.
        type(bind, R.id.et_cardName, "吴一");
        bind.findViewById(R.id.add_card).performClick();
        Wait.dialog("就诊卡号与姓名不符");
        assertTrue(!bind.isFinishing());
    }

    @Test
    public void helpLinksOpenTheServersHelpPages() {
        MyMedCardAddActivity_ add = addScreen();
        add.findViewById(R.id.tv_memo).performClick();
        Intent help = shadowOf(add).getNextStartedActivity();
        assertEquals(MyMedVisitingCardWebActivity_.class.getName(), help.getComponent().getClassName());
        // The help screen loads its page into the web view during setup, so the last loaded URL is
        // what gets checked.
        Activity page = Robolectric.buildActivity(MyMedVisitingCardWebActivity_.class, help).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // Passing url as the assertion message shows the actual address if the check fails.
        assertTrue(url, url.startsWith(HospitalServer.shared().rootUrl() + "/page/text?name=newcard"));
    }
}
