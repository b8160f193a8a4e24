/*
 * Edit form for an existing custom alarm. initViews copies the alarm model into fields and into
 * the calendar c, then fills the form. The date and time pickers update c, mRepeatType, myDate and
 * myTime. mSaveClick checks the form, and saveAlarm sends one request model to the presenter. The
 * presenter is started in onResume and stopped in onPause, so it must already be set by then.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.detail;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.CustomAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.customview.SpinnerTimePicker;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 自定义闹钟修改
 *
 */
@EFragment(R.layout.fragment_add_custom)
public class CustomWarnDetailFragment extends BaseFragment implements CustomWarnDetailContract.View {
    /**
     * Must be set before initViews runs, because every field is read from it there.
     */
    @FragmentArg
    CustomAlarmModel alarmModel;

    /**
     * Current date and time selection. It is seeded from the model and then updated by both
     * pickers, so each picker opens at the last chosen value.
     */
    private Calendar c = Calendar.getInstance();
    private String myDate, myTime;
    /**
     * In this code mRepeatType is "0" for every day and "1" for a single chosen date, and almId
     * carries the edited alarm's id into the request.
     */
    private String almId, almMemo, almContent, mRepeatType;

    CustomWarnDetailContract.Presenter mPresenter;

    @ViewById(R.id.warn_cont)
    EditText mCont;
    @ViewById(R.id.warn_date)
    TextView mDate;
    @ViewById(R.id.warn_time)
    TextView mTime;
    @ViewById(R.id.warn_ring)
    TextView mRing;
    @ViewById(R.id.warn_remark)
    EditText mRemark;


    @AfterViews
    void initViews() {
        almId = alarmModel.getAlmId();
        almMemo = alarmModel.getAlmMemo();
        almContent = alarmModel.getAlmContent();
        mRepeatType = alarmModel.getAlmStep();
        myTime = alarmModel.getAlmTime();
        // The date is read as yyyyMMdd. A value whose characters 4–5 are "03" sets MONTH to 2,
        // because Calendar months start at zero.
        if (alarmModel.getAlmDate() != null) {
            c.set(Calendar.YEAR, Integer.parseInt(alarmModel.getAlmDate().substring(0, 4)));
            c.set(Calendar.MONTH, Integer.parseInt(alarmModel.getAlmDate().substring(4, 6)) - 1);
            c.set(Calendar.DATE, Integer.parseInt(alarmModel.getAlmDate().substring(6, 8)));
        }
        // The time must be "HH:mm". For example, "07:30" gives hour 7 from characters 0–1 and
        // minute 30 from characters 3–4.
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(alarmModel.getAlmTime().substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(alarmModel.getAlmTime().substring(3, 5)));
        // myDate is filled only for the single-date type, so an every-day alarm starts with no
        // date.
        if ("1".equals(mRepeatType)) {
            myDate = alarmModel.getAlmDate();
        }
        mCont.setText(alarmModel.getAlmContent());
        if (!TextUtils.isEmpty(alarmModel.getAlmStep()) && alarmModel.getAlmStep().equals("1")) {
            Calendar calendar = CalendarUtils.yyyyMMddToCalendar(alarmModel.getAlmDate());
            mDate.setText(CalendarUtils.toBirthdayString(getActivity(), calendar));
        } else {
            mDate.setText(R.string.alarmclock_text_everyday);
        }
        mTime.setText(alarmModel.getAlmTime());
        mRemark.setText(alarmModel.getAlmMemo());

    }

    /**
     * Shows a chooser with two rows: one sets every day, the other opens a date picker.
     */
    @Click(R.id.warn_date_ly)
    void mDateClick() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_date_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.create();
        builder.setView(view);
        final Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout layoutEveryday = (LinearLayout) view.findViewById(R.id.alarm_dialog_leveryday);
        LinearLayout layoutCustom = (LinearLayout) view.findViewById(R.id.alarm_dialog_lcustom);
        layoutEveryday.setOnClickListener(lis -> {
            mDate.setText(R.string.alarmclock_text_everyday);
            mRepeatType = "0";
            dialog.dismiss();
        });
        layoutCustom.setOnClickListener(lis -> {
            // The picker's month is zero-based like Calendar.MONTH, so it is stored without an
            // offset. The repeat type becomes "1" only once a date is chosen.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (picker, year, month, day) -> {
                mRepeatType = "1";
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                mDate.setText(CalendarUtils.toBirthdayString(getActivity(), c));
                myDate = CalendarUtils.toyyyyMMddString(c);
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The chooser closes right after the date picker is shown; the picker stays on its
            // own.
            dialog.dismiss();
        });
    }

    @Click(R.id.warn_time_ly)
    void mTimeClick() {
        // A time can be picked only after the date text is non-empty.
        if (mDate.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.alarmclock_text_data, Toast.LENGTH_SHORT).show();

        } else {
            SpinnerTimePicker timePicker = new SpinnerTimePicker();
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
            timePicker.setOnTimeSetListener((view, hourOfDay, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                // saveAlarm later strips colons from whichever form myTime holds.
                myTime = CalendarUtils.toHHmmString(c);
                mTime.setText(CalendarUtils.toTimeString(c));
            });
            timePicker.show(getFragmentManager(), "");
        }
    }


    @Click(R.id.warn_save)
    void mSaveClick() {
        // Checks run in the order content, date, time. The first empty one shows its toast and
        // stops the save.
        if (mCont.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.alarmclock_text_content, Toast.LENGTH_SHORT).show();
        } else if (mDate.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.alarmclock_text_data, Toast.LENGTH_SHORT).show();
        } else if (mTime.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.alarmclock_text_time, Toast.LENGTH_SHORT).show();
        } else {
            saveAlarm();
        }
    }

    public void saveAlarm() {
        almContent = mCont.getText().toString();
        almMemo = mRemark.getText().toString();
        // The argument order is id, repeat type, date, time, memo, content. A time of "07:30" is
        // sent as "0730".
        RequestCustomAlarmModel model = new RequestCustomAlarmModel(almId, mRepeatType, myDate, myTime.replaceAll(":", ""), almMemo, almContent);
        mPresenter.saveAlarm(model);
    }

    @Override
    public void returnSuccess() {
        // The toast text means "modified successfully". Finishing the host activity closes the
        // editor.
        Toast.makeText(mActivity, "修改成功", Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }

    @Override
    public void onResume() {
        // Starting and stopping in onResume and onPause ties the presenter and its data events to
        // the fragment's visible time.
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(CustomWarnDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
