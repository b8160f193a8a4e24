/*
 * Presenter for the alarm-edit screen. It links itself to its view when constructed and obtains
 * MemberDataRepository in start. It turns repository results into view calls: a group loaded for
 * grpId and advId reaches getAlarmGroups, and a save success reaches returnSuccess. Like the
 * add-reminder presenter, it keeps the latest request models built by setMecIdModle and
 * setAlarmsModle so the getters can return them.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadvedit;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

import java.util.List;

public class AlarmAdvEditPresenterImpl extends BasePresenterClass implements AlarmAdvEditContract.Presenter {
    AlarmAdvEditContract.View mView;
    private MemberDataRepository mRepository;

    /**
     * Each set call replaces these with a new object. Both are null until their setter has run.
     */
    private RequestAlarmMecsModel requestAlarmMecsModel;
    private RequestAlarmAlarmsModel requestAlarmAlarmsModel;

    /**
     * Throws NullPointerException on a null view before calling setPresenter.
     */
    AlarmAdvEditPresenterImpl(@NonNull AlarmAdvEditContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public RequestAlarmMecsModel getRequestAlarmMecsModel() {
        return requestAlarmMecsModel;
    }

    @Override
    public RequestAlarmAlarmsModel getRequestAlarmAlarmsModel() {
        return requestAlarmAlarmsModel;
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }

    }

    @Override
    public void setMecIdModle(String mecId, String alarmActive) {
        requestAlarmMecsModel=new RequestAlarmMecsModel(mecId,alarmActive);
    }

    @Override
    public void setAlarmsModle(String mecId, String almStep, String almDate, String isAlsRemind, String almTime) {
        requestAlarmAlarmsModel=new RequestAlarmAlarmsModel(mecId,almStep,almDate,isAlsRemind,almTime);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_ADVICE_ALARM)
    public void saveSuccess(Object object){
        mView.returnSuccess(object);
    }

    @Override
    public void putAdviceAlarm(String grpId, String advId, String almStep, String almRange, String almDate
            , String ringId, String autoDelay, String delayTime, String almMemo, List<RequestAlarmMecsModel> mecs, List<RequestAlarmAlarmsModel> alarms) {
    }

    @Override
    public void getAlarmGroup(String grpId, String advId) {
        // Passes this presenter as the receiver of the result, which returns through the
        // API_GET_ALARM_GROUPS handler below. mRepository is null until start has run, so calling
        // this earlier throws NullPointerException.
        mRepository.getAlarmGroup(this,grpId,advId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_ALARM_GROUPS)
    public void getAlarmGroupsSuccess(AlarmMecsListModel alarmMecsListModel){mView.getAlarmGroups(alarmMecsListModel);}
}
