/*
 * An AndroidAnnotations screen using the activity_setalamclocktime layout. Its generated subclass
 * injects advId from the intent extras, keeps it in the saved instance state and runs initViews
 * once the views are bound.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadviceshow;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_setalamclocktime)
public class AlarmAdviceShowActivity extends BaseAppCompatActivity{
    AlarmAdviceShowContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String advId;

    @AfterViews
    void initViews(){
    }
}
