/*
 * Presenter for the add-alarm screen. It registers itself with the view on construction and lazily
 * obtains the member data repository in start. putAdviceAlarm forwards a save request built from
 * the form values, and the result arrives through saveSuccess, which the OnApiSuccess annotation
 * ties to the save-advice-alarm event and which hands the result back to the view. start must run
 * before putAdviceAlarm, since mRepository is null until then.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.add;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAdvSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

import java.util.List;

public class MedAlarmAddPresenterImpl extends BasePresenterClass implements MedAlarmAddContract.Presenter{
    MedAlarmAddContract.View mView;
    private MemberDataRepository mRepository;

    MedAlarmAddPresenterImpl(@NonNull MedAlarmAddContract.View view) {
        // checkNotNull throws NullPointerException for a null view, so setPresenter is never
        // reached with one.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The null guard makes repeated start calls reuse the first repository instead of fetching
        // it again.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_ADVICE_ALARM)
    public void saveSuccess(Object results){
        mView.returnSuccess(results);
    }

    @Override
    public void putAdviceAlarm(String advId, String almStep, String almRange,
                               String almDate, String almMemo,
                               List<RequestAlarmMecsModel> mecs, List<RequestAlarmAlarmsModel> alarms) {
        // The request's first constructor argument is passed as null; the remaining values go in
        // the same order as this method's parameters, with this presenter as the callback target.
        mRepository.putAdviceAlarm(this,
                new RequestAlarmAdvSaveModel(null, advId, almStep, almRange, almDate,
                        almMemo, mecs, alarms));
    }
}
