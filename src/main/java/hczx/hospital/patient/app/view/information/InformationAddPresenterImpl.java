/*
 * Connects the member information screen to MemberDataRepository. The constructor registers the
 * presenter with its view, and start gets the repository, so getMemInfo and putMemberInfo need
 * start to have run first. Results come back through the @OnApiSuccess methods: fetched info goes
 * to the view, and a successful save stores the name, clears PrefUtils.showHead, shows the
 * remaining edit count and closes the view.
 */
package hczx.hospital.patient.app.view.information;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.CountModel;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.request.RequestMemberInfoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.PrefUtils;

/**
 * 实现InformationAddPresenter契约接口
 */

public class InformationAddPresenterImpl extends BasePresenterClass implements InformationAddContract.Presenter {

    private InformationAddContract.View mView;
    private MemberDataRepository mRepository;

    InformationAddPresenterImpl(@NonNull InformationAddContract.View view) {
        // A null view throws NullPointerException here, before setPresenter is reached.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched only once, and later start calls reuse it.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getMemInfo() {
        mRepository.getMemInfo(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEM_INFO)
    public void getMemInfo(MemberInfoModel data){
        mView.memInfo(data);
    }

    @Override
    public void putMemberInfo(String name, String idCardNo) {
        mRepository.putMemberInfo(this,new RequestMemberInfoModel(name,idCardNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MESSAGE)
    public void saveSuccess(Object[] obj, CountModel data){
        // Takes the first element of obj as the name to store; with getCount() returning 2 the
        // toast says 2 more edits remain.
        String name = obj[0].toString();
        PrefUtils.saveName(mView.getContext(),name);
        PrefUtils.showHead = false;
        Toast.makeText(mView.getContext(),"修改成功，您还可以修改"+data.getCount()+"次",Toast.LENGTH_SHORT).show();
        mView.finishView();
    }


}
