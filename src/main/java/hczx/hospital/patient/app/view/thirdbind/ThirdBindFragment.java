/*
 * Drives the binding form, which has two modes: PHONE asks for a phone number, verification code
 * and confirmed password, and ACCOUNT asks only for a username and password. Clicks go to the
 * presenter. Its success callbacks update the view: a sent code starts a 60-second resend
 * countdown, and a successful bind reads a stored registration id and logs in. A successful login
 * opens the main screen. The presenter must be set through setPresenter before onResume, which
 * starts it and stops it again in onPause.
 */
package hczx.hospital.patient.app.view.thirdbind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.reset.ResetActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_third_bind)
public class ThirdBindFragment extends BaseFragment implements ThirdBindContract.View {
    public static final String APPKEY = "appkey";
    public static final String USER_ID = "userId";
    public static final String PASSWORD = "password";
    private String appKey = "YOUR_APP_KEY";
    /**
     * Chooses which fields initUI shows and which argument set bindClick sends.
     */
    private BIND_TYPE bindType = BIND_TYPE.PHONE;

    @ViewById(R.id.btn_bind_phone)
    TextView bindPhoneBtn;
    @ViewById(R.id.btn_bind_account)
    TextView bindAccountBtn;
    @ViewById(R.id.line_bind_phone)
    TextView bindPhoneLine;
    @ViewById(R.id.line_bind_account)
    TextView bindAccountLine;
    @ViewById(R.id.et_username)
    TextView usernameEt;
    @ViewById(R.id.ll_code)
    LinearLayout codeLL;
    @ViewById(R.id.ll_confirm_password)
    LinearLayout confirmPasswordLL;
    @ViewById(R.id.ll_rule)
    LinearLayout ruleLL;
    @ViewById(R.id.btn_forget_password)
    TextView forgetPasswordBtn;
    @ViewById(R.id.btn_bind)
    Button bindBtn;
    @ViewById(R.id.et_code)
    EditText codeEt;
    @ViewById(R.id.et_password)
    EditText passwordEt;
    @ViewById(R.id.et_password_confirm)
    EditText confirmPasswordEt;
    @ViewById(R.id.btn_get_code)
    Button getCodeBtn;
    @ViewById(R.id.tv_username_memo)
    TextView usernameMemoTv;
    @ViewById(R.id.checkbox_register)
    CheckBox cb;

    /**
     * Built in initViews and started only after the server accepts a code request.
     */
    private CountDownTimer timer;
    ThirdBindContract.Presenter mPresenter;
    private String userid;
    private String password;

    @AfterViews
    void initViews() {
        // The timer counts 60 seconds in 1-second ticks and keeps the get-code button disabled
        // until it finishes.
        timer = new CountDownTimer(60 * 1000, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Views are nulled when the view is destroyed, so a tick arriving afterwards is
                // skipped.
                if (getCodeBtn != null) {
                    // Integer division rounds down: for example, 59400 ms left gives 59 in the
                    // button label.
                    int times = (int) (millisUntilFinished / 1000);
                    getCodeBtn.setText(getString(R.string.register_send_code_count, times));
                    getCodeBtn.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // Also reached from onPause, which restores the button to its clickable "get code"
                // state.
                getCodeBtn.setEnabled(true);
                getCodeBtn.setText(R.string.register_get_code);
            }
        };
    }

    /**
     * Restyles the form for the current bindType. It runs only on a tab click, so the layout
     * itself sets the form's first look.
     */
    private void initUI() {
        if (bindType == BIND_TYPE.PHONE) {
            bindPhoneBtn.setTextColor(getResources().getColor(R.color.blue01));
            bindAccountBtn.setTextColor(getResources().getColor(R.color.black02));
            bindPhoneLine.setVisibility(View.VISIBLE);
            bindAccountLine.setVisibility(View.INVISIBLE);
            usernameEt.setHint("请输入手机号");
            codeLL.setVisibility(View.VISIBLE);
            confirmPasswordLL.setVisibility(View.VISIBLE);
            ruleLL.setVisibility(View.VISIBLE);
            forgetPasswordBtn.setVisibility(View.GONE);
            bindBtn.setText("绑定手机号");
            // In phone mode binding stays blocked until the agreement checkbox is ticked.
            bindBtn.setEnabled(cb.isChecked());
        } else if (bindType == BIND_TYPE.ACCOUNT) {
            bindPhoneBtn.setTextColor(getResources().getColor(R.color.black02));
            bindAccountBtn.setTextColor(getResources().getColor(R.color.blue01));
            bindPhoneLine.setVisibility(View.INVISIBLE);
            bindAccountLine.setVisibility(View.VISIBLE);
            usernameEt.setHint("请输入用户名/手机号");
            codeLL.setVisibility(View.GONE);
            confirmPasswordLL.setVisibility(View.GONE);
            ruleLL.setVisibility(View.GONE);
            forgetPasswordBtn.setVisibility(View.VISIBLE);
            bindBtn.setText("绑定账号");
            // Account mode hides the checkbox row, so the button is enabled regardless of its
            // state.
            bindBtn.setEnabled(true);
        }
    }

