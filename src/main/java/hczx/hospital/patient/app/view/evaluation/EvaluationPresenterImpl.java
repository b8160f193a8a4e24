/*
 * Submits an evaluation. It stores the attitude label chosen in the form and gets the member
 * repository on start. It then sends a RequestEvalModel built from the id, attitude, text and
 * score, and on the API_SAVE_EVAL success event tells the view to finish.
 */
package hczx.hospital.patient.app.view.evaluation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.request.RequestEvalModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class EvaluationPresenterImpl extends BasePresenterClass implements
        EvaluationContract.Presenter{
    EvaluationContract.View mView;
    /**
     * Null until setEvaAttitude is called; gteEvaAttitude returns whatever was set last.
     */
    private String evaAttitude;

    private MemberDataRepository mRepository;

    EvaluationPresenterImpl(@NonNull EvaluationContract.View view){
        mView= Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void setEvaAttitude(String evaAttitude) {
        this.evaAttitude=evaAttitude;
    }

    @Override
    public String gteEvaAttitude() {
        return evaAttitude;
    }

    @Override
    public void start() {
        super.start();
        if(mRepository==null){
            mRepository= MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void saveEval(String id, String evaAttitude, String content, String score) {
        // mRepository is null until start has run; the fragment calls start in onResume.
        mRepository.saveEval(this,new RequestEvalModel(id,evaAttitude,content,score));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_EVAL)
    public void saveSuccess(Object object){
        mView.finish();
    }
}
