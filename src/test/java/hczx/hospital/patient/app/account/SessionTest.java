/*
 * Robolectric tests of how a login ends: logout and exit from Settings, and what the app does when
 * the server reports an expired, ended or replaced login. Each test logs in through
 * Accounts.login. It then either acts on Settings through quitDialog() or opens My Information,
 * whose server request exposes the token state. Server-side changes are made directly with
 * HospitalServer or Accounts.call, without going through the app.
 */
package hczx.hospital.patient.app.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.myinformation.MyInformationActivity_;
import hczx.hospital.patient.app.view.setting.SettingActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out and exit from Settings; an expired, ended or replaced login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static AlertDialog quitDialog(SettingActivity_ setting) {
        TextView quit = setting.findViewById(R.id.setting_tv_quit);
        // The quit row must show the setting_login text, which shows the screen sees a logged-in
        // user before the dialog opens.
        assertEquals(setting.getString(R.string.setting_login), quit.getText().toString());
        quit.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String token() {
        return PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication());
    }

    private static MyInformationActivity_ openMyInformation() {
        MyInformationActivity_ activity = Robolectric.buildActivity(MyInformationActivity_.class).setup().get();
        Wait.settle();
        return activity;
    }

    @Test
    public void logoutEndsTheSessionOnServerAndApp() {
        Accounts.login("pw1111");
        String token = token();
        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        // The negative button is the logout choice here; the neutral one exits the app.
        quitDialog(setting).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Wait.until(setting::isFinishing);
        assertTrue(TextUtils.isEmpty(PrefUtils.loadAccessTokens(setting)));
        // The token saved before logout now gets 401 from the server, so logout also ended the
        // session on the server.
        assertEquals(401, Accounts.call("GET", "/mem/info", null, token));
    }

    @Test
    public void exitAppFinishesOpenScreens() {
        Accounts.login("pw1111");
        MyInformationActivity_ info = openMyInformation();
        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        quitDialog(setting).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Wait.settle();
        assertTrue(setting.isFinishing());
        // Exit finishes My Information as well as Settings, not only the screen that showed the
        // dialog.
        assertTrue(info.isFinishing());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndCallRepeated() {
        String phone = Accounts.login("pw1111");
        // Only the server's tokens expire; the app still holds its saved tokens, so its first
        // request meets an expired access token.
        HospitalServer.shared().expireTokens(phone);
        MyInformationActivity_ activity = openMyInformation();
        TextView tips = activity.findViewById(R.id.tv_tips);
        // Tips text appearing means the data request succeeded after the refresh, and the later
        // assertions show no login screen was started.
        Wait.until(() -> tips.getText().length() > 0);
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void endedLoginLogsOutAndOpensLogin() {
        Accounts.login("pw1111");
        // Logging out directly at the server leaves the app holding a token the server has ended.
        assertEquals(200, Accounts.call("POST", "/mem/logout", "{}", token()));
        MyInformationActivity_ activity = openMyInformation();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(PrefUtils.loadAccessTokens(activity)));
    }

    @Test
    public void loginElsewhereOffersRelogin() {
        String phone = Accounts.login("pw1111");
        // A second login for the same phone, sent straight to the server with Accounts.BASIC,
        // replaces the app's session.
        assertEquals(200, Accounts.call("POST", "/mem/login",
                "{\"loginId\":\"" + phone + "\",\"password\":\"pw1111\"}", Accounts.BASIC));
        MyInformationActivity_ activity = openMyInformation();
        assertEquals(activity.getString(R.string.login_cont), Dialogs.message());
        assertTrue(TextUtils.isEmpty(PrefUtils.loadAccessTokens(activity)));
        ((android.support.v7.app.AlertDialog) Dialogs.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.settle();
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
