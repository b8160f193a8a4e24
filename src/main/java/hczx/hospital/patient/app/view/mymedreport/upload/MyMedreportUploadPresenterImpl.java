/*
 * Connects the upload screen to MemberDataRepository: it forwards type, detail-type and save
 * requests with itself as the receiver, and relays each @OnApiSuccess result to the matching View
 * method. It also owns the thumbnail strip: addPicture appends PhotoModels, and the delete
 * listener removes one, deletes its file and tells the view to drop the entry with the same name.
 * The repository is created in start, so requests made before start fail.
 */
package hczx.hospital.patient.app.view.mymedreport.upload;

import android.support.annotation.NonNull;
import android.text.TextUtils;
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

import java.io.File;
import java.util.List;

public class MyMedreportUploadPresenterImpl extends BasePresenterClass implements MyMedreportUploadContract.Presenter {
    MyMedreportUploadContract.View mView;
    private HeaderAndFooterWrapper mAdapter;
    private MemberDataRepository mRepository;


    MyMedreportUploadPresenterImpl(@NonNull MyMedreportUploadContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Registering with the view here is what gives the fragment its presenter.
        mView.setPresenter(this);

    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            // Created once and reused on later resumes.
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public HeaderAndFooterWrapper getAdapter(final View.OnClickListener onClickListener) {
        // Built only once. Later calls return the cached wrapper and ignore the listener they are
        // passed.
        if (mAdapter == null) {
            PhotoAdapter adapter = new PhotoAdapter(mView.getContext());
            adapter.setDeleteBtnClickListener((view, position, data) -> {
                // When a path is set, the file at that path is deleted from storage, not just
                // removed from the list.
                if (!TextUtils.isEmpty(photos.get(position).getPhotoPath())){
                    File file = new File(photos.get(position).getPhotoPath());
                    file.delete();
                }
                // The view is told before the removal, because the name is read from the element
                // being removed.
                mView.deletePicture(photos.get(position).getPhoto());
                photos.remove(position);
                adapter.setDataSource(photos);
                mAdapter.notifyDataSetChanged();
            });
            // The PhotoAdapter is wrapped so the "add" footer appears after the thumbnails.
            mAdapter = new HeaderAndFooterWrapper(adapter);
            View footerView = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_photo_footer, null);
            footerView.setOnClickListener(onClickListener);
            mAdapter.addFooterView(footerView);
        }
        return mAdapter;
    }

    @Override
    public void myMedreportTypes() {
        mRepository.myMedreportTypes(this);
    }

    @Override
    public void myMedreportDetailTypes(String typeId) {
        mRepository.myMedreportDetailTypes(this, typeId);
    }

    @Override
    public void saveMedreport(RequestMedreportUploadModel model) {
        mRepository.saveMedreport(this, model);
    }

    /**
     * Receives the clinic-type list for the request made in myMedreportTypes() and hands it to the
     * view's dialog.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_MEDREPORT_TYPES)
    public void myMedreportTypes(MedreportTypesModel medreportTypesModel) {
        mView.myMedreportTypes(medreportTypesModel);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_MEDREPORT_DETAIL_TYPES)
    public void myMedreportDetailTypes(MedreportDetailTypesModel medreportDetailTypesModel) {
        mView.myMedreportDetailTypes(medreportDetailTypesModel);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_MEDREPORT)
    public void saveMedreport(ResultModel<Object> data) {
        mView.saveMedreport(data);
    }

    private List<PhotoModel> photos = Lists.newArrayList();

    @Override
    public void addPicture(List<String> photoPaths) {
        for (String path : photoPaths) {
            PhotoModel photo = new PhotoModel();
            photo.setPhotoPath(path);
            // The name is derived exactly as in the fragment, so a delete here can find the
            // fragment's entry by name.
            photo.setPhoto(path.substring(path.lastIndexOf("/") + 1));
            photos.add(photo);
        }
        // Requires getAdapter to have run first, since mAdapter is only assigned there.
        mAdapter.getRealAdapter().setDataSource(photos);
        mAdapter.notifyDataSetChanged();
    }
}
