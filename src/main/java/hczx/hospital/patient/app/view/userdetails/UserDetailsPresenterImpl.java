/*
 * Loads a user's details for the view and keeps the exam trace list in step with them. getInfo
 * passes this presenter to the repository. The reply arrives through the method tagged with the
 * API_GET_INFO success event, which refreshes the shared adapter for patients and then forwards
 * the model to the view.
 */
package hczx.hospital.patient.app.view.userdetails;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.ExamListModel;
import hczx.hospital.patient.app.data.models.UserInfoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.TraceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsPresenterImpl extends BasePresenterClass implements UserDetailsContract.Presenter {

    UserDetailsContract.View mView;
    private List<ExamListModel> dataSource;
    private TraceListAdapter mTraceListAdapter;

    private MemberDataRepository mRepository;

    UserDetailsPresenterImpl(@NonNull UserDetailsContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        // The view holds this presenter as soon as the presenter is built.
        this.mView.setPresenter(this);
        dataSource = new ArrayList<>();
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            // Fetched once, on the first start; getInfo depends on it.
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getInfo(String openImId, String userType) {
        mRepository.getInfo(UserDetailsPresenterImpl.this, openImId, userType);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_INFO)
    public void getInfoSuccess(UserInfoModel userInfoModel) {
        if (!TextUtils.isEmpty(userInfoModel.getUserType()) && userInfoModel.getUserType().equals("2")) {
            // Clearing first stops repeated fetches from duplicating entries. The adapter must
            // already exist, created when the fragment called getAdapter.
            dataSource.clear();
            dataSource.addAll(userInfoModel.getExamList());
            mTraceListAdapter.setDataSource(dataSource);
            mTraceListAdapter.notifyDataSetChanged();
        }
        mView.getInfoSuccess(userInfoModel);
    }

    @Override
    public TraceListAdapter getAdapter() {
        if (mTraceListAdapter == null) {
            mTraceListAdapter = new TraceListAdapter(mView.getContext());
        }
        return mTraceListAdapter;
    }
}
