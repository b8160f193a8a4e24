/*
 * Presenter for the alarm-show screen that forwards each view request to MemberDataRepository and
 * passes itself as the result receiver. getAlarmMec goes by advId. Delete goes by grpId wrapped in
 * RequestAlmAdvDeleteModel, and close or open go by grpId wrapped in
 * RequestAdviceGroupAlarmSwitchModel. Loaded data reaches the view's setData and delete results
 * reach deleteSuccess through the @OnApiSuccess handlers.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadviceshow;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel;
import hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class AlarmAdviceShowPresenterImpl extends BasePresenterClass implements AlarmAdviceShowContract.Presenter {
    AlarmAdviceShowContract.View mView;
    private MemberDataRepository mRepository;


    AlarmAdviceShowPresenterImpl(@NonNull AlarmAdviceShowContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Unlike the other two presenters there is no null check, so every start call runs
        // getInstance_ again. Each request method throws NullPointerException until start has run
        // once.
        mRepository = MemberDataRepository_.getInstance_(mView.getContext());
    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_ALARM_MEC)
    public void getMecSuccess(AlarmMecsListModel almAdvAlarmModels){mView.setData(almAdvAlarmModels);}

    @Override
    public void getAlarmMec(String advId) {
        mRepository.getAlarmMec(this,advId);

    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_ADVICE_ALARM)
    public void advDeleteSuccess(Object object){mView.deleteSuccess(object);}

    @Override
    public void deleteAdviceAlarm(String grpId) {
        mRepository.deleteAdviceAlarm(this,new RequestAlmAdvDeleteModel(grpId));
    }


    @Override
    public void closeGroupAlarm(String grpId) {
        // Close and open send the same kind of RequestAdviceGroupAlarmSwitchModel built from
        // grpId. Only the repository method called differs.
        mRepository.switchCloseAdviceGroupAlarm(this,new RequestAdviceGroupAlarmSwitchModel(grpId));
    }

    @Override
    public void openGroupAlarm(String grpId) {
        mRepository.switchOpenAdviceGroupAlarm(this,new RequestAdviceGroupAlarmSwitchModel(grpId));
    }
}
