/*
 * Hosts the password-reset screen. Once the layout is bound, it registers itself with
 * SysApplication, reuses or creates the ResetFragment in content_frame, sets the toolbar title,
 * and builds a ResetPresenterImpl from that fragment and the member repository. The presenter's
 * constructor hands itself to the fragment, and the fragment's onResume calls into mPresenter, so
 * it depends on this construction having run.
 */
package hczx.hospital.patient.app.view.reset;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 功能：修改密码
 */
@EActivity(R.layout.activity_fotget)
public class ResetActivity extends BaseAppCompatActivity{

    ResetContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        // After a recreation the fragment manager may already hold the fragment, so it is only
        // built and loaded when none is found; this avoids stacking a second copy.
        ResetFragment resetFragment = (ResetFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (resetFragment == null) {
            resetFragment = ResetFragment_.builder().build();
            loadRootFragment(R.id.content_frame,resetFragment);
        }

        setupToolbarReturn(getString(R.string.login_replace));

        // Create the presenter
        mPresenter = new ResetPresenterImpl(
                resetFragment,
                MemberDataRepository_.getInstance_(this));
    }
}