    @Click(R.id.textview_rule)
    void lookRules() {
        mPresenter.regRule();
    }

    /**
     * Enables the bind button whenever the checkbox changes, even in account mode, where initUI
     * otherwise forces it on.
     */
    @CheckedChange(R.id.checkbox_register)
    void registerCheckedChange(boolean isChecked) {
        bindBtn.setEnabled(isChecked);
    }

    @Click(R.id.btn_bind_phone)
    void bindPhoneClick() {
        bindType = BIND_TYPE.PHONE;
        initUI();
    }

    @Click(R.id.btn_bind_account)
    void bindAccountClick() {
        bindType = BIND_TYPE.ACCOUNT;
        initUI();
    }

    @Click(R.id.btn_bind)
    void bindClick() {
        switch (bindType) {
            case PHONE:
                // The type sent is the enum ordinal as a string: PHONE gives "0" and ACCOUNT gives
                // "1".
                mPresenter.thirdBind("" + bindType.ordinal(), usernameEt.getText().toString(), codeEt.getText().toString(), passwordEt.getText().toString(), confirmPasswordEt.getText().toString());
                break;
            case ACCOUNT:
                // Account binding has no code or confirmation field, so both are sent as null.
                mPresenter.thirdBind("" + bindType.ordinal(), usernameEt.getText().toString(), null, passwordEt.getText().toString(), null);
                break;
        }
    }

    @Click(R.id.btn_get_code)
    void getCodeClick() {
        mPresenter.sendRegisterCode(usernameEt.getText().toString());
    }

    /**
     * Called only after the code request succeeds, so a failed request neither starts the
     * countdown nor shows the memo.
     */
    @Override
    public void sendRegisterCode() {
        timer.start();
        usernameMemoTv.setVisibility(View.VISIBLE);
        usernameMemoTv.setText(R.string.register_user_different);
        usernameMemoTv.setTextColor(Color.GREEN);
    }

    @Click(R.id.btn_forget_password)
    void forgetPasswordClick() {
        ResetActivity_.intent(this).start();
    }

    @Click(R.id.btn_ignore)
    void ignoreClick() {
        mActivity.finish();
    }

    @Override
    public void thirdBind() {

        Toast.makeText(mActivity, "绑定成功", Toast.LENGTH_SHORT).show();


        userid = usernameEt.getText().toString().trim();
        password = passwordEt.getText().toString().trim();
        SharedPreferences share = this.getContext().getSharedPreferences("fileName",
                Context.MODE_PRIVATE);
        //获取存储的数据
        final String registrationId = share.getString("registrationId", "");

        mPresenter.login(usernameEt.getText().toString(), passwordEt.getText().toString(), registrationId);
    }

    @Override
    public void login() {
        mActivity.finish();

    }

    /**
     * Called after a successful login. It reports RESULT_OK, brings MainActivity to the front with
     * CLEAR_TOP, and closes this screen.
     */
    @Override
    public void finishView() {
        mActivity.setResult(Activity.RESULT_OK);
        MainActivity_.intent(mActivity)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start();
        mActivity.finish();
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
        // Pairs with the start calls in onResume.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
        // cancel() does not call onFinish, so onFinish is called here to restore the button.
        timer.cancel();
        timer.onFinish();
    }

    @Override
    public void setPresenter(ThirdBindContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Declaration order matters, because bindClick sends the ordinal as the bind type.
     */
    private enum BIND_TYPE {
        PHONE, ACCOUNT
    }
}
