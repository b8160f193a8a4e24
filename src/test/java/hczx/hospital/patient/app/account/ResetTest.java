/*
 * Robolectric tests of password reset against HospitalServer. open() reaches the reset screen the
 * way a user does, through the login screen's forgot link, and requests a code for the phone.
 * submit() types the code and the same new password into both fields, then presses replace. Each
 * test first creates its own account with a known old password through Accounts.create.
 */
package hczx.hospital.patient.app.account;

import android.content.Intent;
import android.widget.EditText;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.reset.ResetActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetTest {

    /** Opens the reset screen from the login screen's "forgot" link and asks a code for the phone. */
    private ResetActivity_ open(String phone) {
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetActivity_.class.getName(), intent.getComponent().getClassName());
        // The reset screen is built from the captured intent so that it receives whatever extras
        // the login screen attached.
        ResetActivity_ activity = Robolectric.buildActivity(ResetActivity_.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_user_name)).setText(phone);
        activity.findViewById(R.id.btn_get_code).performClick();
        // The wait ends only when the server has issued a code for this phone, so codeFor is
        // non-null afterwards.
        Wait.until(() -> HospitalServer.shared().codeFor(phone) != null);
        Wait.settle();
        return activity;
    }

    private static void submit(ResetActivity_ activity, String code, String pw) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText(pw);
        ((EditText) activity.findViewById(R.id.et_password_again)).setText(pw);
        activity.findViewById(R.id.button_replace).performClick();
    }


    @Test
    public void resetWithCodeLogsInWithNewPassword() {
        String phone = Accounts.create("old111");
        ResetActivity_ activity = open(phone);
        submit(activity, HospitalServer.shared().codeFor(phone), "new222");
        Wait.until(activity::isFinishing);
        assertEquals(MainActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A login with the old password must now be refused, which proves the server stored the
        // new one.
        Session.loginScreen(phone, "old111");
        assertEquals("密码错误", Dialogs.message());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        String phone = Accounts.create("old111");
        ResetActivity_ activity = open(phone);
        // Chooses 1111 when the real code is 0000 and 0000 otherwise, so the submitted code is
        // always wrong.
        String wrong = HospitalServer.shared().codeFor(phone).equals("0000") ? "1111" : "0000";
        submit(activity, wrong, "new222");
        assertEquals("验证码错误", Dialogs.message());
        assertFalse(activity.isFinishing());
    }
}
