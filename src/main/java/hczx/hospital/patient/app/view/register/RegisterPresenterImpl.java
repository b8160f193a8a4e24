/*
 * Presenter for registration: it sends each request to the member repository, passing itself, and
 * the annotated methods handle each event type's outcome by calling back into the view. The
 * repository is fetched in start, so start must run before any request; the view calls it from
 * onResume. A successful registration leads to a login, whose result is saved before the main
 * screen opens.
 */
package hczx.hospital.patient.app.view.register;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.request.RequestCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestMobileModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.LoginUtil;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

/**
 * RegisterContract 实现类
 */
public class RegisterPresenterImpl extends BasePresenterClass
        implements RegisterContract.Presenter {

    private RegisterContract.View mView;

    private MemberDataRepository mRepository;

    /**
     * Rejects a null view, then hands itself to the view through setPresenter, so constructing
     * this object is what connects the two.
     */
    RegisterPresenterImpl(@NonNull RegisterContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Fetched only once; later start calls keep the same repository.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void checkRegisterMobile(String mobile) {
        mRepository.checkRegisterMobile(this, new RequestMobileModel(mobile));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MOBILE_SAME)
    public void notSameSuccess(Object data) {
        mView.finishView();
    }

    @Override
    public void sendRegisterCode(String mobile) {
        mRepository.sendRegisterCode(this, new RequestMobileModel(mobile));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEND_CODE)
    public void sendCodeSuccess(Object data) {
        mView.sendCodeView();
    }

    @Override
    public void checkRegisterCode(String mobile, String code) {
        mRepository.checkRegisterCode(this, new RequestCodeModel(mobile, code));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CODE_RIGHT)
    public void checkCodeSuccess(Object data) {
        mView.checkCodeView();
    }

    /**
     * A rejected code only hides the code note in the view.
     */
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_CODE_RIGHT)
    public void checkCodeFail(Object data) {
        mView.checkCodeFailView();
    }

    @Override
    public void putRegister(String mobile, String code, String pw, String rePw) {
        mRepository.putRegister(this, new RequestRegisterSaveModel(mobile, code, pw, rePw));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REGISTER)
    public void registerSuccess(Object data) {
        mView.registerView();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_REGISTER)
    public void registerFailed() {
        mView.registerFailView();
    }

    @Override
    public void login(String loginId, String password, String jgRegId) {
        // Logs in with a fixed first value plus the user's id, password and the device
        // registration id read by the view.
        mRepository.login(this, new RequestLoginModel(
                "FXEY_APP_MEM_100", loginId, password, jgRegId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGIN)
    public void onLoginSuccess(LoginModel loginInfo) {
        // Saves the returned login data before loginView replaces this screen.
        LoginUtil.saveData(mView.getContext(), loginInfo);
        mView.loginView();
    }

    @Override
    public void regRule() {
        mRepository.regRule(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REG_RULE)
    public void regRule(UrlModel data) {
        // Opens a web view on the URL returned by the server, under a fixed title.
        WebviewActivity_.intent(mView.getContext()).title("用户注册协议").url(data.getUrl()).start();
    }
}
