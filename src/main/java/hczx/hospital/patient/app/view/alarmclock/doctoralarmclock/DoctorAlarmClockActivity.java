/*
 * Hosts the doctor-advice medication alarm list by placing the list fragment in its frame and
 * attaching a presenter to it.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_doctor_alarmclock)
public class DoctorAlarmClockActivity extends BaseAppCompatActivity {

    DoctorAlarmClockContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        DoctorAlarmClockFragment f = (DoctorAlarmClockFragment) getSupportFragmentManager().findFragmentById(R.id.frame_doctor_alarmclock);
        // A fragment already in the frame, such as one restored by the system, is reused instead
        // of a second one being added.
        if (f == null) {
            f = DoctorAlarmClockFragment.newInstance();
            loadRootFragment(R.id.frame_doctor_alarmclock, f);
        }

        // The presenter's constructor calls setPresenter on the fragment, and that call is how the
        // fragment receives its presenter.
        mPresenter = new DoctorAlarmClockPresenterImpl(f);

        setupToolbarReturn("医嘱用药提醒");
    }
}
