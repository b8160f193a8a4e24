/*
 * Shows the settings list and routes its taps: intro goes through the presenter, while bind,
 * notification settings, change password and about open their own screens, and the quit row either
 * opens login or asks to log out. The presenter arrives via setPresenter, is started in onResume
 * and is stopped in onPause, so its repository exists only once onResume has run. Logging out
 * calls the presenter, whose success callback clears local login state and finishes the host
 * activity.
 */
package hczx.hospital.patient.app.view.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.openim.LoginHelper;
import hczx.hospital.patient.app.util.LoginUtil;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.about.AboutActivity_;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.main.user.changepassword.ChangePasswordActivity_;
import hczx.hospital.patient.app.view.settingwarn.SettingWarnActivity_;
import hczx.hospital.patient.app.view.thirdbind.ThirdBindActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_setting)
public class SettingFragment extends BaseFragment implements SettingContract.View {

    @ViewById(R.id.setting_tv_warn)
    TextView tv_warn;
    @ViewById(R.id.setting_tv_about)
    TextView tv_about;
    @ViewById(R.id.setting_tv_quit)
    TextView tv_quit;
    @ViewById(R.id.btn_bind)
    TextView bindBtn;
    @ViewById(R.id.tv_change_password)
    TextView changePasswordBtn;

    @InstanceState
    @FragmentArg
    boolean bind;


    /**
     * Built in initViews and attached to the quit row only while the user is logged in.
     */
    View.OnClickListener mClickListener;

    /**
     * Static, so it is shared by every instance and the latest setPresenter call wins.
     */
    static SettingContract.Presenter mPresenter;


    @AfterViews
    void initViews() {
        // The positive button only closes the dialog, the negative one runs logout(), and the
        // neutral one exits the whole app through SysApplication.
        mClickListener = view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.make_sure_logout);
            builder.setPositiveButton(R.string.logout_false, (dialogInterface, i) -> {
                // 关闭对话框
            });
            builder.setNegativeButton(R.string.logout, (dialog, which) -> logout());
            builder.setNeutralButton(R.string.logout_app, (dialog, which) -> SysApplication.getInstance().exit());
            builder.show();
        };
        bindBtn.setVisibility(bind ? View.GONE : View.VISIBLE);
        changePasswordBtn.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.btn_intro)
    void intro() {
        mPresenter.introUrl();
    }

    @Click(R.id.btn_bind)
    void bind() {
        ThirdBindActivity_.intent(mActivity).start();
    }

    /**
     * 通知设置
     */
    @Click(R.id.setting_tv_warn)
    void warnClick() {
        // checkLogin gates the screen, and nothing opens when it returns false.
        if (checkLogin()) {
            SettingWarnActivity_.intent(this).start();
        }
    }

    /**
     * 修改密码
     */
    @Click(R.id.tv_change_password)
    void changePasswordClick() {
        if (checkLogin()) {
            ChangePasswordActivity_.intent(this).start();
        }
    }

    @Click(R.id.setting_tv_about)
    void aboutClick() {
        AboutActivity_.intent(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The quit row is rebound on every resume, so coming back from login switches it from
        // opening login to the logout dialog without rebuilding the views.
        if (!isLogin()) {
            tv_quit.setText(getString(R.string.set_login));
            tv_quit.setOnClickListener(view -> LoginActivity_.intent(mActivity).start());
        } else {
            tv_quit.setText(getString(R.string.setting_login));
            tv_quit.setOnClickListener(mClickListener);
        }
        // start creates the repository the presenter needs, so the logout, intro and refresh calls
        // rely on this having run.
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
    public void setPresenter(SettingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishView() {
        // Runs on API_LOGOUT success and clears local login state before closing the host
        // activity.
        LoginUtil.logout(mActivity);
        mActivity.finish();
    }

    @Override
    public void finishFalseView() {

    }

    /**
     * 退出登录
     */
    public void logout() {
        // The LoginHelper logout runs at once, without waiting for the presenter's success
        // callback.
        mPresenter.logout();
        LoginHelper instance = LoginHelper.getInstance();
        instance.loginOut_Sample();
    }

    @Override
    public void refreshSetSuccess(RefLoginModel refLoginModel) {
        // A judge of "1" or "2" picks the message text; an empty judge shows no dialog at all.
        String cont = null;
        //登录弹窗
        if (!TextUtils.isEmpty(refLoginModel.getJudge())) {
            if (refLoginModel.getJudge().equals("1")) {
                cont = getString(R.string.login_cont);
            } else if (refLoginModel.getJudge().equals("2")) {
                cont = getString(R.string.login_cont1);
            }
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.log_title));
            builder.setMessage(cont);
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                LoginActivity_.intent(this).start();
                dialog.dismiss();
                dialog.cancel();
            });
            // The dialog can't be cancelled, so the only way out is confirm, which opens the login
            // screen.
            builder.setCancelable(false);
            builder.show();
        }
    }
}
