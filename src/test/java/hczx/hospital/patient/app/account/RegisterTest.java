/*
 * Robolectric tests of the registration screen against HospitalServer, the test server that
 * records each SMS code it issues. open() builds the screen, types a phone and requests a code,
 * and returns only once the server holds a code for that phone. fill() then enters the code and
 * both passwords, ticks the agreement box and presses register, so tests call open() before
 * fill(). The real code is read back with codeFor(phone). Each account test uses Phones.fresh() so
 * that no number is already registered.
 */
package hczx.hospital.patient.app.account;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.register.RegisterActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private RegisterActivity_ open(String phone) {
        RegisterActivity_ activity = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        // Settling first lets work queued during setup run before the phone is typed.
        Wait.settle();
        ((EditText) activity.findViewById(R.id.edittext_user_name)).setText(phone);
        activity.findViewById(R.id.btn_get_code).performClick();
        // Waiting on the server's record rather than on the screen proves the code request reached
        // the server.
        Wait.until(() -> HospitalServer.shared().codeFor(phone) != null);
        Wait.settle();
        return activity;
    }

    private void fill(RegisterActivity_ activity, String code, String pw, String rePw) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText(pw);
        ((EditText) activity.findViewById(R.id.et_password_again)).setText(rePw);
        ((CheckBox) activity.findViewById(R.id.checkbox_register)).setChecked(true);
        activity.findViewById(R.id.button_register).performClick();
    }


    @Test
    public void registerWithSmsCodeLogsInAndOpensMain() {
        String phone = Phones.fresh();
        RegisterActivity_ activity = open(phone);
        // Right after a code request, both the code button and the register button are expected to
        // be disabled.
        assertFalse(activity.findViewById(R.id.btn_get_code).isEnabled());
        assertFalse(activity.findViewById(R.id.button_register).isEnabled());

        EditText code = activity.findViewById(R.id.et_code);
        // The code is entered while its field has focus, and then focus moves to the password
        // field; the memo is expected to appear after that focus change.
        code.requestFocus();
        code.setText(HospitalServer.shared().codeFor(phone));
        activity.findViewById(R.id.et_password).requestFocus();
        TextView codeMemo = activity.findViewById(R.id.textview_code_memo);
        Wait.until(() -> codeMemo.getVisibility() == android.view.View.VISIBLE);
        assertEquals(activity.getString(R.string.register_code_right), codeMemo.getText().toString());

        fill(activity, HospitalServer.shared().codeFor(phone), "pw1234", "pw1234");
        Wait.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // Registering also logs in: a Bearer token and the new phone are saved, and Main is
        // started.
        assertTrue(PrefUtils.loadAccessToken(activity).startsWith("Bearer "));
        assertEquals(phone, PrefUtils.loadUser(activity));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        String phone = Phones.fresh();
        RegisterActivity_ activity = open(phone);
        // Picks a code that cannot match: if the real code is 0000 it sends 1111, otherwise it
        // sends 0000.
        String wrong = HospitalServer.shared().codeFor(phone).equals("0000") ? "1111" : "0000";
        fill(activity, wrong, "pw1234", "pw1234");
        assertEquals("验证码错误", Dialogs.message());
        assertFalse(activity.isFinishing());
        assertTrue(TextUtils.isEmpty(PrefUtils.loadAccessToken(activity)));
    }

    @Test
    public void differentPasswordsShowServerMessage() {
        String phone = Phones.fresh();
        RegisterActivity_ activity = open(phone);
        fill(activity, HospitalServer.shared().codeFor(phone), "pw1234", "pw9999");
        assertEquals("两次输入的密码不一致", Dialogs.message());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void codeForEmptyMobileShowsServerMessage() {
        RegisterActivity_ activity = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        // No phone is typed, so the request is refused and the button stays enabled for another
        // try.
        activity.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请输入手机号", Dialogs.message());
        assertTrue(activity.findViewById(R.id.btn_get_code).isEnabled());
    }

    @Test
    public void agreementLinkOpensProtocolPage() {
        RegisterActivity_ activity = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
        Wait.settle();
        activity.findViewById(R.id.textview_rule).performClick();
        // The start is awaited rather than read at once, since it may not be queued by the time
        // the click returns.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("用户注册协议", next.getStringExtra("title"));
        // Only the page path is checked, so the assertion holds whatever server address precedes
        // it.
        assertTrue(next.getStringExtra("url").contains("/mv2/page/text?name=protocol"));
    }
}
