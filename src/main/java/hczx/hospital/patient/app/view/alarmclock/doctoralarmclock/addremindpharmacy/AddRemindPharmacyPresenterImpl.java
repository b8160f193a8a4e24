/*
 * Presenter for the add-reminder screen. Its constructor links it to the view, and start fetches
 * the MemberDataRepository instance from the view's context. The two set methods build request
 * models that the getters return until the next set call replaces them. A success for
 * API_SAVE_ADVICE_ALARM that reaches saveSuccess through its @OnApiSuccess mark is passed straight
 * to the view's returnSuccess.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.addremindpharmacy;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

import java.util.List;

public class AddRemindPharmacyPresenterImpl extends BasePresenterClass implements AddRemindPharmacyContract.Presenter {
    AddRemindPharmacyContract.View mView;
    private MemberDataRepository mRepository;

    /**
     * Both models stay null until their set method runs, so the getters can return null.
     */
    private RequestAlarmMecsModel requestAlarmMecsModel;
    private RequestAlarmAlarmsModel requestAlarmAlarmsModel;
    /**
     * Only code in this package can construct it. A null view throws NullPointerException from
     * checkNotNull before setPresenter links the view back to this presenter.
     */
    AddRemindPharmacyPresenterImpl(@NonNull AddRemindPharmacyContract.View view) {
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
        // When start runs more than once, the first repository is kept and mView.getContext() is
        // read only on the first call.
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
}
