/*
 * Loads a patient's medication alarm groups from the member repository and shows them through the
 * view and a MedAlarmAdapter. It also keeps the alarms on the device in step with each group's
 * settings. Requests go out through the repository with this presenter as the receiver, and each
 * result comes back to a method tagged with its event type. Delete, open and close results all end
 * in a reload, and each load schedules or cancels a device alarm for every listed alarm. start()
 * must run before any request, and getAdapter() before the first result.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.AlarmMecListModel;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.AlarmMecsModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.MedAlarmAdapter;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.edit.MedAlarmEditActivity_;
import hczx.hospital.patient.app.view.warn.WarnUtil;

import java.util.List;

public class MedAlarmPresenterImpl extends BasePresenterClass implements MedAlarmContract.Presenter {
    MedAlarmContract.View mView;
    /**
     * The adapter's data source; the click listeners use adapter positions as indexes into it, so
     * it must match what the adapter shows.
     */
    private List<AlarmMecListModel> mList = Lists.newArrayList();
    /**
     * Stays null until start(); every request method uses it without a check.
     */
    private MemberDataRepository mRepository;


    MedAlarmPresenterImpl(@NonNull MedAlarmContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    private MedAlarmAdapter mAdapter;

    @Override
    public MedAlarmAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MedAlarmAdapter(mView.getContext());
            // Delete only asks the view for confirmation; the actual request goes out later
            // through deleteAdviceAlarm.
            mAdapter.setOnDeleteClickListener((View view, int position, Object data) -> mView.delete(mList.get(position).getGrpId()));
            mAdapter.setOnToggleCloseClickListener((View view, int position, Object data) -> closeGroupAlarm(mList.get(position).getGrpId()));
            mAdapter.setOnToggleOpenClickListener((View view, int position, Object data) -> openGroupAlarm(mList.get(position).getGrpId()));
            // Tapping a row opens the edit screen for that group, passing only its group id.
            mAdapter.setOnItemClickListener((View view, int position, Object data) -> MedAlarmEditActivity_.intent(mView.getContext()).grpId(mList.get(position).getGrpId()).start());
        }
        return mAdapter;
    }

    @Override
    public void medAlarms(String advId) {
        // Sends the request only; the groups arrive later in the medAlarms(AlarmMecsListModel)
        // callback.
        mRepository.getAlarmMec(this, advId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_ALARM_MEC)
    public void medAlarms(AlarmMecsListModel data) {
        mView.adv(data);
        mList.clear();
        if (data.getGroups() != null) {
            mList.addAll(data.getGroups());
        }
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
        if (mList.size() == 0) {
            mView.empty(true);
        } else {
            mView.empty(false);
        }
        for (AlarmMecListModel mec : mList) {

            // Only groups whose switch is "1" get alarms scheduled; for every other group each
            // alarm index is cancelled, whatever that alarm's own switch says.
            if (mec.getGrpOpenCls().equals("1")) {

                // Each selected name is followed by ",\n", including the last one. For example, two
                // selected medicines give "A,\nB,\n".
                StringBuffer sb = new StringBuffer("");
                for (AlarmMecsModel mm : mec.getMecs()) {
                    if ("1".equals(mm.getSelected()))
                        sb.append(mm.getMecName() + ",\n");
                }
                String mecName = sb.toString();

                // If an alarm's own switch is "1", it is scheduled; otherwise its index is
                // cancelled. The same alarm index that set a warning is used to close it.
                for (AlarmAlarmsModel alarm : mec.getAlarms()) {
                    if (alarm.getOpenCls().equals("1")) {
                        // yyyyMMdd -> yyyy-MM-dd
                        String date = alarm.getAlmDate();
                        date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
                        // Step "0" repeats daily at almTime, and the date is ignored. Steps "1"
                        // and "2" fire once at the date plus the time. Any other step value leaves
                        // that alarm neither set nor cancelled.
                        if (mec.getAlmStep().equals("0")) {
                            // almIndex must be numeric, or Integer.parseInt throws
                            // NumberFormatException and stops the loop for the rest of the list.
                            WarnUtil.setEveryDayWarn(mView.getContext(),alarm.getAlmTime(),Integer.parseInt(alarm.getAlmIndex()),mecName,0);
                        }else if (mec.getAlmStep().equals("1")||mec.getAlmStep().equals("2")){
                            WarnUtil.setOneTimeWarn(mView.getContext(),date+" "+alarm.getAlmTime(),Integer.parseInt(alarm.getAlmIndex()),mecName,0);
                        }
                    } else {
                        WarnUtil.closeWarn(mView.getContext(), Integer.parseInt(alarm.getAlmIndex()));
                    }
                }
            } else {
                for (AlarmAlarmsModel alarm : mec.getAlarms()) {
                    WarnUtil.closeWarn(mView.getContext(), Integer.parseInt(alarm.getAlmIndex()));
                }
            }


        }

    }

    @Override
    public void deleteAdviceAlarm(String grpId) {
        // The deleted group is no longer listed after the reload, so its local alarms are closed
        // here, as CustomWarnFragment does before its delete.
        for (AlarmMecListModel mec : mList) {
            if (mec.getGrpId().equals(grpId)) {
                for (AlarmAlarmsModel alarm : mec.getAlarms()) {
                    WarnUtil.closeWarn(mView.getContext(), Integer.parseInt(alarm.getAlmIndex()));
                }
            }
        }
        // The local alarms are already cancelled before this request goes out, so they stay
        // cancelled even if the server delete does not succeed.
        mRepository.deleteAdviceAlarm(this,new RequestAlmAdvDeleteModel(grpId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_ADVICE_ALARM)
    public void delete(ResultModel data) {
        // The view shows a message and reloads; the reload is what takes the group off the list.
        mView.delete();
    }

    @Override
    public void closeGroupAlarm(String grpId) {
        // Sends the close request only; the screen changes after the callback's refresh reloads
        // the groups and cancels their local alarms.
        mRepository.switchCloseAdviceGroupAlarm(this, new RequestAdviceGroupAlarmSwitchModel(grpId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CLOSE_GROUP_ALARM)
    public void closeGroupAlarm(ResultModel data) {
        mView.refresh();
    }

    @Override
    public void openGroupAlarm(String grpId) {
        // After a successful open, the reload in the callback schedules the group's switched-on
        // alarms again.
        mRepository.switchOpenAdviceGroupAlarm(this, new RequestAdviceGroupAlarmSwitchModel(grpId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_OPEN_GROUP_ALARM)
    public void openGroupAlarm(ResultModel data) {
        mView.refresh();
    }
}
