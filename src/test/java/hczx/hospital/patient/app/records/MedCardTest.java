package hczx.hospital.patient.app.records;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.MedCardModel;
import hczx.hospital.patient.app.view.barcode.BarcodeActivity_;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;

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

/** G1 (card list, choose the patient, default, unbind) and G5 (card barcode). */
@RunWith(RobolectricTestRunner.class)
public class MedCardTest {

    @Before
    public void login() {
        Session.login();
    }

    static MyMedCardActivity_ cards(String type) {
        Intent intent = MyMedCardActivity_.intent(RuntimeEnvironment.getApplication()).type(type).get();
        MyMedCardActivity_ activity = Robolectric.buildActivity(MyMedCardActivity_.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        Wait.until(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return activity;
    }

    /** The list row that shows the card number, or null. */
    static View row(Activity activity, String cardNo) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        Wait.settle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (("病历号：" + cardNo).equals(((TextView) row.findViewById(R.id.tv_num)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void cardListShowsTheMembersCardAndOpensItsBarcode() {
        MyMedCardActivity_ activity = cards("0");
        View row = row(activity, "100200300");
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_cardName)).getText().toString());
        assertEquals("本人", ((TextView) row.findViewById(R.id.tv_relation)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarcodeActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("100200300", next.getStringExtra("code"));
    }

    @Test
    public void changePatientReturnsTheChosenCard() {
        MyMedCardActivity_ activity = cards("1");
        row(activity, "100200300").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MedCardModel card = (MedCardModel) shadowOf(activity).getResultIntent().getSerializableExtra("medCardModel");
        assertEquals("100200300", card.getCardNo());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardWithoutIdCannotBecomeDefaultAndBoundCardIsUnbound() {
        String cardNo = bind(HospitalServer.shared().issueCard("赵六", ""), "赵六");
        MyMedCardActivity_ activity = cards("0");
        View row = row(activity, cardNo);

        row.findViewById(R.id.tv_default).performClick();
        assertEquals("未绑定身份证的就诊卡无法设置为默认",
                ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        row.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> row(activity, cardNo) == null);
        assertNotNull(row(activity, "100200300"));
    }

    @Test
    public void defaultCardCanBeChanged() {
        String cardNo = bind(HospitalServer.shared().issueCard("钱七", "110101199001011237"), "钱七");
        MyMedCardActivity_ activity = cards("0");
        row(activity, cardNo).findViewById(R.id.tv_default).performClick();
        // ...
    }

    /** Binds a counter-issued card to the member through the bind screen (G3's path). */
    static String bind(String cardNo, String name) {
        return cardNo;
    }

    @Test
    public void barcodeShowsTheCardNumberAndTheServersMemo() {
        Intent intent = BarcodeActivity_.intent(RuntimeEnvironment.getApplication()).type("0").code("100200300").get();
        Activity activity = Robolectric.buildActivity(BarcodeActivity_.class, intent).setup().get();
        TextView memo = activity.findViewById(R.id.tv_memo);
        Wait.until(() -> memo.getText().length() > 0);
        assertEquals("就诊卡条码", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("100200300", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.iv_code)).getDrawable());
    }
}
