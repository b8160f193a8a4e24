/*
 * Loads the queue for a registration from the exam repository and passes the result to the view.
 * The repository is fetched lazily in start, so start must run before getLineDoctorList. The
 * repository then answers through the annotated success and failure handlers, which fill the view
 * or close the screen.
 */
package hczx.hospital.patient.app.view.signline;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;

/**
 * Listens to user actions from the UI ({@link SignLineFragment}), retrieves
 * the data and updates the UI as required.
 */
public class SignLinePresenterImpl extends BasePresenterClass implements SignLineContract.Presenter {

    private SignLineContract.View mView;

    private ExamDataRepository mDataRepository;

    SignLinePresenterImpl(@NonNull SignLineContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is created once, on the first start, from the view's context, which must
        // be available by then.
        if (mDataRepository == null) {
            mDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getLineDoctorList(String menCode) {
        mDataRepository.getLineDoctorList(this, menCode);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_LINE_DOCTOR_LIST)
    public void onLineDoctorListResponse(QueueModel queueModel) {
        mView.setViewData(queueModel);
    }

    /**
     * Any failure closes the screen without showing an error; the parameter is not used.
     */
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_LINE_DOCTOR_LIST)
    public void onLineDoctorListResponseFailed(QueueModel error) {
        mView.finish();
    }
}
