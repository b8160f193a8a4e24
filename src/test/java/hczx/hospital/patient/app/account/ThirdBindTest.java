/*
 * Robolectric tests of the bind screen, opened from the Settings bind row while logged in. One
 * test binds a new phone with an SMS code and a password; the other binds an existing account by
 * its password. Both must end with assertLoggedInToMain(), which waits for the screen to finish
 * and expects the success toast and a Main start with FLAG_ACTIVITY_CLEAR_TOP.
 */
package hczx.hospital.patient.app.account;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.setting.SettingActivity_;
import hczx.hospital.patient.app.view.thirdbind.ThirdBindActivity_;
import hospitalserver.HospitalServer;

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
public class ThirdBindTest {

    /** Opens the bind screen from the Settings "bind" row. */
    private static ThirdBindActivity_ open() {
        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        setting.findViewById(R.id.btn_bind).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(ThirdBindActivity_.class.getName(), intent.getComponent().getClassName());
        ThirdBindActivity_ activity = Robolectric.buildActivity(ThirdBindActivity_.class, intent).setup().get();
        Wait.settle();
        return activity;
    }

    private static void type(ThirdBindActivity_ activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void assertLoggedInToMain(ThirdBindActivity_ activity) {
        Wait.until(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP is tested as a single bit, so other flags on the intent don't affect the
        // check.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void bindNewPhoneWithCodeThenLogsInWithIt() {
        Accounts.login("pw1111");
        ThirdBindActivity_ activity = open();
        String phone = Phones.fresh();
        type(activity, R.id.et_username, phone);
        activity.findViewById(R.id.btn_get_code).performClick();
        // codeFor stays null until the server issues a code, so this wait proves the request went
        // through.
        Wait.until(() -> HospitalServer.shared().codeFor(phone) != null);
        Wait.settle();
        // Once a code has been sent, the code button is expected to be disabled.
        assertFalse(activity.findViewById(R.id.btn_get_code).isEnabled());
        type(activity, R.id.et_code, HospitalServer.shared().codeFor(phone));
        type(activity, R.id.et_password, "pw2222");
        type(activity, R.id.et_password_confirm, "pw2222");
        ((CheckBox) activity.findViewById(R.id.checkbox_register)).setChecked(true);
        activity.findViewById(R.id.btn_bind).performClick();
        assertLoggedInToMain(activity);
    }

    @Test
    public void bindExistingAccountWithItsPassword() {
        // The account to bind is created before logging in as the member who binds it.
        String other = Accounts.create("pw3333");
        Accounts.login("pw1111");
        ThirdBindActivity_ activity = open();
        activity.findViewById(R.id.btn_bind_account).performClick();
        // Switching to bind-account mode hides the code row, so only the username and password are
        // needed.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.ll_code).getVisibility());
        type(activity, R.id.et_username, other);
        type(activity, R.id.et_password, "wrong");
        activity.findViewById(R.id.btn_bind).performClick();
        // A wrong password leaves the screen open with the server's message, and the same screen
        // is then retried.
        assertEquals("密码错误", Dialogs.message());

        type(activity, R.id.et_password, "pw3333");
        activity.findViewById(R.id.btn_bind).performClick();
        assertLoggedInToMain(activity);
    }
}
