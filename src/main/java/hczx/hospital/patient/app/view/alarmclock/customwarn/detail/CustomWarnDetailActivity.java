/*
 * Screen that hosts the fragment for editing one custom alarm. After the views are ready it reuses
 * or creates that fragment, passes it the alarm model, builds a presenter for it and sets up the
 * toolbar.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.detail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.CustomAlarmModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

/**
 * 自定义闹钟详情
 *
 */
@EActivity(R.layout.activity_common)
public class CustomWarnDetailActivity extends BaseAppCompatActivity {
    /**
     * Read from the launching intent's extras and also saved in instance state, so it survives
     * recreation.
     */
    @InstanceState
    @Extra
    CustomAlarmModel alarmModel;
    CustomWarnDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // After recreation the fragment manager may already hold the fragment in content_frame.
        // Reusing it avoids adding a second copy.
        CustomWarnDetailFragment fragment = (CustomWarnDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = CustomWarnDetailFragment_
                    .builder()
                    .alarmModel(alarmModel)
                    .build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A new presenter is created on every call, including when an existing fragment is reused.
        mPresenter = new CustomWarnDetailPresenterImpl(fragment);

        setupToolbarReturn("自定义提醒详情");
    }
}
