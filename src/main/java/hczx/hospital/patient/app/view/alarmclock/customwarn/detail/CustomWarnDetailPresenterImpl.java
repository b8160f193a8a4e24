/*
 * Saves a user-defined alarm through the member repository and tells the view once the server
 * confirms it. The constructor links presenter and view, start fetches the repository on first
 * use, and saveAlarm must come after start because it relies on that repository; the matching
 * success event then calls the view's returnSuccess.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.detail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.CustomAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class CustomWarnDetailPresenterImpl extends BasePresenterClass implements CustomWarnDetailContract.Presenter {

    CustomWarnDetailContract.View mView;

    private MemberDataRepository mRepository;

    /**
     * A null view is rejected with NullPointerException before the back-link, so the view's
     * presenter is set as soon as this object exists.
     */
    CustomWarnDetailPresenterImpl(@NonNull CustomWarnDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The null check keeps one repository across repeated start calls, such as after each
        // pause and resume.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void saveAlarm(RequestCustomAlarmModel requestCustomAlarmModel) {
        mRepository.putCustomAlarm(this,requestCustomAlarmModel);
    }

    /**
     * Handles the API_CUSTOM_ALARM success event; the returned id model is not read, and only the
     * view is notified.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CUSTOM_ALARM)
    public void getSuccess(CustomAlarmIdModel customAlarmIdModels) {
        mView.returnSuccess();
    }
}
