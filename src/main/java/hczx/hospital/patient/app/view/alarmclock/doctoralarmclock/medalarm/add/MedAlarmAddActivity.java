/*
 * Hosts the screen for adding an alarm tied to a doctor's advice. It receives the advice model and
 * its id as extras, which are also kept in saved instance state. It then puts the form fragment
 * into the content frame and creates a presenter for that fragment.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.add;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

//添加医嘱闹钟
@EActivity(R.layout.activity_common)
public class MedAlarmAddActivity extends BaseAppCompatActivity {
    MedAlarmAddContract.Presenter mPresenter;
    @InstanceState
    @Extra
    String advId;
    @InstanceState
    @Extra
    AlarmMecsListModel adv;

    @AfterViews
    void initViews() {
        setupToolbarReturn(getString(R.string.alarmclock_add_title));
        MedAlarmAddFragment medsAlarmAddFragment = (MedAlarmAddFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so a new one is built
        // with adv and advId only when none is found.
        if (medsAlarmAddFragment == null) {
            medsAlarmAddFragment = MedAlarmAddFragment_.builder().adv(adv).advId(advId).build();
            loadRootFragment(R.id.content_frame, medsAlarmAddFragment);
        }
        mPresenter = new MedAlarmAddPresenterImpl(medsAlarmAddFragment);
    }
}
