/*
 * Turns the fragment's save request into a repository call and passes the API success back to the
 * view. The constructor registers the presenter with the view, and start() fetches the repository
 * from the view's context once. medCardSave uses the repository without a check, so start() has to
 * run first.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestCardNoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class MyMedVisitingCardPresenterImpl extends BasePresenterClass implements MyMedVisitingCardContract.Presenter {

    MyMedVisitingCardContract.View mView;
    private MemberDataRepository mRepository;

    MyMedVisitingCardPresenterImpl(@NonNull MyMedVisitingCardContract.View view) {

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
    public void medCardSave(String MedCardId,String cardName,String cardType,String relationship) {

        mRepository.medCardSave(this ,new RequestCardNoModel(MedCardId,cardName,cardType,relationship));

    }

    /**
     * Marked as the success handler for the card-save API event; the result model is ignored and
     * the view is told the save succeeded.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MED_CARD_SAVE)
    public void medCardSave(ResultModel data) {

        mView.medCardSave();

    }

}
