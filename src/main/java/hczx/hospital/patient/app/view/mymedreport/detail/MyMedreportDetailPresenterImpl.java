/*
 * Loads one medical report by id through the member data repository and passes it to the detail
 * view. The repository is created lazily in start(). On reply, the view renders the report, and as
 * part of that it asks for the photo adapter. The presenter then refills its own photo list and
 * points the adapter at it.
 */
package hczx.hospital.patient.app.view.mymedreport.detail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MedreportDetailMapModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.PhotoAdapter;

import java.util.List;

public class MyMedreportDetailPresenterImpl extends BasePresenterClass implements MyMedreportDetailContract.Presenter {

    MyMedreportDetailContract.View mView;
    MemberDataRepository mRepository;
    /**
     * This list backs the adapter after each response. It is cleared and refilled, never replaced.
     */
    private List<PhotoModel> photos = Lists.newArrayList();
    PhotoAdapter mAdapter;

    MyMedreportDetailPresenterImpl(@NonNull MyMedreportDetailContract.View view) {

        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void myMedreportDetail(String medId) {
        mRepository.myMedreportDetail(this, medId);
    }

    @Override
    public PhotoAdapter getAdapter(List<PhotoModel> photos) {
        // The adapter is built once. The photos argument seeds it only on that first call.
        if (null == mAdapter) {
            mAdapter = new PhotoAdapter(mView.getContext());
            if (photos != null) {
                mAdapter.setDataSource(photos);
            }
        }
        return mAdapter;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_MEDREPORTS_DETAIL)
    public void myMedreportDetail(MedreportDetailMapModel medreportModel) {
        // This call goes first because the view's handler calls getAdapter, which creates mAdapter
        // before it is used below.
        mView.myMedreportDetail(medreportModel.getMed());

        // Clearing first stops photos from an earlier response from lingering. A null photo list
        // leaves the strip empty.
        photos.clear();
        if (medreportModel.getMed().getPhotos() != null) {
            photos.addAll(medreportModel.getMed().getPhotos());
        }
        mAdapter.setDataSource(photos);
        mAdapter.notifyDataSetChanged();

    }

}
