/*
 * Collects the old, new and confirmation passwords and sends them to the presenter when the
 * confirm button is clicked. When the presenter reports the logout that follows a successful
 * change, it clears the saved session, calls the LoginHelper logout and replaces this screen with
 * the login screen. The presenter arrives through setPresenter and is started and subscribed to
 * data events only while the fragment is resumed.
 */
package hczx.hospital.patient.app.view.main.user.changepassword;

import android.widget.Button;
import android.widget.EditText;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;
import hczx.hospital.patient.app.openim.LoginHelper;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.login.LoginActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_change_password)
public class ChangePasswordFragment extends BaseFragment implements ChangePasswordContract.View {

    @ViewById(R.id.et_old_password)
    EditText oldPasswordEt;
    @ViewById(R.id.et_new_password)
    EditText newPasswordEt;
    @ViewById(R.id.et_confirm_password)
    EditText confirmPasswordEt;
    @ViewById(R.id.btn_confirm)
    Button confirmBtn;

    ChangePasswordContract.Presenter mPresenter;

    public static ChangePasswordFragment newInstance() {
        return ChangePasswordFragment_.builder().build();
    }

    @AfterViews
    void initViews() {
    }


    @Click(R.id.btn_confirm)
    void confirmClick(){
        // The three texts go to the presenter as typed, together with the user loaded from
        // preferences, and mPresenter must already be set.
        mPresenter.changePassword(new RequestChangePasswordModel(oldPasswordEt.getText().toString(),newPasswordEt.getText().toString(),confirmPasswordEt.getText().toString(),PrefUtils.loadUser(mActivity)));

    }

    @Override
    public void logout() {
        // The tokens and the user are blanked with empty strings, and the login value is set to
        // null.
        PrefUtils.saveAccessTokens(mActivity, "");
        PrefUtils.saveUser(mActivity, "");
        PrefUtils.saveLogin(mActivity, null);

        LoginHelper.getInstance().loginOut_Sample();
        // Finishing before starting the login screen keeps this screen off the back stack.
        mActivity.finish();
        LoginActivity_.intent(mActivity).start();

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();

    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(ChangePasswordContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
