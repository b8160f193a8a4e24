/*
 * Robolectric tests of changing the password from Settings. submit opens the change screen from
 * its Settings row, fills the old, new and confirm fields and taps confirm. Each test first
 * registers and logs in its own member through Accounts, so the seeded member's password stays as
 * it is.
 */
package hczx.hospital.patient.app.account;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.main.user.changepassword.ChangePasswordActivity_;
import hczx.hospital.patient.app.view.setting.SettingActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /** Opens the change-password screen from its Settings row and submits the three fields. */
    private static ChangePasswordActivity_ submit(String old, String pw, String confirm) {
        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        setting.findViewById(R.id.tv_change_password).performClick();
        // The intent from the row click is used to build the change screen, so it opens as the app
        // would open it.
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(ChangePasswordActivity_.class.getName(), intent.getComponent().getClassName());
        ChangePasswordActivity_ activity = Robolectric.buildActivity(ChangePasswordActivity_.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(pw);
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(confirm);
        activity.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    @Test
    public void changeLogsOutOpensLoginAndOldPasswordFails() {
        String phone = Accounts.login("old111");
        ChangePasswordActivity_ activity = submit("old111", "new222", "new222");
        // Success shows as the screen finishing; after that the toast, the started login screen
        // and the cleared tokens are checked.
        Wait.until(activity::isFinishing);
        assertEquals(activity.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(PrefUtils.loadAccessTokens(activity)));

        // Logging in again with the old password must now be refused, with 密码错误 in a dialog.
        Session.loginScreen(phone, "old111");
        assertEquals("密码错误", Dialogs.message());
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() {
        Accounts.login("old111");
        ChangePasswordActivity_ activity = submit("bad999", "new222", "new222");
        // The server's refusal appears as the message dialog, and the screen stays open.
        assertEquals("原密码错误", Dialogs.message());
        assertFalse(activity.isFinishing());
    }
}
