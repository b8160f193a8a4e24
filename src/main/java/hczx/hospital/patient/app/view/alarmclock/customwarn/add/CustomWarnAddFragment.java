/*
 * A form for creating a custom reminder: content, an optional remark, a repeat choice or a
 * specific date, and a time. One shared Calendar holds the chosen date and time, and the chosen
 * values are kept as the strings that go into the request. A save checks the fields, builds a
 * RequestCustomAlarmModel and passes it to the presenter; returnSuccess then closes the activity.
 * The presenter is started and begins receiving data events in onResume, and stops both in
 * onPause.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.add;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.customview.SpinnerTimePicker;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 自定义提醒添加界面
 */
@EFragment(R.layout.fragment_add_custom)
public class CustomWarnAddFragment extends BaseFragment implements CustomWarnAddContract.View {
    @ViewById(R.id.warn_remark)
    EditText mRemark;
    @ViewById(R.id.warn_cont)
    EditText mCont;
    @ViewById(R.id.warn_date)
    TextView mDate;
    @ViewById(R.id.warn_time)
    TextView mTime;
    @ViewById(R.id.warn_ring)
    TextView mRing;

    /**
     * mRepeatType is "0" for every day or "1" for a chosen date. myDate and myTime are the
     * formatted strings sent in the request, not the text on screen.
     */
    private String almContent, almMemo,  mRepeatType, myDate, myTime;

    CustomWarnAddContract.Presenter mPresenter;
    /**
     * Starts at the current moment, so both pickers open at today and now until the user changes
     * them.
     */
    private Calendar c = Calendar.getInstance();

    @AfterViews
    void initViews() {
    }

    @Click(R.id.warn_date)
    void mDateClick() {
        View mView= LayoutInflater.from(mActivity).inflate(R.layout.item_date_dialog, null);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.create();
        mBuilder.setView(mView);
        // show() returns the dialog that is displayed, and this reference is what both choice
        // handlers dismiss.
        final Dialog alertDialog = mBuilder.show();
        alertDialog.setCanceledOnTouchOutside(true);
        LinearLayout alarmDialogLeveryday = (LinearLayout) mView.findViewById(R.id.alarm_dialog_leveryday);
        LinearLayout alarmDialogCustom = (LinearLayout) mView.findViewById(R.id.alarm_dialog_lcustom);
        alarmDialogLeveryday.setOnClickListener(v -> {
            mDate.setText(R.string.alarmclock_text_everyday);
            mRepeatType="0";
            alertDialog.dismiss();
        });
        alarmDialogCustom.setOnClickListener(v -> {
            // The repeat type becomes "1" only once a date is chosen. If the picker is cancelled,
            // mDate and the repeat type stay as they were.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getContext(),
                    (view, year, month, day) -> {
                        // DatePickerDialog gives a month from 0 to 11, the same range
                        // Calendar.MONTH uses, so March arrives as 2 and is stored as it is.
                        mRepeatType="1";
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DATE, day);
                        mDate.setText(CalendarUtils.toBirthdayString(getActivity(), c));
                        myDate = CalendarUtils.toyyyyMMddString(c);
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
            datePickerDialog.show();
            // The choice dialog closes as soon as the date picker opens, so cancelling the picker
            // returns straight to the form.
            alertDialog.dismiss();
        });
    }

    @Click(R.id.warn_time)
    void mTimeClick() {
        // The time can only be picked once the date field shows text, whether that text is "every
        // day" or a chosen date.
        if(mDate.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.alarmclock_text_data, Toast.LENGTH_SHORT).show();
        } else {
            final SpinnerTimePicker mTimePicker = new SpinnerTimePicker();
            // The picker opens at the hour and minute already stored in c, which is the current
            // time at first or the last time picked.
            mTimePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(c.get(Calendar.MINUTE));
            mTimePicker.setOnTimeSetListener((timePicker, hourOfDay, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                // The time is written into the same Calendar as the date, so a later date pick
                // keeps the hour and minute already chosen.
                myTime=CalendarUtils.toHHmmString(c);
                mTime.setText(CalendarUtils.toTimeString(c));
            });
            mTimePicker.show(getFragmentManager(), "");
        }
    }

    @Click(R.id.warn_save)
    void mSaveClick() {
        // The checks run in the order content, date, time, and only the first empty field's
        // message is shown. The remark is never checked, so it may be empty.
        if(mCont.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.alarmclock_text_content, Toast.LENGTH_SHORT).show();
        } else if(mDate.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.alarmclock_text_data, Toast.LENGTH_SHORT).show();
        } else if(mTime.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.alarmclock_text_time, Toast.LENGTH_SHORT).show();
        } else {
            saveAlarm();
        }
    }

    public void saveAlarm() {
        almContent=mCont.getText().toString();
        almMemo =mRemark.getText().toString();
        // The first constructor argument is passed as null for a new reminder.
        RequestCustomAlarmModel mAlarmModel = new RequestCustomAlarmModel(null, mRepeatType, myDate, myTime, almMemo, almContent);
        mPresenter.saveAlarm(mAlarmModel);
    }

    @Override
    public void returnSuccess() {
        Toast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show();
        // Finishing the activity returns the user to the screen that opened this form.
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is set only through setPresenter, so that call must happen before the
        // fragment resumes.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping in onPause means that a save reply arriving while the form is hidden is not
        // received.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(CustomWarnAddContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
