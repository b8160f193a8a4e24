/*
 * Collects the settings for an advice alarm and hands them to the presenter. On start it copies
 * the medicines from adv and marks them all selected. Two dialogs then change the medicine
 * selection and the frequency (step, start date, day count), and a time picker adds or edits
 * reminder times. Each added time is expanded at once into one RequestAlarmAlarmsModel per date,
 * so the frequency must be chosen before times are added. Saving sends everything through
 * putAdviceAlarm, and a success callback finishes the activity.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.AlarmMecsModel;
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
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

//添加医嘱闹钟
@EFragment(R.layout.fragment_add_advicealarmclock)
@OptionsMenu(R.menu.menu_adv_add_alarm)
public class MedAlarmAddFragment extends BaseFragment implements MedAlarmAddContract.View {
    /**
     * Must be non-null once views are ready, because addAlarmInit reads its medicine list without
     * a check.
     */
    @InstanceState
    @FragmentArg
    AlarmMecsListModel adv;
    @ViewById(R.id.pharmacy_add_time)
    ListView mTimeList;//提醒时间
    @ViewById(R.id.tv_one)
    TextView oneTv;//一次性
    @ViewById(R.id.tv_everyday)
    TextView everydayTv;//每天提醒
    @ViewById(R.id.tv_passage)
    TextView passageTv;//疗程时间
    @ViewById(R.id.ll_start)
    LinearLayout startll;//治疗开始日期
    @ViewById(R.id.ll_end)
    LinearLayout endll;//治疗结束日期
    @ViewById(R.id.tv_start)
    TextView startTv;//开始？
    @ViewById(R.id.tv_end)
    TextView endTv;//结束？
    @ViewById(R.id.tv_content)
    TextView mTextContent;//药品信息
    @ViewById(R.id.add_remind_memo)
    EditText mMemoEdit;//用药方法
    @InstanceState
    @FragmentArg
    String advId;
    /**
     * Kept across clicks; each click resets its step, date and confirm listener before showing it.
     */
    private StepDialog dialog;
    private AlarmAddTimeAdapter alarmAddTimeAdapter;
    /**
     * Set only through setPresenter. onResume, onPause and save call it without a null check, so
     * it must be assigned before the fragment resumes.
     */
    MedAlarmAddContract.Presenter mPresenter;
    //初始化数据
    private List<String> listTime = new ArrayList<>();
    /**
     * Rebuilt from alarmMecsModels on every save.
     */
    private List<RequestAlarmMecsModel> mecs = new ArrayList<>();
    /**
     * Holds one entry per reminder time per date. It is passed to the adapter and changed in place
     * by addAlarms and setAlarms.
     */
    private List<RequestAlarmAlarmsModel> alarms = new ArrayList<>();
    /**
     * Alarm start date; it is the one-time date or the course start, depending on mStep.
     */
    private Calendar dateCalendar = Calendar.getInstance();
    /**
     * Used only for display, as the last day of a course.
     */
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Scratch calendar: each pick overwrites only its hour and minute before formatting.
     */
    private Calendar timeCalendar = Calendar.getInstance();
    /**
     * 0 means every day, 1 one-time and 2 course, as refreshUI and the alarm builders treat it; it
     * starts at 0.
     */
    private int mStep;
    /**
     * Course length in days. It starts at 0, so a course without a confirmed length produces no
     * alarms.
     */
    private int mDay;
    /**
     * Medicines with a selected flag of "1" or another value; filled from adv and edited through
     * MedsDialog.
     */
    private List<AlarmMecsModel> alarmMecsModels = new ArrayList<>();

    @AfterViews
    void initViews() {
        addAlarmInit();
        alarmAddTimeAdapter = new AlarmAddTimeAdapter(mActivity, listTime, alarms);
        // Tapping a row reopens the picker in edit mode with that row's time.
        alarmAddTimeAdapter.setOnItemClickListener((view, position, data) -> {
            //修改时间选择器
            timeShow(1, position, listTime.get(position));
        });
        mTimeList.setAdapter(alarmAddTimeAdapter);
    }

    private void refreshUI() {
        switch (mStep) {
            // Every-day mode shows only the fixed label, with no dates.
            case 0: {
                oneTv.setVisibility(View.GONE);
                everydayTv.setVisibility(View.VISIBLE);
                passageTv.setVisibility(View.GONE);
                startll.setVisibility(View.GONE);
                endll.setVisibility(View.GONE);
                everydayTv.setText(mActivity.getString(R.string.alarmclock_text_everyday));
                break;
            }
            case 1: {
                everydayTv.setVisibility(View.GONE);
                oneTv.setVisibility(View.VISIBLE);
                passageTv.setVisibility(View.GONE);
                startll.setVisibility(View.GONE);
                endll.setVisibility(View.GONE);
                oneTv.setText(CalendarUtils.toBirthdayString(mActivity, dateCalendar) + " " + CalendarUtils.toWeekDay(dateCalendar));
                break;
            }
            case 2: {
                oneTv.setVisibility(View.GONE);
                passageTv.setVisibility(View.VISIBLE);
                everydayTv.setVisibility(View.GONE);
                startll.setVisibility(View.VISIBLE);
                endll.setVisibility(View.VISIBLE);
                passageTv.setText("有效期" + mDay + mActivity.getString(R.string.alarmclock_text_day));
                startTv.setText(CalendarUtils.toBirthdayString(mActivity, dateCalendar) + " " + CalendarUtils.toWeekDay(dateCalendar));
                // The end date is inclusive: a start on the 10th with mDay 7 gives 10 + 6, the
                // 16th.
                endCalendar = CalendarUtils.createNewCalendar(dateCalendar);
                endCalendar.add(Calendar.DATE, mDay - 1);
                endTv.setText(CalendarUtils.toBirthdayString(mActivity, endCalendar) + " " + CalendarUtils.toWeekDay(endCalendar));
                break;
            }
        }
    }

    //保存闹钟
    @OptionsItem(R.id.btn_adv_alarm_save)
    void save() {
        // Cleared first so that repeated saves don't stack copies of the medicine list.
        mecs.clear();
        for (AlarmMecsModel med : alarmMecsModels) {
            mecs.add(new RequestAlarmMecsModel(med.getMecId(), med.getSelected()));
        }
        // Step and day count are sent as decimal strings such as "2" and "7", and the start date
        // as yyyyMMdd.
        mPresenter.putAdviceAlarm(advId, mStep + "", mDay + "", CalendarUtils.toyyyyMMddString(dateCalendar),
                mMemoEdit.getText().toString(), mecs, alarms);
    }

    @Click(R.id.add_advice_mcontent_linear)
    void mContentLinear() {
        // A new dialog each time; on dismiss, fillContent rereads the selection flags so the
        // summary matches them.
        MedsDialog dialog = new MedsDialog();
        dialog.setMeds(alarmMecsModels);
        dialog.setOnDismissListener(() -> fillContent());
        dialog.show(getFragmentManager(), "");
    }

    //填充药品信息
    private void fillContent() {
        // With no medicines, the text view is left unchanged.
        if (alarmMecsModels.size() > 0) {
            StringBuffer meds = new StringBuffer("");
            // Only names flagged "1" are joined into the summary.
            for (int i = 0; i < alarmMecsModels.size(); i++) {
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

    @Click(R.id.add_advice_frequency_linear)
    void mFrequencyLinear() {
        // Created once and reused; its step and date are refreshed from the fields before each
        // show.
        if (dialog == null) {
            dialog = new StepDialog();
        }
        dialog.setStep(mStep);
        dialog.setDate(dateCalendar);
        // On confirm, the three values replace the fields and refreshUI redraws. Alarms already
        // built are not regenerated.
        dialog.setOnConfirmClickListener((step, date, day) -> {
            mStep = step;
            dateCalendar = CalendarUtils.createNewCalendar(date);
            mDay = day;
            refreshUI();
        });
        dialog.show(getFragmentManager(), "");
    }

    //新增闹钟次数
    @Click(R.id.tv_add_time)
    void mAddTime() {
        // Flag 0 means add; position and oldTime are not used in that mode.
        timeShow(0, 0, null);
    }

    //添加时间选择器
    private void timeShow(int flag, int position, String oldTime) {
        SpinnerTimePicker timePicker = new SpinnerTimePicker();
        Calendar calendar = Calendar.getInstance();
        // Editing presets the picker from oldTime, taking its first two characters as the hour and
        // the next two as the minute. Adding starts at the current time.
        if (oldTime != null) {
            timePicker.setHour(Integer.parseInt(oldTime.substring(0, 2)));
            timePicker.setMinute(Integer.parseInt(oldTime.substring(2, 4)));
        } else {
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
        }
        timePicker.setOnTimeSetListener((view, hourOfDay, minute) -> {
            timeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            timeCalendar.set(Calendar.MINUTE, minute);
            // Rejects a time that is already listed, except when editing a row to its own value.
            // With rows at 8:00 and 9:00, editing row 0 to 8:00 passes but editing it to 9:00 is
            // refused.
            if (listTime.contains(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar)) && (flag == 0 || !listTime.get(position).equals(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar)))) {
                Toast.makeText(mActivity, "请不要添加重复的时间", Toast.LENGTH_SHORT).show();
            } else {
                // Add appends to listTime and generates dated alarms; edit replaces the row and
                // retimes the matching alarms.
                if (flag == 0) {
                    listTime.add(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar));
                    addAlarms(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar));
                } else {
                    listTime.set(position, CalendarUtils.toHHmmStrings(getActivity(), timeCalendar));
                    setAlarms(CalendarUtils.toHHmmStrings(getActivity(), timeCalendar), oldTime.replace(":", ""));
                }
                alarmAddTimeAdapter.notifyDataSetChanged();
            }
        });
        timePicker.show(getFragmentManager(), "");
    }

    //修改时间
    private void setAlarms(String time, String oldTime) {
        // For a course, each date in the range gets at most one alarm retimed: the first whose
        // date matches and whose time equals oldTime.
        if (mStep == 2) {//选择“疗的闹钟”
            for (int i = 0; i < mDay; i++) {
                Calendar calendarDate = CalendarUtils.createNewCalendar(dateCalendar);
                calendarDate.add(Calendar.DATE, i);
                for (RequestAlarmAlarmsModel alarm : alarms) {
                    if (alarm.getAlmDate().equals(CalendarUtils.toyyyyMMddString(calendarDate))) {
                        if (alarm.getAlmTime().equals(oldTime)) {
                            alarm.setAlmTime(time.replace(":", ""));
                            break;
                        }
                    }
                }
                alarmAddTimeAdapter.notifyDataSetChanged();
            }
        } else if (mStep == 0 || mStep == 1) {//选择“一次/每天”闹钟
            // For every-day and one-time alarms, only entries dated dateCalendar are searched, and
            // the first time match is changed.
            for (RequestAlarmAlarmsModel alarm : alarms) {
                if (alarm.getAlmDate().equals(CalendarUtils.toyyyyMMddString(dateCalendar))) {
                    if (alarm.getAlmTime().equals(oldTime)) {
                        alarm.setAlmTime(time.replace(":", ""));
                        break;
                    }
                }
            }
        }
    }

    //添加时间：根据时间计算日租集合
    private void addAlarms(String time) {
        // A course adds one entry per day. A start on the 10th with mDay 3 gives alarms on the
        // 10th, 11th and 12th, all at the same time.
        if (mStep == 2) {//选择“疗的闹钟”
            for (int i = 0; i < mDay; i++) {
                Calendar calendarDate = CalendarUtils.createNewCalendar(dateCalendar);
                calendarDate.add(Calendar.DATE, i);
                // Math.random() * 9 + 1 lies in [1, 10), so the index is a six-digit number from
                // 100000 to 999999. Nothing checks that it is unique.
                int almIndex = (int) ((Math.random() * 9 + 1) * 100000);
                alarms.add(new RequestAlarmAlarmsModel(null, CalendarUtils.toyyyyMMddString(calendarDate),
                        time, "1", almIndex + ""));
                alarmAddTimeAdapter.notifyDataSetChanged();
            }
        } else if (mStep == 0 || mStep == 1) {//选择“一次/每天”闹钟
            int almIndex = (int) ((Math.random() * 9 + 1) * 100000);
            alarms.add(new RequestAlarmAlarmsModel(null, CalendarUtils.toyyyyMMddString(dateCalendar),
                    time, "1", almIndex + ""));
        }
    }

    //初始化数据
    private void addAlarmInit() {
        // addAll copies references, so the list holds the same model objects as adv, and marking
        // them selected also changes adv's objects.
        alarmMecsModels.addAll(adv.getMecs());
        for (int i = 0; i < alarmMecsModels.size(); i++) {
            //初始化所有药品为选中状态
            alarmMecsModels.get(i).setSelected("1");
        }
        fillContent();
    }

    @Override
    public void setPresenter(MedAlarmAddContract.Presenter presenter) {
        // The only assignment of mPresenter in this class.
        mPresenter = presenter;
    }

    @Override
    public void returnSuccess(Object object) {
        // Finishing the activity closes the form, and the toast then confirms the save.
        mActivity.finish();
        Toast.makeText(mActivity, R.string.alarmclock_text_time_save, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Presenter work and data-event delivery run only while the fragment is resumed; onPause
        // undoes both in the same order.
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
}
