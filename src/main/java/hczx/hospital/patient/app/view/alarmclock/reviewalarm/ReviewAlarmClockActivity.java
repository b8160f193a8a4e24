/*
 * Hosts the follow-up visit alarm fragment and binds a new presenter to it each time the views are
 * set up. It passes along the visit, doctor, ring and flag values that arrive as extras.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm;

import android.text.TextUtils;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_revisit_alarmclock)
public class ReviewAlarmClockActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String revId, docId, ringId, revflag;

    ReviewAlarmClockContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        ReviewAlarmClockFragment fragment = (ReviewAlarmClockFragment) getSupportFragmentManager().findFragmentById(R.id.revisit_alarmclock_frame);

        // After recreation the fragment manager still holds the old fragment, so a new one is only
        // added on first creation.
        if (fragment == null) {
            // An empty or null revId builds the fragment without arguments, which makes it load
            // the full list instead of one reminder.
            if (TextUtils.isEmpty(revId)) {
                fragment = ReviewAlarmClockFragment_.builder().build();
            } else {
                fragment = ReviewAlarmClockFragment_.builder().revId(revId).docId(docId).ringId(ringId).revflag(revflag).build();
            }

            loadRootFragment(R.id.revisit_alarmclock_frame, fragment);
        }
        mPresenter = new ReviewAlarmClockPresenterImpl(fragment);

        setupToolbarReturn(getResources().getString(R.string.revisit_alarm));
    }
}
