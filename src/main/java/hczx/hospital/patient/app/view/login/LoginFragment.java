/*
 * Login form screen: the password login button, the register and reset links and four third-party
 * login buttons all forward to the presenter. The presenter calls back through the View methods to
 * close the screen or prompt for registration. The presenter arrives through setPresenter and must
 * be set before onResume, which starts its event receiving; onPause stops it. Alipay login takes
 * two steps: first fetch an info string, then authorise with it.
 */
package hczx.hospital.patient.app.view.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.YWIMKit;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.openim.LoginHelper;
import hczx.hospital.patient.app.util.OauthUtils;
import hczx.hospital.patient.app.view.register.RegisterActivity_;
import hczx.hospital.patient.app.view.reset.ResetActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_login)
public class LoginFragment extends BaseFragment
        implements LoginContract.View {

    public static final String USER_ID = "userId";
    public static final String PASSWORD = "password";
    public static final String APPKEY = "appkey";
    public static final String AUTO_LOGIN_STATE_ACTION = "com.openim.autoLoginStateActionn";
    public YWIMKit mIMKit;
    @ViewById(R.id.edittext_user_name)
    EditText mUserName;
    @ViewById(R.id.edittext_password)
    EditText mPassword;
    @ViewById(R.id.toolbar)
    Toolbar mToolbar;
    private LoginHelper loginHelper;

    @Click(R.id.textview_login_register)
    void intentRegister() {
        RegisterActivity_.intent(this).start();
    }

    private String password;
    private String userid;
    private String appKey = "YOUR_APP_KEY";
    @Click(R.id.tv_forget)
    void forget() {
        ResetActivity_.intent(this).start();
    }

    @Click(R.id.button_login)
    void login() {
        userid = mUserName.getText().toString().trim();
        password = mPassword.getText().toString().trim();
        // The JPush registration ID of this device goes along with the credentials in the login
        // request.
        String regId = JPushInterface.getRegistrationID(mActivity);
        mPresenter.login(mUserName.getText().toString(),
                mPassword.getText().toString(), regId);
    }

    private LoginContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        loginHelper = LoginHelper.getInstance();
        mIMKit = LoginHelper.getInstance().getIMKit();
        // Typing stops at 11 characters for the user name and 36 for the password; longer input is
        // cut by the filter.
        mUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});
    }

    @Click(R.id.btn_wechat)
    void wechatLogin() {
        // The callback hands back uid, name, gender and icon URL; "1" marks WeChat as the third
        // type, as "2" does QQ and "3" Weibo below.
        OauthUtils.getInstance().wxLogin(mActivity, (uid, name, gender, iconurl) ->
                mPresenter.thirdLogin(uid, "1", name, gender, iconurl));
    }

    @Click(R.id.btn_qq)
    void qqLogin() {
        OauthUtils.getInstance().qqLogin(mActivity, (uid, name, gender, iconurl) ->
                mPresenter.thirdLogin(uid, "2", name, gender, iconurl));
    }

    @Click(R.id.btn_weibo)
    void weiboLogin() {
        OauthUtils.getInstance().wbLogin(mActivity, (uid, name, gender, iconurl) ->
                mPresenter.thirdLogin(uid, "3", name, gender, iconurl));
    }

    @Click(R.id.btn_alipay)
    void alipayLogin() {
        // Only asks for the info string; the Alipay authorisation itself runs in
        // alipayInfo(String) once the server answers.
        mPresenter.alipayInfo();
    }

    @Override
    public void alipayInfo(String info) {
        OauthUtils.getInstance().alipayLogin(mActivity, (uid, authCode) -> {
            // A null uid means no account id came back, so nothing is sent; otherwise the id and
            // auth code go to the presenter with type "4".
            if(uid!=null) {
                mPresenter.alipayLogin(uid, "4", authCode);
            }
        }, info);
    }

    @Override
    public void showRegDialog(){
        // Shown when the server reports the account as not registered; the positive button opens
        // registration with the typed user name filled in.
        new AlertDialog.Builder(mActivity)
                .setMessage("该账号尚未注册，是否注册？")
                .setNegativeButton("取消",null)
                .setPositiveButton("去注册",(dialog,which)->{
                    RegisterActivity_.intent(mActivity).loginName(mUserName.getText().toString()).start();
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event receiving starts before start() and, in onPause, stops after stop(), so presenter
        // results are handled only while the fragment is resumed.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishView() {
        // RESULT_OK tells the launching screen that login completed, the opposite of the
        // RESULT_CANCELED set on back press.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    public void logout(){
        mPresenter.logout();
    }

    @Override
    public void logoutSuccess() {
        Log.e("111111111111111","logoutSuccess");
    }
}
