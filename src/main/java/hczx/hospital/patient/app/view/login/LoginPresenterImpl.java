/*
 * Turns login screen actions into member repository calls and handles the answers in methods
 * marked @OnApiSuccess, each tied to one API event type. Successful password and third-party
 * logins are saved through LoginUtil before the view is closed. An unregistered account triggers
 * the register prompt, and a third-party account that needs a phone number goes to the binding
 * screen. The constructor registers itself with the view, so the view must exist when the
 * presenter is built.
 */
package hczx.hospital.patient.app.view.login;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AlipayInfoModel;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.request.RequestLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestThirdLoginModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.util.LogUtils;
import hczx.hospital.patient.app.util.LoginUtil;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.thirdbind.ThirdBindActivity_;

public class LoginPresenterImpl extends BasePresenterClass
        implements LoginContract.Presenter {

    private LoginContract.View mView;

    private MemberDataRepository mRepository;


    LoginPresenterImpl(@NonNull LoginContract.View view, MemberDataRepository repository) {
        // A null view fails here, before setPresenter could be called on it.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
        mRepository = repository;
    }

    @Override
    public void login(String userName, String password, String jgRegId) {
        // The request carries a fixed code string, the credentials and the JPush ID; the answer
        // arrives in onLoginSuccess.
        mRepository.login(this,
                new RequestLoginModel(
                        "FXEY_APP_MEM_100",
                        userName,
                        password,
                        jgRegId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGIN)
    public void onLoginSuccess(LoginModel loginInfo) {
        // isMember "0" is checked first and wins even when a token came back; for example isMember
        // "1" with a token saves and closes, while an empty isMember with an empty token only
        // logs.
        if (!TextUtils.isEmpty(loginInfo.getIsMember()) && loginInfo.getIsMember().equals("0")) {
            //未注册
            mView.showRegDialog();
        } else if (!TextUtils.isEmpty(loginInfo.getAccessToken())) {
            LoginUtil.saveData(mView.getContext(), loginInfo);
            mView.finishView();
        } else {
            //登陆失败
            LogUtils.v("Login failed.");
        }
    }

    @Override
    public void logout() {
        mRepository.logout(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGOUT)
    public void logoutSuccess(Object data) {
        mView.logoutSuccess();
    }

    @Override
    public void thirdLogin(String thirdOpenId, String thirdType, String thirdNickName, String thirdSex, String thirdImageUrl) {
        String registrationId = JPushInterface.getRegistrationID(mView.getContext());
        mRepository.thirdLogin(this, new RequestThirdLoginModel(
                "FXEY_APP_MEM_100",thirdOpenId,thirdType,thirdNickName,thirdSex,thirdImageUrl,registrationId));
    }

    @Override
    public void alipayLogin(String thirdOpenId, String thirdType, String authCode) {
        String registrationId = JPushInterface.getRegistrationID(mView.getContext());
        // Goes through the same repository call as the other third-party logins, but sends the
        // auth code in place of nickname, sex and icon URL.
        mRepository.thirdLogin(this, new RequestThirdLoginModel(
                "FXEY_APP_MEM_100",thirdOpenId,thirdType,authCode,registrationId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_THIRD_LOGIN)
    public void thirdLogin(Object[] obj, LoginModel data) {
        // Data is saved before the branch, so it is stored whether or not a phone number still has
        // to be bound.
        LoginUtil.saveData(mView.getContext(),data);
        // "1" means a phone number must still be bound: the saved access token is blanked and the
        // binding screen opens with the first element of obj as its type; any other value closes
        // the login screen.
        if (data.getNeedMobile().equals("1")) {
            //需要绑定手机号
            PrefUtils.saveAccessTokens(mView.getContext(),"");
            ThirdBindActivity_.intent(mView.getContext()).type(obj[0].toString()).start();
        } else {
            mView.finishView();
        }
    }

    @Override
    public void alipayInfo() {
        mRepository.alipayInfo(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALIPAY_INFO)
    public void alipayInfo(AlipayInfoModel data) {
        // Only the info string goes on to the view, which starts the Alipay authorisation with it.
        mView.alipayInfo(data.getInfo());
    }
}
