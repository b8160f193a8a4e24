/*
 * Loads the current member's information. start() asks the repository for it, passing this
 * presenter as the target for the reply. The method bound to the member-info success event caches
 * the model and forwards it to the view. The constructor rejects a null repository or view.
 */
package hczx.hospital.patient.app.view.myinformation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;

public class MyInformationPresenterImpl extends BasePresenterClass implements MyInformationContract.Presenter {
    private MemberDataRepository mRepository;
    private MyInformationContract.View mView;
    private MemberInfoModel mMemberInfoModel;

    MyInformationPresenterImpl(@NonNull MyInformationContract.View view, MemberDataRepository repository) {
        mRepository = Preconditions.checkNotNull(repository);
        mView = Preconditions.checkNotNull(view);
        // Registering with the view here means constructing the presenter is the only wiring the
        // activity needs.
        mView.setPresenter(this);
    }

    @Override
    public MemberInfoModel getMemberInfoModel() {
        return mMemberInfoModel;
    }

    @Override
    public void start() {
        super.start();
        mRepository.getMemInfo(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEM_INFO)
    public void getSuccess(MemberInfoModel memberinfoModel) {
        mMemberInfoModel = memberinfoModel;
        mView.finishView(memberinfoModel);
    }
}
