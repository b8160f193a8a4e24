/*
 * Hosts the registration detail screen: it reuses or creates the fragment for the registration id
 * passed in, binds a new presenter to it, sets the toolbar title, and closes itself when the
 * pay-success broadcast arrives.
 */
package hczx.hospital.patient.app.view.registrationinfo;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.Receiver;

@EActivity(R.layout.activity_common)
public class RegistrationInfoActivity extends BaseAppCompatActivity {

    RegistrationInfoContract.Presenter mPresenter;

    /**
     * Read from the launching intent's extras and kept in saved state, so a recreated activity
     * still has the id.
     */
    @Extra
    @InstanceState
    String regId;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this); //注册activity

        RegistrationInfoFragment fragment =
                (RegistrationInfoFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // A fragment is only built when none sits in content_frame yet, so a recreated activity
        // keeps the existing one instead of stacking a second.
        if (fragment == null) {
            fragment = RegistrationInfoFragment_.builder()
                    .regId(regId)
                    .build();

            loadRootFragment(R.id.content_frame, fragment);
        }

        // Create the presenter
        mPresenter = new RegistrationInfoPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.registration_info_title));
    }


    /**
     * 支付成功
     */
    @Receiver(actions = "hczx.hospital.patient.app:ACTION_PAY_SUCCESS")
    public void onPaySuccess(){
        RegistrationInfoActivity.this.finish();
    }
}
