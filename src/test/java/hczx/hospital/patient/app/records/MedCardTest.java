/*
 * Tests the member's card list in two modes, the barcode screen, and the default and unbind
 * actions against the shared HospitalServer, where the logged-in member already holds the SEEDED
 * card. MedCardAddTest reuses the static helpers. cards builds the list for a type and waits until
 * rows exist, card finds a row by its shown number, and bind attaches a server-issued card through
 * the bind screen. Tests that need more cards issue and bind them first, then reopen the list so
 * that it shows the server's current state.
 */
package hczx.hospital.patient.app.records;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.MedCardModel;
import hczx.hospital.patient.app.view.barcode.BarcodeActivity_;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardActivity_;

import hospitalserver.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card list (choose the patient, default, unbind) and the card barcode. */
@RunWith(RobolectricTestRunner.class)
public class MedCardTest {

    /**
     * The card number the logged-in member already holds on the server, listed with the relation
     * 本人.
     */
    static final String SEEDED = "100200300";

    @Before
    public void login() {
        Session.login();
    }

    static MyMedCardActivity_ cards(String type) {
        Intent intent = MyMedCardActivity_.intent(RuntimeEnvironment.getApplication()).type(type).get();
        MyMedCardActivity_ activity = Robolectric.buildActivity(MyMedCardActivity_.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list fills in after the server answers, so callers get the screen only once at least
        // one row is laid out.
        Wait.until(() -> rv.getChildCount() > 0);
        return activity;
    }

    static View card(Activity activity, String cardNo) {
        // Rows show the number after the prefix 病历号：, so the match has to include that prefix; the
        // unbind test waits for this lookup to find nothing.
        return Ui.row(activity.findViewById(R.id.rv), R.id.tv_num, "病历号：" + cardNo);
    }

    /** Binds a card the hospital issued to the member through the bind screen. */
    static String bind(String cardNo, String name) {
        // No relation is picked here, unlike in the add-screen tests; waiting for the screen to
        // finish ensures the server has the card before the list is reopened.
        Activity bind = Robolectric.buildActivity(MyMedVisitingCardActivity_.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_num)).setText(cardNo);
        ((EditText) bind.findViewById(R.id.et_cardName)).setText(name);
        bind.findViewById(R.id.add_card).performClick();
        Wait.until(bind::isFinishing);
        return cardNo;
    }

    @Test
    public void cardListShowsTheMembersCardAndOpensItsBarcode() {
        MyMedCardActivity_ activity = cards("0");
        View row = card(activity, SEEDED);
        assertEquals("张三", Ui.text(row, R.id.tv_cardName));
        assertEquals("本人", Ui.text(row, R.id.tv_relation));

        row.performClick();
        // With type "0", a tap on a row opens the barcode screen, passing the card number and the
        // same type.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarcodeActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(SEEDED, next.getStringExtra("code"));
        assertEquals("0", next.getStringExtra("type"));
    }

    @Test
    public void changePatientReturnsTheChosenCard() {
        // With type "1", the list acts as a chooser: a tap puts the card in the result and
        // finishes, instead of opening the barcode.
        MyMedCardActivity_ activity = cards("1");
        card(activity, SEEDED).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MedCardModel chosen = (MedCardModel) shadowOf(activity).getResultIntent().getSerializableExtra("medCardModel");
        assertEquals(SEEDED, chosen.getCardNo());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultMovesToAnotherCardWithAnId() {
        // This extra card is issued with an ID number, so it is allowed to become the default.
        String cardNo = bind(HospitalServer.shared().issueCard("钱七", "110101199001011237"), "钱七");
        MyMedCardActivity_ activity = cards("0");
        card(activity, cardNo).findViewById(R.id.tv_default).performClick();
        // The default changes on the server, so the checkboxes update later; exactly one of the
        // two cards shows as default at a time.
        Wait.until(() -> isDefault(activity, cardNo) && !isDefault(activity, SEEDED));

        card(activity, SEEDED).findViewById(R.id.tv_default).performClick();
        Wait.until(() -> isDefault(activity, SEEDED) && !isDefault(activity, cardNo));
    }

    private static boolean isDefault(Activity activity, String cardNo) {
        Drawable box = ((TextView) card(activity, cardNo).findViewById(R.id.tv_default)).getCompoundDrawables()[0];
        // Reads the default state from the resource of the left compound drawable, where
        // checkbox_card_1 marks the default card.
        return shadowOf(box).getCreatedFromResId() == R.drawable.checkbox_card_1;
    }

    @Test
    public void cardWithoutIdCannotBecomeDefaultAndIsUnboundAfterConfirming() {
        // This card gets an empty ID number on issue, and the dialog text checked below is the
        // refusal to make it the default.
        String cardNo = bind(HospitalServer.shared().issueCard("赵六", ""), "赵六");
        MyMedCardActivity_ activity = cards("0");
        View row = card(activity, cardNo);

        row.findViewById(R.id.tv_default).performClick();
        // The refusal is read without waiting, so it shows as soon as the tap is handled.
        assertEquals("未绑定身份证的就诊卡无法设置为默认", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // A long press asks whether to unbind, and confirming removes the row once the server
        // answers, while the seeded card stays.
        row.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> card(activity, cardNo) == null);
        assertNotNull(card(activity, SEEDED));
    }

    @Test
    public void barcodeShowsTheCardNumberAndTheServersMemo() {
        // The barcode screen is built with the same type and code extras that a card row sends.
        Intent intent = BarcodeActivity_.intent(RuntimeEnvironment.getApplication()).type("0").code(SEEDED).get();
        Activity activity = Robolectric.buildActivity(BarcodeActivity_.class, intent).setup().get();
        // The memo text comes from the server, so the test waits for it before checking the rest.
        Wait.until(() -> "请在自助机或窗口出示此条码".equals(Ui.text(activity, R.id.tv_memo)));
        assertEquals("就诊卡条码", Ui.text(activity, R.id.tv_title));
        assertEquals(SEEDED, Ui.text(activity, R.id.tv_code));
        // A drawable set on iv_code shows that the barcode image was drawn.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_code)).getDrawable());
    }
}
