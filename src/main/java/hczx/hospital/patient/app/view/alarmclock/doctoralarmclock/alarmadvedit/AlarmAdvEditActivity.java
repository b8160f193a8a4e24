/*
 * An AndroidAnnotations screen using the activity_details_alarmclock layout. Its generated
 * subclass fills advId, position and alarmMecsListModel from the intent extras, keeps them in the
 * saved instance state so they survive recreation, and calls initViews once the views are bound.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadvedit;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_details_alarmclock)
public class AlarmAdvEditActivity extends BaseAppCompatActivity  {
    AlarmAdvEditContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String advId;
    @Extra
    @InstanceState
    int position;
    @Extra
    @InstanceState
    AlarmMecsListModel alarmMecsListModel;

    @AfterViews
    void initViews(){
    }
}
