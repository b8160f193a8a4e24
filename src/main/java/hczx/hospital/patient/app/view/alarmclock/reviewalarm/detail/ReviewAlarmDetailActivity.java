/*
 * Shows the detail screen for one review alarm. The model arrives as an intent extra and is kept
 * across recreation through instance state. If no model is given, the fragment is built with mode
 * 2. Otherwise it is built with mode 0 and the model.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm.detail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_revisit_alarm_detail)
public class ReviewAlarmDetailActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    NoticeReviewAlarmModel model;

    ReviewAlarmDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        ReviewAlarmDetailFragment detailFragment =
                (ReviewAlarmDetailFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.revisit_alarm_detail_frame);
        // After recreation the fragment manager still holds the old fragment, so a new one is
        // built and loaded only when none is found.
        if (detailFragment == null) {
            if (model == null) {
                detailFragment = ReviewAlarmDetailFragment
                        .newInstance(2);
            } else {
                detailFragment = ReviewAlarmDetailFragment
                        .newInstance(0, model);
            }
            loadRootFragment(R.id.revisit_alarm_detail_frame, detailFragment);
        }
        // A new presenter is bound each time, to the reused fragment or to the new one.
        mPresenter = new ReviewAlarmDetailPresenterImpl(detailFragment);
    }
}
