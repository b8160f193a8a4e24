/*
 * Presenter for the medication-alarm edit screen: it asks the member repository for one alarm
 * group's details and submits an edited alarm, passing itself so the replies come back through its
 * @OnApiSuccess handlers, which forward them to the view. The constructor registers itself with
 * the view. start must run before either request, because the repository is only looked up there.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.edit;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MedAlarmMapModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAdvSaveModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

import java.util.List;

public class MedAlarmEditPresenterImpl extends BasePresenterClass implements
        MedAlarmEditContract.Presenter {

    MedAlarmEditContract.View mView;
    private MemberDataRepository mRepository;

    MedAlarmEditPresenterImpl(@NonNull MedAlarmEditContract.View view) {
        mView = Preconditions.checkNotNull(view);

        mView.setPresenter(this);

    }

    @Override
    public void start() {
        super.start();
        // Fetched once; later start calls reuse the same repository instance.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    /**
     * 获取用药提醒详情
     *
     * @param grpId
     */
    @Override
    public void medAlmDet(String grpId) {
        // Throws NullPointerException if start has not run yet, since mRepository is still null.
        mRepository.medAlmDet(this, grpId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MED_ALA_DET)
    public void medAlmDet(MedAlarmMapModel data) {
        // A response without a group is dropped, and the view is not told about it.
        if (data.getGroup() != null) {
            mView.medAlmDet(data.getGroup());
        }
    }

    /**
     * 用药提醒提交成功
     *
     * @param data
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_ADVICE_ALARM)
    public void saveSuccess(Object data) {
        mView.returnSuccess(data);
    }

    /**
     * 提交用药提醒
     *
     * @param grpId
     */

    @Override
    public void putAdviceAlarm(String grpId, String advId, String almStep, String almRange, String almDate, String almMemo, List<RequestAlarmMecsModel> mecs, List<RequestAlarmAlarmsModel> alarms) {
        // The eight arguments are packed, in order, into one save request; the reply is handled by
        // saveSuccess.
        mRepository.putAdviceAlarm(this, new RequestAlarmAdvSaveModel(grpId, advId, almStep, almRange, almDate, almMemo, mecs, alarms));
    }

}
