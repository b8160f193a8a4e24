/*
 * Handles the binding screen's requests by turning view input into request models for
 * MemberDataRepository, passing itself along with each call. Methods annotated with OnApiSuccess
 * handle the result for one API event type and move the view on. For a bind, that means the view's
 * thirdBind, then a login, then finishView. Registration rules open in a web view.
 */
package hczx.hospital.patient.app.view.thirdbind;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.request.RequestLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestMobileModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdBindModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.LogUtils;
import hczx.hospital.patient.app.util.LoginUtil;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

public class ThirdBindPresenterImpl extends BasePresenterClass implements ThirdBindContract.Presenter {

    ThirdBindContract.View mView;
    private MemberDataRepository mRepository;

    /**
     * Registers itself with the view right away, so the view holds its presenter as soon as
     * construction ends.
     */
    ThirdBindPresenterImpl(@NonNull ThirdBindContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched once, on the first start, and kept afterwards. Request methods
        // called before start would find it unset.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void thirdBind(String type, String mobile, String code, String pw, String rePw) {
        // Only success is handled here. A failed bind never reaches the view's thirdBind, so no
        // login is attempted.
        mRepository.thirdBind(this, new RequestThirdBindModel(type, mobile, code, pw, rePw));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_THIRD_BIND)
    public void thirdBind(ResultModel data) {
        mView.thirdBind();
    }

    @Override
    public void sendRegisterCode(String mobile) {
        mRepository.sendRegisterCode(this, new RequestMobileModel(mobile));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEND_CODE)
    public void sendRegisterCode(Object data) {
        mView.sendRegisterCode();
    }

    @Override
    public void login(String loginId, String password, String jgRegId) {
        // The first argument is a fixed identifier sent with every login from this screen.
        mRepository.login(this, new RequestLoginModel("FXEY_APP_MEM_100", loginId, password, jgRegId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGIN)
    public void login(LoginModel loginInfo) {
        // A login counts as successful only when the returned access token is non-empty. Only then
        // is the data saved and the screen finished.
        if (!TextUtils.isEmpty(loginInfo.getAccessToken())) {
            LoginUtil.saveData(mView.getContext(), loginInfo);
            mView.finishView();
        } else {
            // On an empty token the screen stays open and nothing is shown to the user.
            LogUtils.v("Login failed.");
        }
    }

    @Override
    public void regRule() {
        mRepository.regRule(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REG_RULE)
    public void regRule(UrlModel data) {
        // Opens the registration agreement at the URL returned by the server, using the view's
        // context.
        WebviewActivity_.intent(mView.getContext()).title("用户注册协议").url(data.getUrl()).start();
    }
}
