/*
 * Loads the patient's medical reports through the member data repository and feeds them to the
 * list view. The repository is created lazily in start(). The reply arrives at the @OnApiSuccess
 * method, which fills the patient header and refills the list that backs the adapter. The click
 * handler reads that same list by position to open the detail screen for a report.
 */
package hczx.hospital.patient.app.view.mymedreport;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MedreportModel;
import hczx.hospital.patient.app.data.models.MedreportsModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.MedreportAdapter;
import hczx.hospital.patient.app.view.mymedreport.detail.MyMedreportDetailActivity_;

import java.util.List;

public class MyMedreportPresenterImpl extends BasePresenterClass implements MyMedreportContract.Presenter {
    MyMedreportContract.View mView;
    private MemberDataRepository mRepository;

    /**
     * The adapter is given this same list instance. Clearing and refilling it keeps click
     * positions aligned with the rows on screen.
     */
    private List<MedreportModel> mMedreportList = Lists.newArrayList();
    private MedreportAdapter mAdapter;

    MyMedreportPresenterImpl(@NonNull MyMedreportContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            // The repository is fetched only once and kept across later resumes.
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void myMedreports() {
        mRepository.myMedreports(this);
    }

    @Override
    public MedreportAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MedreportAdapter(mView.getContext());
            // Position i indexes mMedreportList, so a click on the third row opens the detail
            // screen with the medId of element 2.
            mAdapter.setOnItemClickListener((v, i, m) -> {
                MyMedreportDetailActivity_.intent(mView.getContext()).medId(mMedreportList.get(i).getMedId()).start();
            });
        }
        return mAdapter;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_MEDREPORTS)
    public void myMedreports(MedreportsModel medreportsModel) {
        // The list is emptied first. A reply whose meds field is null therefore leaves an empty
        // list instead of the previous reports.
        mMedreportList.clear();

        if (medreportsModel.getPat() != null) {
            mView.setPatient(medreportsModel.getPat());
        }

        if (medreportsModel.getMeds() != null) {
            mMedreportList.addAll(medreportsModel.getMeds());
        }

        // mAdapter already exists by now, because the fragment called getAdapter in its initViews.
        mAdapter.setDataSource(mMedreportList);
        mAdapter.notifyDataSetChanged();

    }


}
