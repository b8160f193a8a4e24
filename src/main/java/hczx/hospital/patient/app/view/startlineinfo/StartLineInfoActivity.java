/*
 * Shows the queue-start screen for one registration. It receives the queue, doctor-queue and
 * today's registration models as extras, which are also kept in saved state so they survive
 * recreation. It reuses or builds the StartLineInfoFragment, passing the registration model as a
 * fragment argument. It then hands the queue models to the fragment and creates the presenter that
 * binds to it.
 */
package hczx.hospital.patient.app.view.startlineinfo;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.DoctorQueueModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_start_line_info)
public class StartLineInfoActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    QueueModel mQueueModel;

    @Extra
    @InstanceState
    DoctorQueueModel mDoctorQueueModel;

    @Extra
    @InstanceState
    TodayMenCodeModel mMenCodeModel;

    /**
     * Kept only to hold the presenter created in initViews.
     */
    StartLineInfoContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        initToolBar();
        StartLineInfoFragment startLineFragment = (StartLineInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // Only a new fragment gets the registration model as an argument; a restored fragment
        // restores its own copy from saved state.
        if (startLineFragment == null) {
            startLineFragment = StartLineInfoFragment_.builder()
                    .mMenCodeModel(mMenCodeModel)
                    .build();
            loadRootFragment(R.id.content_frame, startLineFragment);
        }
        // Runs for both new and reused fragments, because the fragment keeps these two models in
        // plain fields that are not saved. They must be set before the fragment's initViews reads
        // them.
        startLineFragment.initAdapterData(mQueueModel, mDoctorQueueModel);
        // The presenter's constructor calls setPresenter on the fragment, so the fragment has no
        // presenter until this line runs.
        mPresenter = new StartLineInfoPresenterImpl(startLineFragment);
    }

    private void initToolBar() {
        setupToolbarReturn(getString(R.string.toolbar_start_line_text));
    }

}
