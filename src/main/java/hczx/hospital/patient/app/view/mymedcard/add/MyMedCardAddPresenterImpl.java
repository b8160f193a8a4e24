/*
 * Connects the add-card screen to the member repository. Request methods wrap the view's values in
 * request models and send them. Methods marked OnApiSuccess receive the matching success events
 * and pass the results back to the view. The constructor registers the presenter with its view,
 * and the repository is obtained lazily in start, which must run before any request.
 */
package hczx.hospital.patient.app.view.mymedcard.add;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.ResolvingIdInfoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.models.request.RequestResolvingIdInfoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class MyMedCardAddPresenterImpl extends BasePresenterClass implements MyMedCardAddContract.Presenter{

    private MemberDataRepository mRepository;
    MyMedCardAddContract.View mView;

    MyMedCardAddPresenterImpl(@NonNull MyMedCardAddContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null){
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void medCardSave(String cardNo, String cardName, String idCard, String relation) {
        // Builds one request model from card number, name, ID number and relation, in that order.
        mRepository.medCardSave(this, new RequestCardNoModel(cardNo,cardName,idCard,relation));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MED_CARD_SAVE)
    public void medCardSave(ResultModel resultModel){
        // Only the success callback reaches the view here. The fragment then closes with an OK
        // result.
        mView.medCardSave();
    }

    @Override
    public void resolvingIdInfo(String str) {
        mRepository.resolvingIdInfo(this, new RequestResolvingIdInfoModel(str));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_RESOJVING_ID_INFO)
    public void resolvingIdInfoSuccess(ResolvingIdInfoModel resolvingIdInfo){
        // Passes the parsed ID data on unchanged, and the fragment fills its name and ID number
        // fields from it.
        mView.resolvingIdInfoSuccess(resolvingIdInfo);
    }
}
