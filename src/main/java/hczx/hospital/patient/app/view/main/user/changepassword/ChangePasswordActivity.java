/*
 * Hosts the change-password screen: it reuses or creates the fragment in the content frame, binds
 * a new presenter to it and sets the toolbar title with a return action.
 */
package hczx.hospital.patient.app.view.main.user.changepassword;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 修改密码
 */
@EActivity(R.layout.activity_change_password)
public class ChangePasswordActivity extends BaseAppCompatActivity {

    ChangePasswordContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        ChangePasswordFragment fragment = (ChangePasswordFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = ChangePasswordFragment.newInstance();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A presenter is built on every call, and its constructor hands itself to the fragment
        // through setPresenter.
        mPresenter = new ChangePasswordPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.change_password));

    }
}
