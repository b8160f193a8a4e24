/*
 * Sends the change-password request through the member repository and, on success, runs a two-step
 * logout. The success handler shows a toast, asks the repository to log out and calls the
 * LoginHelper logout. The handler for the logout event then tells the view to clear the session
 * and return to login. The repository is created lazily in start, so start must run before
 * changePassword.
 */
package hczx.hospital.patient.app.view.main.user.changepassword;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.openim.LoginHelper;

public class ChangePasswordPresenterImpl extends BasePresenterClass implements ChangePasswordContract.Presenter {

    ChangePasswordContract.View mView;

    MemberDataRepository mRepository;

    ChangePasswordPresenterImpl(@NonNull ChangePasswordContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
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
    public void changePassword(RequestChangePasswordModel requestChangePasswordModel){
        mRepository.changePassword(this, requestChangePasswordModel);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CHANGE_PASSWORD)
    public void changePassword(ResultModel data){
        Toast.makeText(mView.getContext(), mView.getContext().getString(R.string.change_success),Toast.LENGTH_SHORT).show();
        mRepository.logout(this);
        LoginHelper loginHelper =  LoginHelper.getInstance();
        loginHelper.loginOut_Sample();

    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGOUT)
    public void logout(Object data){
        // Only this step leaves the screen, and the view calls the LoginHelper logout a second
        // time.
        mView.logout();
    }
}
