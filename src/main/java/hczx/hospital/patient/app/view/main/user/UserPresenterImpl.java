/*
 * Presenter for the user tab that sends photo uploads and member-info requests through the
 * repository passed in, then handles each success callback by event type. A saved photo is stored
 * in preferences before the view refreshes, and member info is passed straight to the view.
 */
package hczx.hospital.patient.app.view.main.user;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.models.request.RequestPhotoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.util.PrefUtils;

public class UserPresenterImpl extends BasePresenterClass implements UserContract.Presenter {

    private UserContract.View mView;
    private MemberDataRepository mRepository;

    public UserPresenterImpl(@NonNull UserContract.View view, MemberDataRepository repository) {
        mRepository = repository;
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void putPhoto(String photo, String photoData) {
        mRepository.putPhoto(this, new RequestPhotoModel(photo, photoData));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PUT_PHOTO)
    public void saveSuccess(PhotoModel data) {
        // The returned photo is saved to preferences before savePhotoView runs, so it is already
        // stored when the view is told to refresh.
        PrefUtils.savePhoto(mView.getContext(), data.getPhoto());
        mView.savePhotoView();
    }

    @Override
    public void getMemberInfo() {
        mRepository.getMemInfo(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEM_INFO)
    public void getMemberInfo(MemberInfoModel data) {
        mView.getMemberInfo(data);
    }
}
