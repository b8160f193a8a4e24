/*
 * Presenter for the settings screen. The constructor binds it to the view, and start fetches the
 * member repository lazily. Each request method passes this presenter to the repository, so
 * results come back through the methods tagged OnApiSuccess or OnApiFailed for the matching event
 * type. Success handlers forward to the view, except the intro URL result, which opens a web view.
 */
package hczx.hospital.patient.app.view.setting;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.request.RequestCertModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

public class SettingPresenterImpl extends BasePresenterClass implements SettingContract.Presenter {

    private SettingContract.View mView;

    private MemberDataRepository mRepository;


    SettingPresenterImpl(@NonNull SettingContract.View view) {
        // A null view throws here, before setPresenter is called.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        super.start();
        // The repository is created once, on the first start, so logout, refreshLoing and introUrl
        // need start to have run first.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }


    /**
     * 退出登录
     */
    @Override
    public void logout() {
        mRepository.logout(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGOUT)
    public void logoutSuccess(Object data) {
        mView.finishView();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_LOGOUT)
    public void logoutFailed(Object data) {
        mView.finishFalseView();
    }

    @Override
    public void refreshLoing(String loginName, String accessToken) {
        // The login name and token are wrapped into a RequestCertModel for the refresh request.
        mRepository.refreshLoing(this, new RequestCertModel(loginName, accessToken));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshSetLoingSuccess(RefLoginModel refLoginModel) {
        mView.refreshSetSuccess(refLoginModel);
    }

    @Override
    public void introUrl() {
        mRepository.introUrl(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_INTRO_URL)
    public void introUrl(UrlModel data) {
        // Opens the web view with the URL from the response and a fixed title.
        WebviewActivity_.intent(mView.getContext())
                .title("功能介绍")
                .url(data.getUrl())
                .start();
    }
}
