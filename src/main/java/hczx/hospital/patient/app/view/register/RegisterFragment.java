/*
 * Registration screen: it collects a user name, a verification code and a password entered twice,
 * and forwards each action to the presenter, which answers through the View callbacks. A 60-second
 * countdown on the code button starts only after a code send succeeds. Leaving the code field
 * checks the code, and a successful registration logs in at once with the same credentials and
 * opens the main screen. The presenter must be set through setPresenter before onResume.
 */
package hczx.hospital.patient.app.view.register;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.utility.IMPrefsTools;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.openim.LoginHelper;
import hczx.hospital.patient.app.openim.NotificationInitHelper;
import hczx.hospital.patient.app.openim.UserProfileHelper;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * 注册页面
 */
@EFragment(R.layout.fragment_register)
public class RegisterFragment extends BaseFragment
        implements RegisterContract.View {

    @ViewById(R.id.edittext_user_name)
    EditText editTextUserName;
    @ViewById(R.id.et_password)
    EditText etPassword;
    @ViewById(R.id.et_password_again)
    EditText etRePassWord;
    @ViewById(R.id.textview_user_name_memo)
    TextView tvUserMemo;
    @ViewById(R.id.textview_code_memo)
    TextView tvCodeMemo;
    @ViewById(R.id.btn_get_code)
    Button btnGetCode;
    /**
     * Countdown on the code button; created in initViews, started only by sendCodeView and
     * cancelled in onDestroy.
     */
    private CountDownTimer timer;
    @ViewById(R.id.et_code)
    EditText etCode;
    @ViewById(R.id.button_register)
    Button btnRegister;

    @FragmentArg
    @InstanceState
    String loginName;

    /**
     * Assigned by the presenter's constructor through setPresenter; every click handler and
     * lifecycle call below needs it set.
     */
    RegisterContract.Presenter mPresenter;

    public static RegisterFragment newInstance() {
        return RegisterFragment_.builder().build();
    }

    @AfterViews
    void initViews() {

        loginHelper = LoginHelper.getInstance();
        mIMKit = LoginHelper.getInstance().getIMKit();
        // Caps input lengths: 11 characters for the user name, 4 for the code and 36 for each
        // password.
        editTextUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editTextUserName.setText(loginName);
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});
        etRePassWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});

        // Registration stays disabled until the checkbox is checked; registerCheckedChange then
        // makes the button follow the checkbox state.
        btnRegister.setEnabled(false);

        // 倒数计时器
        if (timer != null) {
            // initViews runs again whenever the view is recreated, so a timer left from an earlier
            // view is stopped before it is replaced.
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer outlives the view: onDestroyView clears btnGetCode while the countdown
                // may still run, so ticks after that point do nothing.
                if (null != btnGetCode) {
                    // Whole seconds left, truncated: 45300 ms left shows 45. The button stays
                    // disabled for the whole countdown.
                    int count = (int) (millisUntilFinished / 1000);
                    btnGetCode.setText(getString(R.string.register_send_code_count, count));
                    btnGetCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (null != btnGetCode) {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText(R.string.register_get_code);
                }
            }
        };
    }

    @Click(R.id.button_register)
    void register() {
        mPresenter.putRegister(editTextUserName.getText().toString(),
                etCode.getText().toString(), etPassword.getText().toString(),
                etRePassWord.getText().toString());
    }

    @Click(R.id.btn_get_code)
    void getCode() {
        // Marks that a code was requested, even before the send succeeds, so from now on leaving
        // the code field triggers a check.
        getted = true;
        mPresenter.sendRegisterCode(editTextUserName.getText().toString());
    }

    @Click(R.id.textview_rule)
    void lookRules() {
        mPresenter.regRule();
    }

    @FocusChange(R.id.et_code)
    void codeFocusChange(boolean hasFocus) {
        // 当已经获取到验证码和失去焦点时判断
        if (getted && !hasFocus) {
            // Checks only when both the user name and the code are non-empty; the view fields are
            // null once the view is destroyed.
            if (etCode != null && editTextUserName != null &&
                    !TextUtils.isEmpty(etCode.getText()) &&
                    !TextUtils.isEmpty(editTextUserName.getText())) {
                mPresenter.checkRegisterCode(editTextUserName.getText().toString(),
                        etCode.getText().toString());
            }
        }
    }

    @CheckedChange(R.id.checkbox_register)
    void registerCheckedChange(boolean isChecked) {
        btnRegister.setEnabled(isChecked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes event delivery, and lets start create the repository that every request uses.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing focus fires codeFocusChange with hasFocus false, so a typed code is checked
        // while the presenter still receives events, before they are stopped below.
        if (etCode != null && etCode.hasFocus()) {
            etCode.clearFocus();
        }
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    // ---------- View实现 -----------
    @Override
    public void finishView() {
        // Shown after a successful mobile check; sendCodeView displays the same green note.
        tvUserMemo.setVisibility(android.view.View.VISIBLE);
        tvUserMemo.setText(R.string.register_user_different);
        tvUserMemo.setTextColor(Color.GREEN);
    }

    @Override
    public void finishFalseView() {
    }

    @Override
    public void sendCodeView() {
        // Starts the countdown only once the server has accepted the code request, which disables
        // the code button for 60 seconds.
        timer.start();
        tvUserMemo.setVisibility(android.view.View.VISIBLE);
        tvUserMemo.setText(R.string.register_user_different);
        tvUserMemo.setTextColor(Color.GREEN);
    }

    @Override
    public void sendCodeFailView() {
    }

    @Override
    public void checkCodeView() {
        tvCodeMemo.setVisibility(android.view.View.VISIBLE);
        tvCodeMemo.setText(R.string.register_code_right);
        tvCodeMemo.setTextColor(Color.GREEN);
    }

    @Override
    public void checkCodeFailView() {
        // A wrong code hides the confirmation note; no error text is shown.
        tvCodeMemo.setVisibility(android.view.View.GONE);
    }

    @Override
    public void registerView() {
        // Reads the stored registration id from private preferences, falling back to an empty
        // string. It then logs in with the user name and password just registered, and the
        // presenter calls loginView on success.
        final String registrationId = getContext().getSharedPreferences
                ("fileName",
                        Context.MODE_PRIVATE).getString
                ("registrationId", "");

        //注册成功直接登录
        mPresenter.login(editTextUserName.getText().toString(),
                etPassword.getText().toString(), registrationId);
    }

    @Override
    public void registerFailView() {

    }

    @Override
    public void loginView() {
        // Opens the main screen and finishes the hosting activity, so going back does not return
        // to registration.
        MainActivity_.intent(mActivity).start();
        mActivity.finish();
    }

    private void saveLoginInfoToLocal(String userId, String password, String appkey) {
        // Writes the user id, password and app key to the IM preferences under the keys declared
        // below.
        IMPrefsTools.setStringPrefs(mActivity, USER_ID, userId);
        IMPrefsTools.setStringPrefs(mActivity, PASSWORD, password);
        IMPrefsTools.setStringPrefs(mActivity, APPKEY, appkey);
    }

    // ---------- OpenIM实现 -----------
    private void init(String userId, String appKey) {
        // 初始化IMKit
        LoginHelper.getInstance().initIMKit(userId, appKey);
        // 初始化用户头像
        UserProfileHelper.initProfileCallback();
        // 通知栏的点击Receiver
        NotificationInitHelper.init();
    }

    private String appKey = "YOUR_APP_KEY";
    private LoginHelper loginHelper;
    public static YWIMKit mIMKit;
    /**
     * Set by getCode; until then, leaving the code field sends no check.
     */
    private boolean getted;

    public static final String USER_ID = "userId";
    public static final String PASSWORD = "password";
    public static final String APPKEY = "appkey";
}
