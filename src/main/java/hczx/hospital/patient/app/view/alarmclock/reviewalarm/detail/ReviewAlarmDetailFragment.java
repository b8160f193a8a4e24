/*
 * Shows one review alarm as a form in one of three modes: read-only view, edit, or create.
 * initViews fills the fields with the current date and time. initUI then copies in noticeModel
 * when it is present and sets what is editable for the current mode. The text views are the only
 * record of the chosen values: pickers write into them, and saveClick reads them back and sends a
 * request model to the presenter. The presenter answers through save and delete, which close the
 * activity or report a failure. setPresenter must run before onResume, because onResume and
 * onPause start and stop the presenter.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm.detail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.customview.SpinnerTimePicker;
import hczx.hospital.patient.app.view.dialog.ConfirmDialog;
import hczx.hospital.patient.app.view.dialog.SaveSuccessDialog;
import hczx.hospital.patient.app.view.warn.WarnUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_revisit_alarm_detail)
public class ReviewAlarmDetailFragment extends BaseFragment implements ReviewAlarmDetailContract.View {
    /**
     * Mode values used by the state argument and by mState; they are also the cases of the switch
     * in initUI.
     */
    public static final int STATE_VIEW = 0;
    public static final int STATE_EDIT = 1;
    public static final int STATE_CREATE = 2;
    /**
     * Working mode. It is copied from state in initViews. actionClick can change it from view to
     * edit without touching state, and only state is written to the saved instance state.
     */
    private int mState;

    /**
     * Builds the fragment with no noticeModel. initUI then keeps the current-time defaults, and
     * saveClick sends a request with no alarm id.
     */
    public static ReviewAlarmDetailFragment newInstance(int state) {
        return ReviewAlarmDetailFragment_.builder()
                .state(state)
                .build();
    }

    /**
     * Builds the fragment with an existing alarm, whose values initUI copies over the current-time
     * defaults.
     */
    public static ReviewAlarmDetailFragment newInstance(int state, NoticeReviewAlarmModel noticeModel) {
        return ReviewAlarmDetailFragment_.builder()
                .state(state)
                .noticeModel(noticeModel)
                .build();
    }

    /**
     * Assigned only by setPresenter. It must be non-null before onResume, saveClick or a delete
     * confirmation.
     */
    ReviewAlarmDetailContract.Presenter mPresenter;
    /**
     * Calendar shared by the pickers. A date pick replaces it with the calendar from
     * createNewCalendar. A time pick sets its hour and minute, and remindTimeClick opens its
     * picker from it.
     */
    private Calendar c = Calendar.getInstance();

    /**
     * A non-null value means an existing alarm: its id is sent on save and it supplies the index
     * and id for delete.
     */
    @FragmentArg
    @InstanceState
    NoticeReviewAlarmModel noticeModel;
    @FragmentArg
    @InstanceState
    int state;

    @ViewById(R.id.tv_title)
    TextView titleTV;

    @ViewById(R.id.btn_action)
    TextView actionBtn;

    @ViewById(R.id.tv_revisit_date)
    TextView revisitDateTv;
    @ViewById(R.id.tv_remind_date)
    TextView remindDateTv;
    @ViewById(R.id.tv_remind_time)
    TextView remindTimeTv;
    @ViewById(R.id.et_revisit_title)
    EditText revisitTitleEt;
    @ViewById(R.id.et_revisit_desc)
    EditText revisitDescEt;

    @ViewById(R.id.btn)
    Button button;

    @ViewById(R.id.iv_down1)
    ImageView down1Iv;
    @ViewById(R.id.iv_down2)
    ImageView down2Iv;
    @ViewById(R.id.iv_down3)
    ImageView down3Iv;
    @ViewById(R.id.iv_down4)
    ImageView down4Iv;

    /**
     * Runs once the views are bound, before onResume. It fills today's date and time so a new
     * alarm starts at "now". initUI then overwrites these when noticeModel is present. A pause
     * and resume keeps the mode and the typed input.
     */
    @AfterViews
    void initViews() {
        revisitDateTv.setText(CalendarUtils.getNowTimeFormat("yyyy-MM-dd"));
        remindDateTv.setText(CalendarUtils.getNowTimeFormat("yyyy-MM-dd"));
        remindTimeTv.setText(CalendarUtils.getNowTimeFormat("HH:mm"));

        // 根据不同状态，加载不同 UI
        mState = state;
        initUI();
    }

    private void initUI() {
        // The date strings must have three numeric parts separated by "-". getYear, getMonth and
        // getDay split them that way when a date picker opens.
        if (noticeModel != null) {
            revisitTitleEt.setText(noticeModel.getRevOffName());
            revisitDateTv.setText(noticeModel.getRevDate());
            remindDateTv.setText(noticeModel.getAlmDate());
            remindTimeTv.setText(noticeModel.getAlmTime());
            revisitDescEt.setText(noticeModel.getRemark());
        }
        // 根据不同状态，加载不同 UI
        switch (mState) {
            case STATE_VIEW:
                titleTV.setText(R.string.revisit_alarm_detail);
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(R.string.edit);
                // Passing 0 sets a transparent background, which clears the delete icon that edit
                // mode puts on the same button.
                actionBtn.setBackgroundColor(0);
                down1Iv.setVisibility(View.GONE);
                down2Iv.setVisibility(View.GONE);
                down3Iv.setVisibility(View.GONE);
                down4Iv.setVisibility(View.GONE);
                button.setVisibility(View.GONE);
                revisitTitleEt.setEnabled(false);
                revisitDescEt.setEnabled(false);
                revisitDateTv.setClickable(false);
                break;

            case STATE_EDIT:
                titleTV.setText(R.string.revisit_alarm_edit);
                actionBtn.setVisibility(View.VISIBLE);
                // actionClick recognises delete mode by this empty text.
                actionBtn.setText("");
                actionBtn.setBackgroundResource(R.drawable.ic_clock_del);
                down1Iv.setVisibility(View.VISIBLE);
                down2Iv.setVisibility(View.VISIBLE);
                down3Iv.setVisibility(View.VISIBLE);
                down4Iv.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                revisitTitleEt.setEnabled(true);
                revisitDescEt.setEnabled(true);
                revisitDateTv.setClickable(true);
                break;

            case STATE_CREATE:
                titleTV.setText(R.string.revisit_alarm_create);
                // Create mode has nothing to delete. INVISIBLE hides the button but keeps its
                // space.
                actionBtn.setVisibility(View.INVISIBLE);
                down1Iv.setVisibility(View.VISIBLE);
                down2Iv.setVisibility(View.VISIBLE);
                down3Iv.setVisibility(View.VISIBLE);
                down4Iv.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                revisitTitleEt.setEnabled(true);
                revisitDescEt.setEnabled(true);
                revisitDateTv.setClickable(true);
                break;
        }
    }

    @Click(R.id.btn_action)
    void actionClick() {
        // The button's text decides the action. The edit label switches to edit mode. Empty text,
        // which only edit mode sets, asks before deleting.
        if (actionBtn.getText().toString().equals(getResources().getString(R.string.edit))) {
            mState = STATE_EDIT;
            initUI();
        } else if (actionBtn.getText().toString().equals("")) {
            final ConfirmDialog dialog = new ConfirmDialog();
            dialog.setTitle(getString(R.string.confirm_delete));
            dialog.setConformClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels the local alarm by its index before asking the server to delete it.
                    // almIndex must parse as an int or this throws.
                    WarnUtil.closeWarn(mActivity, Integer.parseInt(noticeModel.getAlmIndex()));
                    mPresenter.delete(new RequestReviewAlarmIdModel(noticeModel.getAlmId()));
                }
            });
            dialog.show(getFragmentManager(), "confirmDelete");
        }
    }

    @Click({R.id.iv_down1, R.id.tv_revisit_date})
    void revisitDateClick() {
        // Ignores taps in view mode. Only revisitDateTv is also made unclickable there.
        if (mState != STATE_VIEW) {
            final SimpleDateFormat sdf = new SimpleDateFormat(mActivity.getString(R.string.date_time_format_days));
            // Today's date, formatted with the date_time_format_days pattern and parsed as an int.
            // It is compared with toyyyyMMddString below, so both must use the same digit layout.
            final int date = Integer.valueOf(sdf.format(new Date()));
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, month);
                    c.set(Calendar.DAY_OF_MONTH, day);
                    // DatePicker months start at 0, and createNewCalendar is given month + 1.
                    // Picking March gives 2, which is passed as 3.
                    c = CalendarUtils.createNewCalendar(year, month + 1, day);
                    int almDates = Integer.valueOf(CalendarUtils.toyyyyMMddString(c));
                    // Year, month and day are fixed width with the most significant first, so
                    // comparing the integers orders the dates. Today itself is accepted; earlier
                    // days show a toast and leave the text unchanged.
                    if (almDates < date) {
                        Toast.makeText(mActivity, R.string.start_date_over, Toast.LENGTH_SHORT).show();
                    } else {
                        revisitDateTv.setText(CalendarUtils.toDataString(mActivity, c));
                    }
                }
            }, getYear(revisitDateTv), getMonth(revisitDateTv) - 1, getDay(revisitDateTv));
            datePickerDialog.show();
        }
    }

    @Click({R.id.iv_down2, R.id.tv_remind_date})
    void remindDateClick() {
        // This check alone keeps view mode from changing the reminder date, because initUI does
        // not make remindDateTv unclickable.
        if (mState != STATE_VIEW) {
            final SimpleDateFormat sdf = new SimpleDateFormat(mActivity.getString(R.string.date_time_format_days));
            final int date = Integer.valueOf(sdf.format(new Date()));
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, month);
                    c.set(Calendar.DAY_OF_MONTH, day);
                    c = CalendarUtils.createNewCalendar(year, month + 1, day);
                    int almDates = Integer.valueOf(CalendarUtils.toyyyyMMddString(c));
                    if (almDates < date) {
                        Toast.makeText(mActivity, R.string.start_date_over, Toast.LENGTH_SHORT).show();
                    } else {
                        remindDateTv.setText(CalendarUtils.toDataString(mActivity, c));
                    }
                }
            }, getYear(remindDateTv), getMonth(remindDateTv) - 1, getDay(remindDateTv));
            datePickerDialog.show();
        }
    }

    @Click({R.id.iv_down3, R.id.tv_remind_time})
    void remindTimeClick() {
        if (mState != STATE_VIEW) {
            SpinnerTimePicker timePicker = new SpinnerTimePicker();
            // The picker starts from c, not from remindTimeTv, so for a loaded alarm it opens at
            // the creation time or the last picked time.
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
            timePicker.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    c.set(Calendar.MINUTE, minute);
                    // Only the time text changes here; the reminder date text keeps its own value.
                    remindTimeTv.setText(CalendarUtils.toHHmmString(getActivity(), c));
                }
            });
            timePicker.show(getFragmentManager(), "");
        }
    }

    @Click({R.id.iv_down4, R.id.tv_ring})
    void mRing() {
    }

    @Click(R.id.btn)
    void saveClick() {
        // The name must not be empty, and the reminder date and time, joined with a space, must
        // not be before now. A request is built only when both checks pass.
        if (TextUtils.isEmpty(revisitTitleEt.getText().toString())) {
            Toast.makeText(getActivity(), R.string.please_input_review_name, Toast.LENGTH_SHORT).show();
        } else if (CalendarUtils.isBeforeNow(remindDateTv.getText().toString() + " " + remindTimeTv.getText().toString())) {
            Toast.makeText(getActivity(), R.string.alarm_time_can_not_before, Toast.LENGTH_SHORT).show();
        } else {
            RequestReviewAlarmModel model = new RequestReviewAlarmModel();
            // The id is set only for an existing alarm; a new alarm is sent without one.
            if (noticeModel != null) {
                model.setAlmId(noticeModel.getAlmId());
            }
            model.setRevOffName(revisitTitleEt.getText().toString());
            // Removes separators before sending: "yyyy-MM-dd" becomes "yyyyMMdd", and on the time
            // line "09:05" becomes "0905".
            model.setRevDate(revisitDateTv.getText().toString().replaceAll("-", ""));
            model.setAlmDate(remindDateTv.getText().toString().replaceAll("-", ""));
            model.setAlmTime(remindTimeTv.getText().toString().replaceAll(":", ""));
            model.setRemark(revisitDescEt.getText().toString());
            mPresenter.save(model);
        }
    }

    @Click(R.id.btn_back)
    public void backClick() {
        mActivity.finish();
    }

    /**
     * getYear, getMonth and getDay split the text on "-" and parse part 0, 1 or 2. Text with fewer
     * parts or non-digits throws.
     */
    private int getYear(TextView tv) {
        String y = tv.getText().toString().split("-")[0];
        return Integer.parseInt(y);
    }

    private int getMonth(TextView tv) {
        String m = tv.getText().toString().split("-")[1];
        return Integer.parseInt(m);
    }

    private int getDay(TextView tv) {
        String d = tv.getText().toString().split("-")[2];
        return Integer.parseInt(d);

    }

    /**
     * Called by the presenter after a successful save. The argument is not used; the dialog's
     * button closes the activity.
     */
    @Override
    public void save(Object o) {
        SaveSuccessDialog dialog = new SaveSuccessDialog();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        dialog.show(getFragmentManager(), "saveSuccess");
    }

    @Override
    public void delete(boolean success) {
        if (success) {
            Toast.makeText(mActivity, getString(R.string.delete_success_bang), Toast.LENGTH_SHORT).show();
            mActivity.finish();
        } else {
            Toast.makeText(mActivity, getString(R.string.delete_failed_please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // start and startReceiveDataEvent are paired with the two stop calls in onPause, so the
        // presenter is active only while the fragment is resumed.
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
    public void setPresenter(ReviewAlarmDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
