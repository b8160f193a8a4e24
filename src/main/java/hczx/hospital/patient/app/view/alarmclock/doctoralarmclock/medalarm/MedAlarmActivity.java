/*
 * Shows the list of medication alarms for one piece of medical advice. When the views are ready,
 * it reuses the fragment already in the content frame or builds a new one with the advice id. It
 * then creates a presenter for that fragment and sets up the toolbar back button.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_common)
@OptionsMenu({R.menu.menu_add})
public class MedAlarmActivity extends BaseAppCompatActivity {
    @Extra
    @InstanceState
    String advId;

    MedAlarmContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        MedAlarmFragment fragment = (MedAlarmFragment) getSupportFragmentManager().
                findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = MedAlarmFragment_.builder().advId(advId).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // The presenter's constructor calls setPresenter on the fragment, so each run of initViews
        // attaches a new presenter to the same fragment.
        mPresenter = new MedAlarmPresenterImpl(fragment);
        setupToolbarReturn("医嘱用药提醒");
    }
}
