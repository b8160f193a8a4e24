/*
 * Alarm home menu: three clickable items each start a separate activity, for doctor, review and
 * custom alarms, while the presenter only follows the resume and pause lifecycle.
 */
package hczx.hospital.patient.app.view.alarmclock;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.view.alarmclock.customwarn.CustomWarnActivity_;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.DoctorAlarmClockActivity_;
import hczx.hospital.patient.app.view.alarmclock.reviewalarm.ReviewAlarmClockActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_alarmclock)
public class AlarmClockFragment extends BaseFragment implements AlarmClockContract.View {

    AlarmClockContract.Presenter mPresenter;

    public static AlarmClockFragment newInstance(){
        return AlarmClockFragment_.builder().build();
    }

    @AfterViews
    void initViews(){
    }

    @Click(R.id.medicine_alarm_item)
    public void medicineAlarmClick(){

        DoctorAlarmClockActivity_.intent(this).start();

    }

    @Click(R.id.revisit_alarm_item)
    public void revisitAlarmClick(){

        ReviewAlarmClockActivity_.intent(this).start();
    }

    @Click(R.id.custom_alarm_item)
    public void customAlarmClick(){

        CustomWarnActivity_.intent(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the host activity having built the presenter, which sets mPresenter through
        // setPresenter; without it this call would hit a null reference.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(AlarmClockContract.Presenter presenter) {
        // Called from AlarmClockPresenterImpl's constructor.
        mPresenter = presenter;
    }
}
