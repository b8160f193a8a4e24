/*
 * Hosts the doctor and nurse screen. It sets the window to resize when the keyboard opens and
 * registers itself in the application's activity list. It then places a DoctorFragment in its
 * frame and wires that fragment to a DoctorPresenterImpl backed by the member repository.
 */
package hczx.hospital.patient.app.view.doctor;

import android.view.WindowManager;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_doctor)
public class DoctorActivity extends BaseAppCompatActivity {

    DoctorContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        //键盘弹出时调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        SysApplication.getInstance().addActivity(this);
        // Reuses a fragment already in the frame, as after recreation, so that a second copy is
        // not added on top.
        DoctorFragment doctorFragment = (DoctorFragment) getSupportFragmentManager().findFragmentById(R.id.doctor_frame);
        if (doctorFragment == null) {
            doctorFragment = DoctorFragment_.builder().build();
            loadRootFragment(R.id.doctor_frame, doctorFragment);
        }

        // The presenter's constructor calls setPresenter on the fragment, and that call is how the
        // fragment receives its presenter.
        mPresenter = new DoctorPresenterImpl(doctorFragment,MemberDataRepository_.getInstance_(DoctorActivity.this));
        //设置toolbar
        setupToolbarReturn(getString(R.string.doctor));

    }

    /**
     * When login is cancelled, the screen closes after the base class has done its own handling.
     */
    @Override
    protected void onUserCanceledLogin() {
        super.onUserCanceledLogin();
        finish();
    }
}
