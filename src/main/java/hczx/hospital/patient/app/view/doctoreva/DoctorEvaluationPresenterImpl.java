/*
 * Loads the member's evaluations from the member repository and pushes them into a lazily created
 * adapter. start fetches the repository once, and getMyEva asks it for data with this presenter as
 * receiver. The success handler then replaces the adapter's contents and tells the view whether
 * the list is empty.
 */
package hczx.hospital.patient.app.view.doctoreva;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MyEvaluationModel;
import hczx.hospital.patient.app.data.models.MyEvaluationsModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.MyEvalationAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoctorEvaluationPresenterImpl extends BasePresenterClass implements
        DoctorEvaluationContract.Presenter{

    private DoctorEvaluationContract.View mView;
    private MemberDataRepository mRepository;
    private MyEvalationAdapter mMyEvalationAdapter;
    /**
     * A single list, refilled on each reply and passed to the adapter every time.
     */
    private List<MyEvaluationModel> mDataSource=new ArrayList<>();

    public DoctorEvaluationPresenterImpl(@NonNull DoctorEvaluationContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if(mRepository==null){
            mRepository= MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public MyEvalationAdapter getAdapter() {
        if(mMyEvalationAdapter==null){
            mMyEvalationAdapter=new MyEvalationAdapter(mView.getContext());
        }
        return mMyEvalationAdapter;
    }

    @Override
    public void getMyEva() {
        mRepository.getMyEva(this);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MYEVA)
    public void getSuccess(MyEvaluationsModel myEvaluationsModel) {
        mDataSource.clear();
        if(myEvaluationsModel.getEvas()!=null) {
            mView.empty(myEvaluationsModel.getEvas().size()==0);
            mDataSource.addAll(myEvaluationsModel.getEvas());
        }
        mMyEvalationAdapter.setDataSource(mDataSource);
        mMyEvalationAdapter.notifyDataSetChanged();
    }
}
