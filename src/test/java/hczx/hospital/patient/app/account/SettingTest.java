/*
 * Robolectric tests of the Settings screen and the screens it leads to. They cover the rows seen
 * when logged out, the Me tab's path into Settings, notification toggles stored on the server, and
 * feedback. Clicks are checked by the intent they queue, taken with next(), and screens reached
 * that way are rebuilt from the captured intent. Tests that need a member log in first with
 * Accounts.login; the first test runs without one.
 */
package hczx.hospital.patient.app.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.about.AboutActivity_;
import hczx.hospital.patient.app.view.advise.AdviseActivity_;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.setting.SettingActivity_;
import hczx.hospital.patient.app.view.settingwarn.SettingWarnActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Settings rows, notification preferences, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static SettingActivity_ setting() {
        return Robolectric.buildActivity(SettingActivity_.class).setup().get();
    }

    private static String next(SettingActivity_ activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next queued
        // start and a later click is never confused with an earlier one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutRowsLeadToLoginIntroAndAbout() {
        SettingActivity_ activity = setting();
        // When logged out, the change-password row is hidden and the quit row shows the set_login
        // text.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.tv_change_password).getVisibility());
        TextView quit = activity.findViewById(R.id.setting_tv_quit);
        assertEquals(activity.getString(R.string.set_login), quit.getText().toString());
        quit.performClick();
        assertEquals(LoginActivity_.class.getName(), next(activity));

        activity.findViewById(R.id.setting_tv_warn).performClick();
        // The warn row needs a member, so it shows a toast and sends the user to login instead of
        // opening its own screen.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity_.class.getName(), next(activity));

        activity.findViewById(R.id.setting_tv_about).performClick();
        assertEquals(AboutActivity_.class.getName(), next(activity));

        activity.findViewById(R.id.btn_intro).performClick();
        // The intro page start is awaited, unlike the rows above, whose intents are checked right
        // after the click.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity_.class.getName(), intro.getComponent().getClassName());
        assertEquals("功能介绍", intro.getStringExtra("title"));
        assertTrue(intro.getStringExtra("url").endsWith("/mv2/page/text?name=intro"));
    }

    @Test
    public void meTabHidesTheBindRowFromAMemberWithAMobile() {
        Accounts.login("pw1111");
        // The intent selects Main's USER tab, and Settings is then reached from it with whatever
        // extras Main adds.
        Intent intent = MainActivity_.intent(RuntimeEnvironment.getApplication()).selectTabIndex(MainActivity.USER).get();
        MainActivity main = Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
        Wait.settle();
        main.findViewById(R.id.layout_setting).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SettingActivity_ activity = Robolectric.buildActivity(SettingActivity_.class, next).setup().get();
        // A member who logged in with a mobile has no bind row.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.btn_bind).getVisibility());
    }

    private static SettingWarnActivity_ warnScreen() {
        SettingActivity_ activity = setting();
        // The warn row leads to SettingWarn only for a logged-in member; when logged out it goes
        // to login.
        activity.findViewById(R.id.setting_tv_warn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingWarnActivity_.class.getName(), intent.getComponent().getClassName());
        SettingWarnActivity_ warn = Robolectric.buildActivity(SettingWarnActivity_.class, intent).setup().get();
        ToggleButton queue = warn.findViewById(R.id.tb_warn_queue);
        // Waits for the queue toggle to turn on before the other toggles are read; the settle lets
        // the remaining queued work finish.
        Wait.until(queue::isChecked);
        Wait.settle();
        return warn;
    }

    @Test
    public void notificationTogglesAreSavedAndReadBack() {
        Accounts.login("pw1111");
        String token = PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication());
        SettingWarnActivity_ warn = warnScreen();
        for (int id : new int[] {R.id.tb_warn_inform, R.id.tb_warn_order, R.id.tb_warn_remind}) {
            // A freshly logged-in account is expected to have all three toggles on.
            assertTrue(((ToggleButton) warn.findViewById(id)).isChecked());
        }
        warn.findViewById(R.id.tb_warn_order).performClick();
        // The change is confirmed by polling the server's stored settings, with the same token,
        // until notify reads 0.
        Wait.until(() -> Accounts.get("/mem/notify/set/get", token).contains("\"notify\":\"0\""));

        // A new screen must read the saved state back, with only the order toggle off.
        SettingWarnActivity_ again = warnScreen();
        assertFalse(((ToggleButton) again.findViewById(R.id.tb_warn_order)).isChecked());
        assertTrue(((ToggleButton) again.findViewById(R.id.tb_warn_inform)).isChecked());
        assertTrue(((ToggleButton) again.findViewById(R.id.tb_warn_remind)).isChecked());
    }

    @Test
    public void feedbackIsSentAndConfirmed() {
        Accounts.login("pw1111");
        AdviseActivity_ activity = Robolectric.buildActivity(AdviseActivity_.class).setup().get();
        activity.findViewById(R.id.btn_commit).performClick();
        // Empty feedback is rejected with the advise_hint toast, and the screen stays open.
        assertEquals(activity.getString(R.string.advise_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_advise)).setText("挂号页面希望能显示余号");
        activity.findViewById(R.id.btn_commit).performClick();
        // Sending real text finishes the screen and shows the advise_success toast.
        Wait.until(activity::isFinishing);
        assertEquals(activity.getString(R.string.advise_success), ShadowToast.getTextOfLatestToast());
    }
}
