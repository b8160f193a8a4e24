/*
 * Presenter for adding a custom alarm. It ties itself to the view in the constructor, lazily gets
 * the member repository in start, sends the request through putCustomAlarm, and tells the view
 * once the API_CUSTOM_ALARM call succeeds.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.add;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.CustomAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class CustomWarnAddPresenterImpl extends BasePresenterClass implements CustomWarnAddContract.Presenter {
    MemberDataRepository mRepository;
    CustomWarnAddContract.View mView;

    CustomWarnAddPresenterImpl(@NonNull CustomWarnAddContract.View view) {
        // A null view fails at once with NullPointerException. The view then receives this
        // presenter through setPresenter.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched only once and from the view's context. start must therefore
        // run before saveAlarm, or mRepository is still null.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void saveAlarm(RequestCustomAlarmModel model) {
        mRepository.putCustomAlarm(this, model);
    }

    /**
     * Handles the success of the API_CUSTOM_ALARM call. The returned id model is not used, and the
     * view is only told to finish.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CUSTOM_ALARM)
    public void getSuccess(CustomAlarmIdModel data) {
        mView.returnSuccess();
    }
}
