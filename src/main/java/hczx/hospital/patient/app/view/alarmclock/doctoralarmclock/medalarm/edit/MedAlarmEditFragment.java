/*
 * Lets the user edit an existing medication reminder identified by grpId. On resume the presenter
 * is asked for the detail, and medAlmDet fills in the medicine list, memo, frequency step, start
 * date, day range and alarm times. mStep selects the mode for both display and alarm building: 0
 * shows the everyday label, 1 a single date, and 2 a span of mDay days. Each time entry is kept
 * twice, as a display string in listTime and as per-date request records in alarms; addAlarms and
 * setAlarms keep those records in line with every add or edit. The save menu item sends everything
 * in one putAdviceAlarm call, and a successful reply closes the activity.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.AlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.AlarmMecsModel;
import hczx.hospital.patient.app.data.models.MedAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.adapter.AlarmAddTimeAdapter;
import hczx.hospital.patient.app.view.customview.SpinnerTimePicker;
import hczx.hospital.patient.app.view.dialog.MedsDialog;
import hczx.hospital.patient.app.view.dialog.StepDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

/**
 * 医嘱用药编辑页
 */
@EFragment(R.layout.fragment_add_advicealarmclock)
@OptionsMenu(R.menu.menu_save)
public class MedAlarmEditFragment extends BaseFragment implements MedAlarmEditContract.View {

    @ViewById(R.id.tv_content)
    TextView mTextContent;
    @ViewById(R.id.pharmacy_add_time)
    ListView mTimeList;
    @ViewById(R.id.add_remind_memo)
    EditText memoEt;
    @ViewById(R.id.tv_everyday)
    TextView everydayTv;
    @ViewById(R.id.tv_one)
    TextView oneTv;
    @ViewById(R.id.tv_passage)
    TextView passageTv;
    @ViewById(R.id.tv_start)
    TextView startTv;
    @ViewById(R.id.tv_end)
    TextView endTv;
    @ViewById(R.id.ll_start)
    LinearLayout startll;
    @ViewById(R.id.ll_end)
    LinearLayout endll;

    @FragmentArg
    String grpId;

    private String advId;                                                           //医嘱id
    private List<String> listTime = new ArrayList<>();                              //闹钟时间
    private int mStep, mDay;                                                        //频率和天数
    private StepDialog dialog;
    private List<RequestAlarmMecsModel> mecs = new ArrayList<>();                   //提交的用药标识
    /**
     * Holds one record per date and time, so in step 2 each listed time expands into mDay records.
     */
    private List<RequestAlarmAlarmsModel> alarms = new ArrayList<>();               //提交的闹钟
    private AlarmAddTimeAdapter alarmAddTimeAdapter;

    private Calendar dateCalendar = Calendar.getInstance();                         //开始时间
    private Calendar endCalendar = Calendar.getInstance();                          //结束时间
    private Calendar timeCalendar = Calendar.getInstance();                         //闹钟时间

    private List<AlarmMecsModel> alarmMecsModels = new ArrayList<>();
    /**
     * Set by medAlmDet so that onResume does not reload the detail and overwrite edits made after
     * loading.
     */
    private boolean mDetailLoaded;

    MedAlarmEditContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // The adapter gets the same listTime and alarms objects, so mutating them and calling
        // notifyDataSetChanged refreshes the list. Tapping a row reopens the time picker in edit
        // mode with that row's time.
        alarmAddTimeAdapter = new AlarmAddTimeAdapter(mActivity, listTime, alarms);
        alarmAddTimeAdapter.setOnItemClickListener((view, position, data) ->
                timeShow(1, position, listTime.get(position)));
        mTimeList.setAdapter(alarmAddTimeAdapter);
    }

    /**
     * Shows only the views for the current mStep and fills their text. A step outside 0–2 changes
     * nothing.
     */
    private void refreshUI() {
        switch (mStep) {
            case 0:
                everydayTv.setVisibility(View.VISIBLE);
                oneTv.setVisibility(View.GONE);
                passageTv.setVisibility(View.GONE);
                startll.setVisibility(View.GONE);
                endll.setVisibility(View.GONE);
                everydayTv.setText(mActivity.getString(R.string.alarmclock_text_everyday));
                break;
            case 1:
                everydayTv.setVisibility(View.GONE);
                oneTv.setVisibility(View.VISIBLE);
                passageTv.setVisibility(View.GONE);
                startll.setVisibility(View.GONE);
                endll.setVisibility(View.GONE);
                oneTv.setText(CalendarUtils.toBirthdayString(mActivity, dateCalendar)
                        + " " + CalendarUtils.toWeekDay(dateCalendar));
                break;
            case 2:
                everydayTv.setVisibility(View.GONE);
                oneTv.setVisibility(View.GONE);
                passageTv.setVisibility(View.VISIBLE);
                startll.setVisibility(View.VISIBLE);
                endll.setVisibility(View.VISIBLE);
                passageTv.setText("有效期" + mDay + mActivity.getString(R.string.alarmclock_text_day));
                startTv.setText(CalendarUtils.toBirthdayString(mActivity, dateCalendar)
                        + " " + CalendarUtils.toWeekDay(dateCalendar));
                // The end date is start plus mDay − 1, so the range includes the start day. For
                // example, a start on the 10th with mDay 3 ends on the 12th.
                endCalendar = CalendarUtils.createNewCalendar(dateCalendar);
                endCalendar.add(Calendar.DAY_OF_MONTH, mDay - 1);
                endTv.setText(CalendarUtils.toBirthdayString(mActivity, endCalendar) +
                        " " + CalendarUtils.toWeekDay(endCalendar));
                break;
        }
    }

    @OptionsItem(R.id.action_my_save)
    void save() {
        // Rebuilt from the current selections on every save so that repeated saves do not append
        // duplicates.
        mecs.clear();
        for (AlarmMecsModel med : alarmMecsModels) {
            mecs.add(new RequestAlarmMecsModel(med.getMecId(), med.getSelected()));
        }
        // Step and day count are sent as decimal strings, and the start date is formatted by
        // CalendarUtils.toyyyyMMddString.
        mPresenter.putAdviceAlarm(grpId, advId, mStep + "", mDay + "",
                CalendarUtils.toyyyyMMddString(dateCalendar),
                memoEt.getText().toString(), mecs, alarms);

    }

    /**
     * 点击事件，药品信息
     */
    @Click(R.id.alm_adv_add_content)
    void mContentLinear() {
        // The dialog receives the same list it edits, and on dismiss fillContent re-reads the
        // selections.
        MedsDialog dialog = new MedsDialog();
        dialog.setMeds(alarmMecsModels);
        dialog.setOnDismissListener(() -> fillContent());
        dialog.show(getFragmentManager(), "");
    }

    private void fillContent() {
        // With an empty list the text view keeps its previous content.
        if (alarmMecsModels.size() > 0) {
            StringBuffer meds = new StringBuffer("");
            for (int i = 0; i < alarmMecsModels.size(); i++) {
                // Only entries whose selected flag is "1" are shown. The ";\n" separator is
                // skipped only when the entry is at the last list index.
                if (alarmMecsModels.get(i).getSelected().equals("1")) {
                    if (i != alarmMecsModels.size() - 1) {
                        meds.append(alarmMecsModels.get(i).getMecName() + ";\n");
                    } else {
                        meds.append(alarmMecsModels.get(i).getMecName());
                    }
                }
            }
            mTextContent.setText(meds.toString());
        }
    }

    /**
     * 点击事件，闹钟间隔、日期、结束日期
     */
    @Click(R.id.btn_step)
    void mFrequencyLinear() {
        // A single StepDialog is kept across clicks, and the current step and date are pushed into
        // it before each show.
        if (dialog == null) {
            dialog = new StepDialog();
        }
        dialog.setStep(mStep);
        dialog.setDate(dateCalendar);
        // On confirm, the step, start date and day count are replaced together, then refreshUI
        // redraws the frequency views.
        dialog.setOnConfirmClickListener((step, c, day) -> {
            mStep = step;
            dateCalendar = CalendarUtils.createNewCalendar(c);
            mDay = day;
            refreshUI();
        });
        dialog.show(getFragmentManager(), "");
    }

    @Click(R.id.alarm_advice_add_time)
    void mAddTime() {
        timeShow(0, 0, null);
    }

    /**
     * flag 0 adds a time and flag 1 edits the entry at position. oldTime is read as four
     * characters: 0–1 are the hour and 2–3 the minute. With a null oldTime the picker starts at
     * the current time.
     */
    private void timeShow(int flag, int position, String oldTime) {
        SpinnerTimePicker timePicker = new SpinnerTimePicker();
        Calendar calendar = Calendar.getInstance();
        if (oldTime != null) {
            timePicker.setHour(Integer.parseInt(oldTime.substring(0, 2)));
            timePicker.setMinute(Integer.parseInt(oldTime.substring(2, 4)));
        } else {
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
        }
        timePicker.setOnTimeSetListener((picker, hour, minute) -> {
            timeCalendar.set(Calendar.HOUR_OF_DAY, hour);
            timeCalendar.set(Calendar.MINUTE, minute);
            // An add is rejected when the time is already listed. An edit is rejected only when
            // the time is listed and the edited row does not already hold it, so re-picking a
            // row's own time is allowed.
            if (listTime.contains(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar)) &&
                    (flag == 0 || !listTime.get(position).equals(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar)))) {
                Toast.makeText(mActivity, "请不要添加重复的时间", Toast.LENGTH_SHORT).show();
            } else {
                if (flag == 0) {  // add
                    listTime.add(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar));
                    addAlarms(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar));
                } else {          //update
                    listTime.set(position, CalendarUtils.toHHmmStrings(getActivity(), timeCalendar));
                    // The old time has its colons removed so that it can match the stored alarm
                    // times.
                    setAlarms(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar), oldTime.replace(":", ""));
                }
                alarmAddTimeAdapter.notifyDataSetChanged();
            }
        });
        timePicker.show(getFragmentManager(), "");
    }

    /**
     * In step 2 it walks each of the mDay dates from the start and retimes the first record on
     * that date with the old time. In steps 0 and 1 it checks only the start date. The new time is
     * stored without colons.
     */
    private void setAlarms(String time, String oldTime) {
        if (mStep == 2) {   // 有效期内每天
            for (int i = 0; i < mDay; i++) {
                Calendar calendarDate = CalendarUtils.createNewCalendar(dateCalendar);
                calendarDate.add(Calendar.DAY_OF_MONTH, i);
                for (RequestAlarmAlarmsModel alarm : alarms) {
                    if (alarm.getAlmDate().equals(CalendarUtils.toyyyyMMddString(calendarDate)) && alarm.getAlmTime().equals(oldTime)) {
                        alarm.setAlmTime(time.replace(":", ""));
                        break;
                    }
                }
                alarmAddTimeAdapter.notifyDataSetChanged();
            }
        } else if (mStep == 0 || mStep == 1) {
            for (RequestAlarmAlarmsModel alarm : alarms) {
                if (alarm.getAlmDate().equals(CalendarUtils.toyyyyMMddString(dateCalendar)) && alarm.getAlmTime().equals(oldTime)) {
                    alarm.setAlmTime(time.replace(":", ""));
                    break;
                }
            }
        }

    }

    /**
     * In step 2 it adds one record per day; for example, mDay 3 gives records for the start date
     * and the next two days. Steps 0 and 1 add a single record on the start date, and any other
     * step adds none.
     */
    private void addAlarms(String time) {
        if (mStep == 2) {   // 有效期内每天
            for (int i = 0; i < mDay; i++) {
                Calendar calendarDate = CalendarUtils.createNewCalendar(dateCalendar);
                calendarDate.add(Calendar.DAY_OF_MONTH, i);
                // Math.random() is in [0,1), so ×9+1 lies in [1,10) and ×100000 truncates to
                // 100000–999999, a six-digit number passed as a string.
                int random = (int) ((Math.random() * 9 + 1) * 100000);
                alarms.add(new RequestAlarmAlarmsModel(null, CalendarUtils.toyyyyMMddString(calendarDate), time, "1", random + ""));
                alarmAddTimeAdapter.notifyDataSetChanged();
            }
        } else if (mStep == 0 || mStep == 1) {
            int random = (int) ((Math.random() * 9 + 1) * 100000);
            alarms.add(new RequestAlarmAlarmsModel(null, CalendarUtils.toyyyyMMddString(dateCalendar), time, "1", random + ""));
        }
    }

    /**
     * 填入详情数据
     */
    @Override
    public void medAlmDet(MedAlarmModel model) {
        // The flag is set first, so a later onResume skips the request even if parsing below
        // throws.
        mDetailLoaded = true;
        advId = model.getAdvId();
        // Integer.parseInt throws NumberFormatException when the step is not numeric; the same
        // applies to the range below.
        mStep = Integer.parseInt(model.getAlmStep());
        alarmMecsModels.clear();
        alarmMecsModels.addAll(model.getMecs());
        fillContent();
        memoEt.setText(model.getAlmMemo());
        setCalendar(dateCalendar, model.getAlmDate());
        mDay = Integer.parseInt(model.getAlmRange());
        // Both lists are rebuilt from the detail. listTime keeps each distinct time with colons
        // removed, so step-2 records that share a time across days appear as one row.
        alarms.clear();
        listTime.clear();
        if (model.getAlarms() != null) {
            for (AlarmAlarmsModel alarm : model.getAlarms()) {
                alarms.add(alarm.copyForRequest());
                if (!listTime.contains(alarm.getAlmTime().replace(":", "")))
                    listTime.add(alarm.getAlmTime().replace(":", ""));
            }
        }
        alarmAddTimeAdapter.notifyDataSetChanged();
        // Redraws with the loaded step, start date and day count; the end date is derived there.
        refreshUI();
    }

    /**
     * Reads a yyyyMMdd string: characters 0–3 are the year, 4–5 the month, 6–7 the day. One is
     * subtracted from the month because Calendar months start at 0. The time of day is left
     * unchanged.
     */
    private void setCalendar(Calendar c, String date) {
        c.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));
        c.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6)) - 1);
        c.set(Calendar.DATE, Integer.parseInt(date.substring(6, 8)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event reception started here is stopped in onPause, so the presenter listens only while
        // the fragment is resumed.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // The detail is requested on resume until it has been loaded once.
        if (!mDetailLoaded) {
            mPresenter.medAlmDet(grpId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void returnSuccess(Object object) {
        // The activity is finished before the toast, which uses mActivity as its context.
        mActivity.finish();
        Toast.makeText(mActivity, R.string.alarmclock_text_time_save, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void setPresenter(MedAlarmEditContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
