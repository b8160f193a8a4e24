/*
 * Fetches the member's imaging page through the member repository and passes the API_MY_IMAGE
 * result straight to the view. The repository is created lazily in start from the view's context,
 * so start must run before getImage.
 */
package hczx.hospital.patient.app.view.myimage;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.StationModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class MyImagePresenterImpl extends BasePresenterClass implements MyImageContract.Presenter{

    MyImageContract.View mView;
    private MemberDataRepository mExamDataRepository;


    @SuppressWarnings("unused")
    MyImagePresenterImpl(@NonNull MyImageContract.View ExamView) {
        mView = Preconditions.checkNotNull(ExamView);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Created only on the first start and reused on later resumes.
        if (mExamDataRepository == null) {
            mExamDataRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getImage() {
        mExamDataRepository.getImage(this);
    }

    /**
     * Handler for the API_MY_IMAGE success result, which is passed unchanged to the view for
     * loading.
     */
    @SuppressWarnings("unused")
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_IMAGE)
    public void getSuccess(StationModel response) {
        mView.getFinish(response);
    }
}
