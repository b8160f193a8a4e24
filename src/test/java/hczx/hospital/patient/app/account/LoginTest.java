package hczx.hospital.patient.app.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.register.RegisterActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginStoresTokensAndReturns() {
        ActivityController<LoginActivity_> login = Session.loginScreen(Session.PHONE, Session.PASSWORD);
        Activity activity = login.get();
        Wait.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(PrefUtils.loadAccessToken(activity).startsWith("Bearer "));
        assertEquals(Session.PHONE, PrefUtils.loadUser(activity));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity activity = Session.loginScreen(Session.PHONE, "wrong-pass").get();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("密码错误", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        assertTrue(TextUtils.isEmpty(PrefUtils.loadAccessToken(activity)));
    }

    @Test
    public void unregisteredNumberOffersRegistration() {
        Activity activity = Session.loginScreen("13911112222", "abcdef").get();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("13911112222", next.getStringExtra("loginName"));
    }
}
