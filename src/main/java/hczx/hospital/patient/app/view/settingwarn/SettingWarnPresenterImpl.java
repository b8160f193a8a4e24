/*
 * Connects the settings view to the member repository. The constructor registers itself as the
 * view's presenter, putNotify wraps the four flags into a request model, and getNotifyInfo asks
 * for the saved settings. The repository answers through the annotated success handler, which
 * unpacks the returned model and hands its four values to the view.
 */
package hczx.hospital.patient.app.view.settingwarn;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.NotifyInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestNotifyModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;

public class SettingWarnPresenterImpl extends BasePresenterClass implements SettingWarnContract.Presenter {

    private SettingWarnContract.View mView;
    private MemberDataRepository mRepository;

    /**
     * The view's presenter is set as soon as this object is built; the activity relies on this and
     * never calls setPresenter itself.
     */
    SettingWarnPresenterImpl(@NonNull SettingWarnContract.View view, MemberDataRepository repository) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
        mRepository = repository;
    }

    @Override
    public void putNotify(String queue,String reg,String notify,String alarm) {
        mRepository.putNotify(SettingWarnPresenterImpl.this, new RequestNotifyModel( queue, reg, notify, alarm));

    }
    @Override
    public void getNotifyInfo() {
        mRepository.getNotifyInfo(SettingWarnPresenterImpl.this);
    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_NOTIFY_INFO)
    public void success(NotifyInfoModel data) {//通知设置
        String queue = data.getQueue();
        String reg = data.getReg();
        String notify = data.getNotify();
        String alarm = data.getAlarm();
        mView.setView(queue, reg, notify, alarm);
    }


}
