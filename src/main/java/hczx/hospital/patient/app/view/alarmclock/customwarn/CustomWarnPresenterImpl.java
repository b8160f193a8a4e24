/*
 * Shows the user's custom alarms in a list, and turns list taps into opening an alarm's detail
 * screen, asking to delete it, or switching it on or off. The view builds the presenter, which
 * registers itself with the view. start() must run before any data call, because it creates the
 * repository that every request uses. Each request passes the presenter itself to the repository,
 * and replies come back to the methods marked @OnApiSuccess. A delete or switch that succeeds does
 * not change the list directly; it fetches the whole list again, and getAlarmsSuccess rebuilds the
 * adapter data from that.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.CustomAlarmModel;
import hczx.hospital.patient.app.data.models.CustomAlarmsModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmSwitchModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.CustomWarnAdapter;
import hczx.hospital.patient.app.view.alarmclock.customwarn.detail.CustomWarnDetailActivity_;

import java.util.List;

public class CustomWarnPresenterImpl extends BasePresenterClass implements CustomWarnContract.Presenter {
    private CustomWarnAdapter mAdapter;
    /**
     * Holds the rows the adapter shows. The click listeners look rows up here by adapter position,
     * so this must stay the same list that is given to setDataSource.
     */
    private List<CustomAlarmModel> mList = Lists.newArrayList();
    private MemberDataRepository mRepository;
    CustomWarnContract.View mView;

    CustomWarnPresenterImpl(@NonNull CustomWarnContract.View view) {
        // A null view fails here, at construction, rather than later at the first view call.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is created only once. getAlarms, deleteAlarm and the switch listeners all
        // use it, so calling them before start() fails on a null repository.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public CustomWarnAdapter getAdapter() {
        // The adapter and its four listeners are built on the first call only; later calls return
        // that same instance.
        if (mAdapter == null) {
            mAdapter = new CustomWarnAdapter(mView.getContext());
            mAdapter.setOnItemClickListener((view, positionViewHolder, data) -> {
                //跳转查看详情界面
                CustomWarnDetailActivity_
                        .intent(mView.getContext())
                        .alarmModel(mList.get(positionViewHolder))
                        .start();
            });
            // A long press does not delete anything yet. It passes the alarm to the view, which is
            // expected to call deleteAlarm with its id.
            mAdapter.setOnItemLongClickListener((view, positionViewHolder, data) ->
                    mView.deleteAlarm(mList.get(positionViewHolder)));
            // Tapping the "on" control sends a close request, and the "off" control sends an open
            // request; both carry only the alarm's id.
            mAdapter.setOnOnClickListener((view, positionViewHolder, data) ->
                    mRepository.switchCloseCustomAlarm(this, new RequestCustomAlarmSwitchModel(mList.get(positionViewHolder).getAlmId())));
            mAdapter.setOnOffClickListener((view, positionViewHolder, data) ->
                    mRepository.switchOpenCustomAlarm(this, new RequestCustomAlarmSwitchModel(mList.get(positionViewHolder).getAlmId())));
        }
        return mAdapter;
    }

    @Override
    public void getAlarms() {
        mRepository.getCustomAlarm(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_CUSTOM_ALARM)
    public void getAlarmsSuccess(CustomAlarmsModel alarmsModel) {
        // Clearing first means a null alarms list leaves the screen empty. In that case neither
        // empty() nor the view's getAlarms is called.
        mList.clear();
        // When the list is present, the empty flag is set from its size, so an empty list gives
        // empty(true) and a list of 3 alarms gives empty(false).
        if (null != alarmsModel.getAlarms()) {
            mView.empty(alarmsModel.getAlarms().size() == 0);
            mList.addAll(alarmsModel.getAlarms());
            mView.getAlarms(alarmsModel);
        }
        // This uses mAdapter without a null check, so getAdapter must have been called before the
        // list response arrives.
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAlarm(String almId) {
        mRepository.deleteCustomAlarm(this, new RequestCustomAlarmDeleteModel(almId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_CUSTOM_ALARM)
    public void deleteCustomAlarm(ResultModel data) {
        // The whole list is fetched again after a delete, so the screen shows what the server
        // holds rather than removing the row locally.
        getAlarms();
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_OPEN_CUSTOM_ALARM)
    public void switchOpenCustomAlarm(ResultModel data) {
        // Fetching the list again shows the server's new switch state for the alarm.
        getAlarms();
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CLOSE_CUSTOM_ALARM)
    public void switchCloseCustomAlarm(ResultModel data) {
        getAlarms();
    }

}
