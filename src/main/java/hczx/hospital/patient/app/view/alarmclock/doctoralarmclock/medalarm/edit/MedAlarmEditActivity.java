/*
 * Hosts the medication alarm edit screen. Once views are bound, it reuses the fragment already in
 * content_frame or builds one from grpId, then attaches a new presenter to that fragment and sets
 * the toolbar title.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.edit;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class MedAlarmEditActivity extends BaseAppCompatActivity{
    MedAlarmEditContract.Presenter mPresenter;
    /**
     * grpId comes from the launching intent and is also saved in instance state, so it is still
     * set when the activity is re-created.
     */
    @Extra
    @InstanceState
    String grpId;
    @AfterViews
    void initViews() {
        MedAlarmEditFragment medAlarmEditFragment = (MedAlarmEditFragment) getSupportFragmentManager().
                findFragmentById(R.id.content_frame);
        // A new fragment is loaded only when none exists; after re-creation the existing fragment
        // is kept, but a fresh presenter is still attached to it below.
        if (medAlarmEditFragment == null) {
            medAlarmEditFragment = MedAlarmEditFragment_.builder().grpId(grpId).build();
            loadRootFragment(R.id.content_frame, medAlarmEditFragment);
        }
        mPresenter = new MedAlarmEditPresenterImpl(medAlarmEditFragment);
        setupToolbarReturn(getString(R.string.alarmclock_text_pharmacy));
    }

}
