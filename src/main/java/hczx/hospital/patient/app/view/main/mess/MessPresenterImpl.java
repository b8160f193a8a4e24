/*
 * Bridges the messages screen and the member repository: each view request goes to
 * MemberDataRepository with this presenter as receiver, and the reply returns to the method tagged
 * @OnApiSuccess for its event type, which hands the model to the view. The repository is fetched
 * lazily in start, so start must run before any request method. notices() doubles as the reaction
 * to an unread-count push, so a push triggers a fresh notice fetch whose result reaches the view
 * through notices(NoticeModel).
 */
package hczx.hospital.patient.app.view.main.mess;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.NoticeModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.MessageAdapter;

import java.util.List;

public class MessPresenterImpl extends BasePresenterClass implements MessContract.Presenter{

    MessContract.View mView;
    private MemberDataRepository mRepository;
    private MessageAdapter mAdapter;
    private List<DoctorModel> mDoctorList = Lists.newArrayList();

    public MessPresenterImpl(@NonNull MessContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start(){
        super.start();
        // Looked up only once; later start calls reuse the same repository instance.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void refreshLoing(String userid,String accesstoken){
        // Wraps the user id and access token in a RequestCertModel; the answer arrives as an
        // API_R_LOGIN event in refreshMessLoingSuccess.
        mRepository.refreshLoing(this,new RequestCertModel(userid,accesstoken));
    }
    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshMessLoingSuccess(RefLoginModel refLoginModel){
        mView.refreshMessSuccess(refLoginModel);
    }

    @Override
    public void getTimeOut(String appointmentid){
        mRepository.getTimeOut(this,appointmentid);
    }

    @Override
    public MessageAdapter getAdapter() {
        // The adapter is built once, but the click listener below is set again on every call,
        // replacing the previous one.
        if (mAdapter == null){
            mAdapter = new MessageAdapter(mView.getContext());
        }
        mAdapter.setOnItemClickListener((view, position, data) -> {
            // Clicking row n passes the nth entry of mDoctorList, so the adapter rows and that
            // list must share positions.
            mView.messageto(mDoctorList.get(position));
        });
        return mAdapter;
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_GET_TIME_OUT)
    public void timeOutSuccess(TimeOutModel model){
        Log.e("11111111111111","messtimeOutModel"+model);
        mView.timeOutSuccess(model);
    }

    /**
     * Also runs on a push telling of new notices (CustomMessagesService), so the counters follow it.
     */
    @Override
    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.NEWPUSHSERVICE_MESSAGE_UNREAD_COUNT)
    public void notices(){
        mRepository.notices(this);
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_NOTICES)
    public void notices(NoticeModel model){
        mView.notices(model);
    }

}
