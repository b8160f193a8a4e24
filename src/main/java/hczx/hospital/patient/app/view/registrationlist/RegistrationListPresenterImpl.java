/*
 * Connects the list fragment to ExamDataRepository. It sends search, status-refresh and delete
 * requests, and the @OnApiSuccess methods receive the matching responses and pass them on to the
 * adapter and the view. dataSource holds the latest search rows, and delete positions index into
 * it. start has to run before any request, because the repository is created there.
 */
package hczx.hospital.patient.app.view.registrationlist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MyRegisterModel;
import hczx.hospital.patient.app.data.models.MyRegistersModel;
import hczx.hospital.patient.app.data.models.request.RequestRegRefreshModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.view.adapter.SearchRegistrationListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RegistrationListPresenterImpl extends BasePresenterClass implements RegistrationListContract.Presenter {

    private RegistrationListContract.View mView;

    private ExamDataRepository mExamDataRepository;
    private SearchRegistrationListAdapter mSearchRegistrationListAdapter;
    private List<MyRegisterModel> dataSource;

    RegistrationListPresenterImpl(@NonNull RegistrationListContract.View view) {
        // Registers itself with the view, so the view has its presenter as soon as construction
        // returns.
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
        this.dataSource = new ArrayList<>();
    }

    @Override
    public void start() {
        super.start();
        if (mExamDataRepository == null) {
            // Created once and reused on later resumes.
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public SearchRegistrationListAdapter getAdapter() {
        // Created lazily and then always returned as the same instance, so listeners the fragment
        // attaches stay in place.
        if (mSearchRegistrationListAdapter == null) {
            mSearchRegistrationListAdapter = new SearchRegistrationListAdapter(mView.getContext());
        }
        return mSearchRegistrationListAdapter;
    }

    @Override
    public void startSearch(String keyWord, String paySts, String cardNo) {
        // The response arrives later, in onSearchResponse.
        mExamDataRepository.getMyRegisterList(this, keyWord, paySts, cardNo);
    }

    //刷新挂号状态
    @Override
    public void regRefresh(String cardNo) {
        mExamDataRepository.regRefresh(this, new RequestRegRefreshModel(cardNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REG_REFRESH)
    public void refSuccess(Object data){
        mView.refreshSuccess();
    }

    @Override
    public void deleteRegistration(int position) {
        // The payId of the long-pressed row is sent; deleteSuccess then tells the view, which
        // searches again.
        mExamDataRepository.putRegisterDelete(this, dataSource.get(position).getPayId());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEARCH_REGISTER_LIST)
    public void onSearchResponse(MyRegistersModel myRegistersModel) {
        // The list is cleared and then refilled; for example, null regs leave it empty and show
        // the empty view.
        dataSource.clear();
        //没有订单则显示空白页面
        mView.empty(myRegistersModel.getRegs() == null || myRegistersModel.getRegs().size() == 0);
        if (myRegistersModel.getRegs() != null) {
            dataSource.addAll(myRegistersModel.getRegs());
        }
        // This uses the field directly, so getAdapter must already have been called; the fragment
        // does so in initViews.
        mSearchRegistrationListAdapter.setDataSource(dataSource);
        mSearchRegistrationListAdapter.notifyDataSetChanged();
        // The view receives the whole model, including the patient card list it uses to build the
        // switcher.
        mView.getList(myRegistersModel);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_REGISTER)
    public void deleteSuccess(Object data) {
        mView.deleteRegister();
    }

}
