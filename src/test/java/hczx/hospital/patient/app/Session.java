/*
 * Test helper that drives LoginActivity_ under Robolectric. loginScreen types a phone and password
 * and taps login; login calls it with the seeded PHONE and PASSWORD, then waits until an access
 * token is saved.
 */
package hczx.hospital.patient.app;

import android.text.TextUtils;
import android.widget.EditText;

import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.login.LoginActivity_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Logs the seeded member in through the app's own login screen, as a user does before a
 * login-gated job.
 */
public final class Session {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private Session() {
    }

    public static ActivityController<LoginActivity_> loginScreen(String phone, String password) {
        ActivityController<LoginActivity_> login = Robolectric.buildActivity(LoginActivity_.class).setup();
        // Lets the freshly set-up screen finish its posted work before its fields are filled in.
        Wait.settle();
        LoginActivity_ activity = login.get();
        ((EditText) activity.findViewById(R.id.edittext_user_name)).setText(phone);
        ((EditText) activity.findViewById(R.id.edittext_password)).setText(password);
        activity.findViewById(R.id.button_login).performClick();
        return login;
    }

    public static void login() {
        loginScreen(PHONE, PASSWORD);
        // The login counts as done only once the saved access token is non-empty, because the
        // request finishes off the main thread.
        Wait.until(() -> !TextUtils.isEmpty(PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication())));
        Wait.settle();
    }
}
