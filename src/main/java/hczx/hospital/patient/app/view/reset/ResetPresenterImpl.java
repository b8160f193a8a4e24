/*
 * Turns the view's requests into repository calls, passing itself as the receiver. Result events
 * are routed to the methods marked OnApiSuccess or OnApiFailed for the matching event type, and
 * those methods answer the view. A successful replace comes back as replaceView, which calls
 * login; a successful login stores the returned data and sends the view to the main screen.
 */
package hczx.hospital.patient.app.view.reset;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.request.RequestCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestLoginModel;
import hczx.hospital.patient.app.data.models.request.RequestMobileModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.util.LoginUtil;

public class ResetPresenterImpl extends BasePresenterClass implements ResetContract.Presenter {

    private ResetContract.View mView;
    private MemberDataRepository mRepository;

    ResetPresenterImpl(@NonNull ResetContract.View view, MemberDataRepository repository) {
        // The view must be non-null; it then gets this presenter at once, which fills the
        // fragment's mPresenter field.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
        mRepository = repository;
    }

    @Override
    public void sendReplaceCode(String mobile) {
        mRepository.sendReplaceCode(this,new RequestMobileModel(mobile));
    }

    /**
     * Only the success event of a send is handled here; no failure handler for it appears in this
     * class.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEND_RECODE)
    public void sendCodeSuccess(Object data) {
        mView.sendCodeView();
    }

    @Override
    public void checkReplaceCode(String mobile, String code) {
        mRepository.checkReplaceCode(this,new RequestCodeModel(mobile,code));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_RECODE_RIGHT)
    public void checkCodeSuccess(Object data) {
        mView.checkCodeView();
    }

    /**
     * A failed code check is received but leaves the view unchanged.
     */
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_RECODE_RIGHT)
    public void checkCodeFail(Object data) {

    }

    @Override
    public void replace(String mobile, String code, String pw, String rePw) {
        // RequestRegisterSaveModel carries the mobile, code and both password entries for the
        // reset request.
        mRepository.resetPassword(this, new RequestRegisterSaveModel(mobile, code, pw, rePw));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REPLACE)
    public void registerSuccess(Object data) {
        mView.replaceView();
    }


    @Override
    public void login(String loginId, String password, String jgRegId) {
        // The first argument is a fixed string passed to RequestLoginModel along with the user's
        // credentials and the registration id.
        mRepository.login(this, new RequestLoginModel("FXEY_APP_MEM_100", loginId, password, jgRegId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGIN)
    public void onLoginSuccess(LoginModel loginInfo) {
        // Login data is saved before loginView finishes the activity, so it is stored before the
        // main screen opens.
        LoginUtil.saveData(mView.getContext(), loginInfo);
        mView.loginView();
    }
}
