package hczx.hospital.patient.app.view.main.home;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AdsModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.VersionModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.view.print.PrintActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

public class HomePresenterImpl extends BasePresenterClass implements HomeContract.Presenter {
   HomeContract.View mView;
    private MemberDataRepository mRepository;

    public HomePresenterImpl(@NonNull HomeContract.View view, MemberDataRepository repository) {
        mView = Preconditions.checkNotNull(view);
        // The view gets its presenter during construction, so it holds one before any request can
        // be sent.
        mView.setPresenter(this);
        mRepository =repository;
    }

    @Override
    public void refreshLoing(String phoneNum, String password) {
        mRepository.refreshLoing(this,new RequestCertModel(phoneNum,password));
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshHomeLoingSuccess(RefLoginModel refLoginModel){
        mView.refreshHomeSuccess(refLoginModel);
    }

    @Override
    public void getVersion(String version, String os,String dateType) {
        mRepository.getVersion(this,version,os,dateType);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_VERSION)
    public void getVerSuccess(VersionModel versionModel) {
        mView.getFinish(versionModel);

    }

    @Override
    public void assReport() {
        mRepository.assReport(this);
    }
    /**
     * This overloads assReport(). The annotation routes the API_ASS_REPORT result here, and the
     * returned URL opens in a web view titled for this report type.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ASS_REPORT)
    public void assReport(UrlModel data) {
        WebviewActivity_.intent(mView.getContext()).url(data.getUrl()).title("检验报告").start();
    }

    @Override
    public void insReport() {
        mRepository.insReport(this);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_INS_REPORT)
    public void insReport(UrlModel data) {
        WebviewActivity_.intent(mView.getContext()).url(data.getUrl()).title("影像报告").start();
    }

    @Override
    public void medPrint() {
        mRepository.medPrint(this);
    }
    /**
     * Print URLs open in PrintActivity_ rather than the web view used for the report URLs.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MED_PRINT_URL)
    public void medPrint(UrlModel data) {
       PrintActivity_.intent(mView.getContext()).url(data.getUrl()).start();

    }

    @Override
    public void home() {
        mRepository.home(this);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_HOME)
    public void home(AdsModel data) {
        mView.home(data);
    }

}
