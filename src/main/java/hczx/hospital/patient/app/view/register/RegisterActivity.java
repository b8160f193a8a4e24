/*
 * Hosts the registration screen: it reuses the registration fragment already in the content frame,
 * or creates one that carries the passed login name. It then builds a presenter that binds itself
 * to that fragment, and sets a toolbar with a return button.
 */
package hczx.hospital.patient.app.view.register;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_register)
public class RegisterActivity extends BaseAppCompatActivity {

    /**
     * Login name from the starting intent, kept across recreation and passed on as the fragment
     * argument.
     */
    @Extra
    @InstanceState
    String loginName;

    RegisterContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        SysApplication.getInstance().addActivity(this);
        RegisterFragment fragment =
                (RegisterFragment) getSupportFragmentManager().
                        findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = RegisterFragment_.builder().loginName(loginName).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A new presenter is built even for a reused fragment, and its constructor rebinds the
        // fragment to it.
        mPresenter = new RegisterPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.register_btn));
    }
}
