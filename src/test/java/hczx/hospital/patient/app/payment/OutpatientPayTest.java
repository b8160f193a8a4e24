package hczx.hospital.patient.app.payment;

import android.content.Intent;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.payment.PaymentActivity_;
import hczx.hospital.patient.app.view.payorder.PayOrderActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Outpatient bills: choose recipes (E1), confirm and pay (E2), my orders (E3), recipe detail (E4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OutpatientPayTest {

    /** E1: opens the bills, checks the new recipe and settles it. */
    private Intent settle(String recipeNo) {
        PaymentActivity_ bills = Robolectric.buildActivity(PaymentActivity_.class).setup().get();
        Wait.until(() -> Views.text(bills, "处方号：" + recipeNo) != null);
        Views.text(bills, "处方号：" + recipeNo).performClick();
        assertEquals("结算 (1)", ((TextView) bills.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("¥25.00", ((TextView) bills.findViewById(R.id.ll_pay).findViewById(R.id.tv_money)).getText().toString());
        bills.findViewById(R.id.btn_settlement).performClick();
        return shadowOf(bills).getNextStartedActivity();
    }

    @Test
    public void billsCheckARecipeAndSettleIt() {
        Session.login();
        String recipeNo = HospitalServer.shared().prescribe(Session.PHONE);
        Intent order = settle(recipeNo);
        assertEquals(PayOrderActivity_.class.getName(), order.getComponent().getClassName());
        assertEquals("100200300", order.getStringExtra("cardNo"));
    }
}
