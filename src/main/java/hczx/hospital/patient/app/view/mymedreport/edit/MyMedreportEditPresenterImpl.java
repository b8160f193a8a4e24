/*
 * Backs the medical-report edit screen: it forwards report-type lookups and saves to the member
 * repository and keeps the photo list shown in a wrapped adapter whose footer acts as an add
 * button. Results come back through the methods marked with @OnApiSuccess, and each one hands its
 * model straight to the view. The repository is created in start, so start must run before any
 * request method. mPhotos is shared by getAdapter, the delete listener and addPicture, and
 * addPicture needs getAdapter to have run first because it uses mAdapter.
 */
package hczx.hospital.patient.app.view.mymedreport.edit;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.base.recyclerview.HeaderAndFooterWrapper;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MedreportDetailTypesModel;
import hczx.hospital.patient.app.data.models.MedreportTypesModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestMedreportUploadModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.PhotoAdapter;

import java.util.List;

public class MyMedreportEditPresenterImpl extends BasePresenterClass implements MyMedreportEditContract.Presenter {

    MyMedreportEditContract.View mView;

    private HeaderAndFooterWrapper mAdapter;
    /**
     * Single list behind the photo adapter; every add and delete changes this same list and then
     * hands it back to the adapter.
     */
    private List<PhotoModel> mPhotos = Lists.newArrayList();

    private MemberDataRepository mRepository;


    /**
     * Registers itself with the view during construction, so the view has its presenter before
     * start is called.
     */
    MyMedreportEditPresenterImpl(@NonNull MyMedreportEditContract.View myMedreportView) {
        this.mView = Preconditions.checkNotNull(myMedreportView);

        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        // Created once; later start calls keep the same repository.
        if (null == mRepository) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public HeaderAndFooterWrapper getAdapter(View.OnClickListener listener, List<PhotoModel> list) {
        // Built only on the first call; later calls return the cached wrapper and ignore both
        // arguments, including any new list or listener.
        if (null == mAdapter) {
            final PhotoAdapter adapter = new PhotoAdapter(mView.getContext());

            // A null list skips setDataSource here, so the inner adapter gets its list only on the
            // first delete or addPicture.
            if (null != list) {
                mPhotos.addAll(list);
                adapter.setDataSource(mPhotos);
            }

            adapter.setDeleteBtnClickListener((view, position, data) -> {
                // The view is told before removal so position still points at the photo: deleting
                // position 1 of three photos passes the second photo, then two remain.
                mView.deletePicture(mPhotos.get(position));

                mPhotos.remove(position);
                adapter.setDataSource(mPhotos);
                mAdapter.notifyDataSetChanged();

            });

            // The wrapper is what gets notified of changes and returned to the view; the
            // PhotoAdapter stays reachable through getRealAdapter.
            mAdapter = new HeaderAndFooterWrapper(adapter);

            // footer acts as the "add picture" button
            View footerView = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_photo_footer, null);
            footerView.setOnClickListener(listener);

            mAdapter.addFooterView(footerView);
        }
        return mAdapter;
    }


    @Override
    public void myMedreportDetailTypes(String typeParentId) {
        // Passes this presenter as the callback target, so the matching @OnApiSuccess method below
        // relays the result.
        mRepository.myMedreportDetailTypes(this, typeParentId);
    }

    @Override
    public void myMedreportTypes() {
        mRepository.myMedreportTypes(this);
    }

    @Override
    public void saveMedreport(RequestMedreportUploadModel model) {
        mRepository.saveMedreport(this, model);
    }



    //===============================================================================
    // APIs callback from repository
    //===============================================================================
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_MEDREPORT_TYPES)
    public void myMedreportTypes(MedreportTypesModel model) {
        mView.myMedreportTypes(model);
    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_MEDREPORT_DETAIL_TYPES)
    public void myMedreportDetailTypes(MedreportDetailTypesModel model) {
        mView.myMedreportDetailTypes(model);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_MEDREPORT)
    public void saveMedreport(ResultModel<Object> result) {
        mView.saveMedreport(result);
    }


    @Override
    public void addPicture(List<String> list) {
        // Each path becomes a new PhotoModel appended after the existing photos; duplicate paths
        // are not filtered, and an empty list only triggers a refresh.
        for (String path : list) {
            PhotoModel photoModel = new PhotoModel();

            photoModel.setPhotoPath(path);

            mPhotos.add(photoModel);
        }

        // Throws a NullPointerException if getAdapter has not been called yet, since mAdapter is
        // still null.
        mAdapter.getRealAdapter().setDataSource(mPhotos);
        mAdapter.notifyDataSetChanged();

    }
}
