/*
 * Runs the reset form: it caps the input lengths, sends the code request and the code check to the
 * presenter, and submits the new password. It reacts to the presenter's callbacks with memo texts,
 * a dialog or navigation. A 60-second timer locks the get-code button once a code has been sent.
 * After a successful replace, the fragment reads a stored registration id and logs in with the new
 * password, and a successful login opens the main screen and closes the host activity. Presenter
 * start and stop calls follow onResume and onPause.
 */
package hczx.hospital.patient.app.view.reset;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_forget)
public class ResetFragment extends BaseFragment implements ResetContract.View {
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
    @ViewById(R.id.et_code)
    EditText etCode;
    @ViewById(R.id.button_replace)
    Button btnReplace;

    private CountDownTimer timer;
    /**
     * Set only by getCode and never cleared, so the code check on focus loss stays off until a
     * code has been requested at least once.
     */
    private boolean getted;
    private ResetContract.Presenter mPresenter;

    @Click(R.id.button_replace)
    void replace() {
        // All four texts go to the presenter unchanged; nothing here checks that the two passwords
        // match or that fields are filled.
        mPresenter.replace(
                editTextUserName.getText().toString(),
                etCode.getText().toString(),
                etPassword.getText().toString(),
                etRePassWord.getText().toString()
        );
    }

    @Click(R.id.btn_get_code)
    void getCode() {
        // Set before the request is sent, so a failed send still enables the later focus-loss
        // check.
        getted = true;
        mPresenter.sendReplaceCode(editTextUserName.getText().toString());
    }

    @FocusChange(R.id.et_code)
    void codeFocusChange(boolean hasFocus) {
        // Fires only when focus leaves the code field. The null checks cover callbacks after
        // ResetFragment_ has cleared the view fields in onDestroyView, and the empty checks skip a
        // request when either field is blank.
        if (getted
                && !hasFocus
                && etCode != null
                && editTextUserName != null
                && !TextUtils.isEmpty(etCode.getText())
                && !TextUtils.isEmpty(editTextUserName.getText())) {
            mPresenter.checkReplaceCode(editTextUserName.getText().toString(), etCode.getText().toString());
        }
    }

    @AfterViews
    void initViews() {
        //设置输入框限制长度
        editTextUserName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
        etCode.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
        });
        //修改密码限制
        etPassword.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(36)
        });
        etRePassWord.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(36)
        });

        // 设置倒计时
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (btnGetCode != null) {
                    // Integer division floors the remaining time; for example 59500 ms shows as
                    // 59.
                    int i = (int) (millisUntilFinished / 1000);
                    btnGetCode.setText(getString(R.string.register_send_code_count, i));
                    btnGetCode.setEnabled(false);
                }
            }

            public void onFinish() {
                btnGetCode.setEnabled(true);
                btnGetCode.setText(R.string.register_get_code);
            }

        };
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the stop calls in onPause, so the presenter handles data events only while
        // this fragment is resumed.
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
    public void setPresenter(ResetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void sendCodeView() {
        // The countdown, and the button lock with it, starts only after the presenter reports a
        // successful send, not when the button is tapped.
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from reaching this fragment once it is destroyed.
        timer.cancel();
    }

    @Override
    public void sendCodeFailView(String e) {
        tvUserMemo.setVisibility(View.VISIBLE);
        tvUserMemo.setTextColor(Color.RED);
        tvUserMemo.setText(e);
    }

    @Override
    public void checkCodeView() {
        tvCodeMemo.setVisibility(View.VISIBLE);
        tvCodeMemo.setText(R.string.register_code_right);
        tvCodeMemo.setTextColor(Color.GREEN);
    }

    @Override
    public void checkCodeFailView(String e) {
        tvCodeMemo.setVisibility(View.VISIBLE);
        tvCodeMemo.setTextColor(Color.RED);
        tvCodeMemo.setText(e);
    }

    @Override
    public void replaceView() {
        // Reads registrationId from the "fileName" preferences, falling back to an empty string
        // when it is not stored, then logs straight in with the new password.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("fileName", 0);
        String jgRegId = sharedPreferences.getString("registrationId", "");
        mPresenter.login(editTextUserName.getText().toString(), etPassword.getText().toString(), jgRegId);

    }

    @Override
    public void replaceFailView(String e) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.register_dialog_title);
        builder.setMessage(e);
        builder.setPositiveButton(R.string.register_send_code_fail_change, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void loginView() {
        // Opens the main screen and finishes the host activity, so Back does not return to the
        // reset form.
        MainActivity_.intent(this).start();
        mActivity.finish();
    }
}
