/*
 * Hosts the login screen. It registers itself with SysApplication, shows a back-arrow toolbar and
 * reuses or creates the login fragment in content_frame. It then joins that fragment to a
 * LoginPresenterImpl backed by the member repository. Pressing back reports RESULT_CANCELED and,
 * when the screen was opened with isMessage, switches the main screen to its home tab.
 */
package hczx.hospital.patient.app.view.login;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.main.MainActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseAppCompatActivity {

    /**
     * Comes from the launching intent and is kept across recreation, so back still returns to the
     * home tab after a rotation.
     */
    @InstanceState
    @Extra
    boolean isMessage;

    LoginContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn(getString(R.string.login_title));
        // Looking the fragment up first keeps the one restored after recreation instead of adding
        // a second copy.
        LoginFragment currentFragment =
                (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (currentFragment == null) {
            currentFragment = LoginFragment_.builder().build();
            loadRootFragment(R.id.content_frame, currentFragment);
        }

        // The presenter constructor calls setPresenter on the fragment, which is how the fragment
        // gets the mPresenter its onResume relies on.
        mPresenter = new LoginPresenterImpl(
                currentFragment,
                MemberDataRepository_.getInstance_(this));
    }

    @Override
    public void onBackPressedSupport() {
        // The result is set before super closes the activity, so the caller receives the cancel.
        setResult(RESULT_CANCELED);
        super.onBackPressedSupport();
        if(isMessage){
            MainActivity.getInstance().selectTab(MainActivity.HOME);
        }
    }
}
