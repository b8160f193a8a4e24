/*
 * Feedback presenter: wraps the text in a request model and passes it, with itself, to the member
 * repository; the method marked for the save-advise API success event then tells the view to
 * finish.
 */
package hczx.hospital.patient.app.view.advise;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.request.RequestAdviceModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class AdvisePresenterImpl extends BasePresenterClass implements AdviseContract.Presenter {

    AdviseContract.View mView;
    private MemberDataRepository mRepository;

    AdvisePresenterImpl(@NonNull AdviseContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched on the first start, using the view's context, and kept
        // afterwards.
        if (mRepository==null ){
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void saveAdvise(String advice) {

        mRepository.putAdvice(this ,new RequestAdviceModel(advice));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_ADVISE)
    public void saveSuccess(Object data){
        mView.finish();
    }
    
}
