/*
 * Presenter for the guide tab that forwards requests to MemberDataRepository, passing itself as
 * the callback target, and relays results back to the view. Methods marked @OnApiSuccess receive
 * the result for their event type: the hospital link goes to showWebActivity and the refresh
 * result to refreshGuideSuccess.
 */
package hczx.hospital.patient.app.view.main.guide;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;

public class GuidePresenterImpl extends BasePresenterClass implements GuideContract.Presenter {

    private MemberDataRepository mRepository;
    private GuideContract.View mView;

    public GuidePresenterImpl(@NonNull GuideContract.View view, MemberDataRepository repository) {
        // Guava's checkNotNull throws NullPointerException for a null view or repository, so a
        // built presenter holds both; setPresenter then hands this instance to the view, which is
        // how the view gets its presenter.
        this.mRepository = Preconditions.checkNotNull(repository);
        this.mView = Preconditions.checkNotNull(view);

        mView.setPresenter(this);
    }

    @Override
    public void getHospitalGuide(String type) {
        mRepository.getHospitalGuide(this, type);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_HOSPITAL)
    public void getUrlSuccess(WebModel data) {
        mView.showWebActivity(data.getData());
    }

    @Override
    public void refreshLoing(String loginName, String accessToken) {
        mRepository.refreshLoing(this, new RequestCertModel(loginName, accessToken));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshLoingSuccess(RefLoginModel refLoginModel) {
        mView.refreshGuideSuccess(refLoginModel);
    }
}
