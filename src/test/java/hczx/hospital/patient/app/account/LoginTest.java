/*
 * Robolectric tests drive the login screen against the test server: a correct password login, the
 * four third-party buttons, wrong and empty passwords, and an unregistered number. Most tests
 * start through Session.loginScreen with a phone and password. They then check the outcome in
 * three places: whether the activity finishes, the access token and user saved through PrefUtils,
 * and the dialog text read by Dialogs.message(). Asynchronous work is awaited with Wait.until or
 * Wait.settle before any assertion.
 */
package hczx.hospital.patient.app.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.mobileim.login.YWLoginState;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.openim.LoginHelper;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.register.RegisterActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginStoresTokensAndReturns() {
        // The auto-login state is forced to idle first, so the final wait can only pass once this
        // login moves it to success.
        LoginHelper.getInstance().setAutoLoginState(YWLoginState.idle);
        ActivityController<LoginActivity_> login = Session.loginScreen(Session.PHONE, Session.PASSWORD);
        Activity activity = login.get();
        Wait.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only the Bearer prefix is checked, because the rest of the token is issued by the
        // server.
        assertTrue(PrefUtils.loadAccessToken(activity).startsWith("Bearer "));
        assertEquals(Session.PHONE, PrefUtils.loadUser(activity));
        Wait.until(() -> LoginHelper.getInstance().getAutoLoginState() == YWLoginState.success);
    }

    @Test
    public void thirdPartyLoginsAreRefusedAndScreenStays() {
        LoginActivity_ activity = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        for (int id : new int[] {R.id.btn_wechat, R.id.btn_qq, R.id.btn_weibo, R.id.btn_alipay}) {
            // Settling after each click lets any work that click queued finish before the next
            // button is pressed.
            activity.findViewById(id).performClick();
            Wait.settle();
        }
        assertFalse(activity.isFinishing());
        // No started screen and no saved token show that none of the four buttons began a login.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(TextUtils.isEmpty(PrefUtils.loadAccessToken(activity)));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity activity = Session.loginScreen(Session.PHONE, "wrong-pass").get();
        assertEquals("密码错误", Dialogs.message());
        assertFalse(activity.isFinishing());
        assertTrue(TextUtils.isEmpty(PrefUtils.loadAccessToken(activity)));
    }

    @Test
    public void emptyPasswordShowsServerMessage() {
        Session.loginScreen(Session.PHONE, "");
        assertEquals("请输入密码", Dialogs.message());
    }

    @Test
    public void unregisteredNumberOffersRegistration() {
        // Phones.fresh() numbers always begin with 137, so this 139 number never matches an
        // account made that way.
        Activity activity = Session.loginScreen("13911112222", "abcdef").get();
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity_.class.getName(), next.getComponent().getClassName());
        // The phone typed on the login screen reaches registration as the loginName extra.
        assertEquals("13911112222", next.getStringExtra("loginName"));
    }
}
