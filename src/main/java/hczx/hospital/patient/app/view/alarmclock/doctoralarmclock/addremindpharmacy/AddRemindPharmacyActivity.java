/*
 * An AndroidAnnotations screen whose generated subclass sets the activity_add_remindpharmacy
 * layout, reads advId and alarmMecsListModel from the launching intent and calls initViews once
 * the views exist. It also receives the hour and minute chosen in a TimePickerDialog through
 * onTimeSet.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.addremindpharmacy;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_add_remindpharmacy)
public class AddRemindPharmacyActivity extends BaseAppCompatActivity implements
        TimePickerDialog.OnTimeSetListener {
    AddRemindPharmacyContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String advId;
    @Extra
    @InstanceState
    AlarmMecsListModel alarmMecsListModel;


    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

    }

    @AfterViews
    void initViews(){
    }
}
