/*
 * Hosts the doctor list. It finds or creates the list fragment in myDoctor_frame, then builds its
 * presenter over the member repository, and the presenter's constructor attaches itself to the
 * fragment. The toolbar shows a return button titled my_doctor.
 */
package hczx.hospital.patient.app.view.mydoctor;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_mydoctor)
public class MyDoctorActivity extends BaseAppCompatActivity {

    MyDoctorContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        MyDoctorFragment myDoctorFragment = (MyDoctorFragment) getSupportFragmentManager().
                findFragmentById(R.id.myDoctor_frame);
        // A fragment already in the frame, as after recreation, is reused so that no second copy
        // is added.
        if (myDoctorFragment == null) {
            myDoctorFragment = MyDoctorFragment_.builder().build();
            loadRootFragment(R.id.myDoctor_frame, myDoctorFragment);
        }
        mPresenter = new MyDoctorPresenterImpl(myDoctorFragment, MemberDataRepository_.getInstance_(this));
        setupToolbarReturn(getString(R.string.my_doctor));
    }

}
