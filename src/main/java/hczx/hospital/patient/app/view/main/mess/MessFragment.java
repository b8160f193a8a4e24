package hczx.hospital.patient.app.view.main.mess;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMPrefsTools;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.NoticeModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.openim.LoginHelper;
import hczx.hospital.patient.app.util.App;
import hczx.hospital.patient.app.util.LanuchDialog;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;
import hczx.hospital.patient.app.view.im.ChattingFragment;
import hczx.hospital.patient.app.view.im.CustomConversationListOperation;
import hczx.hospital.patient.app.view.im.CustomConversationListUI;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.mess.notice.medprint.NoticeMedPrintActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.paper.NoticePaperActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.review.NoticeReviewActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.system.NoticeSystemActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_mess)
public class MessFragment extends BaseFragment implements MessContract.View {
    /**
     * This is static so getTimeOut can be called without an instance. It holds whichever presenter
     * was set last and is shared by every instance.
     */
    public static MessContract.Presenter mPresenter;

    @ViewById(R.id.lv_message)
    RecyclerView messageLv;

    @ViewById(R.id.tv_system_message_number)
    TextView systemMessageNumberIv;
    @ViewById(R.id.iv_revisit_notify)
    TextView reviewIv;
    @ViewById(R.id.iv_question_notify)
    TextView paperIv;
    @ViewById(R.id.iv_upload_notify)
    TextView medIv;
    @ViewById(R.id.ll_unread)
    LinearLayout unreadLL;
    private Fragment mContactFragment;
    private String types;
    private LanuchDialog mPostingdialog;


    /**
     * Runs after the views are bound. mPresenter must already be set, because its adapter is
     * attached here.
     */
    @AfterViews
    void initViews() {
        messageLv.setLayoutManager(new LinearLayoutManager(mActivity));
        messageLv.addItemDecoration(new SimpleDividerDecoration(mActivity));
        messageLv.setAdapter(mPresenter.getAdapter());
    }

    /**
     * The presenter and event receipt start each time the tab becomes visible. onSupportInvisible
     * stops both, so the two calls stay paired.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mActivity.setToolbarTitle(R.string.main_mess_title);
        // With neither stored token, the user goes back to the Home tab, and the conversation list
        // and notices are not loaded.
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            MainActivity.getInstance().selectTab(MainActivity.HOME);
        } else {
            mContactFragment = LoginHelper.getInstance().getIMKit().getConversationFragment();
            // replace swaps out any conversation fragment from an earlier visit, so repeated
            // visits don't stack them in contact_frame.
            getFragmentManager().beginTransaction().replace(R.id.contact_frame, mContactFragment).commit();
            mPresenter.notices();

        }
    }

    @Click(R.id.btn_system_message)
    void systemClick() {
        if (checkLogin()) {
            NoticeSystemActivity_.intent(this).start();
        }
    }

    @Click(R.id.layout_subsequentvisit_remind)
    void svremindClick() {
        if (checkLogin()) {
            NoticeReviewActivity_.intent(this).start();
        }
    }

    @Click(R.id.layout_followup_question)
    void fuquestionClick() {
        if (checkLogin()) {
            NoticePaperActivity_.intent(this).start();
        }
    }

    @Click(R.id.layout_medprint)
    void medprintClick() {
        if (checkLogin()) {
            NoticeMedPrintActivity_.intent(mActivity).start();
        }
    }


    /**
     * All four counts must be non-null because setNotice calls equals on them.
     */
    @Override
    public void notices(NoticeModel noticeModel) {
        String systemMessageNumber = noticeModel.getSysNewMsgCnt();
        String review = noticeModel.getRewNewMsgCnt();
        String med = noticeModel.getMedNewMsgCnt();
        String paper = noticeModel.getFlwNewMsgCnt();
        systemMessageNumberIv.setText(noticeModel.getSysNewMsgCnt());
        reviewIv.setText(noticeModel.getRewNewMsgCnt());
        medIv.setText(noticeModel.getMedNewMsgCnt());
        paperIv.setText(noticeModel.getFlwNewMsgCnt());
        setNotice(systemMessageNumber, systemMessageNumberIv);
        setNotice(review, reviewIv);
        setNotice(med, medIv);
        setNotice(paper, paperIv);


    }

    // Hides the unread badge when the count is "0"
    private void setNotice(String number, TextView iv) {
        // Only the exact string "0" hides the badge, so "" or "00" stay visible. INVISIBLE keeps
        // the badge's space, so the layout does not shift.
        if (number.equals("0")) {
            iv.setVisibility(View.INVISIBLE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void setPresenter(MessContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void messageto(DoctorModel doctorModel) {
        Intent intent = new Intent(mActivity, ChattingFragment.class);
        intent.putExtra("targetId", "010015");
        mActivity.startActivity(intent);
        mActivity.finish();
    }
    /**
     * A chargeYn of "1" opens the chat with CustomConversationListOperation.userId. "0" and "2"
     * both show the connection dialog. Any other value, or a null model, does nothing. chargeYn
     * must be non-null.
     */
    @Override
    public void timeOutSuccess(TimeOutModel timeOutModel) {
        String userId = CustomConversationListOperation.userId;
        if (timeOutModel != null) {
            if (timeOutModel.getChargeYn().equals("1")) {
                Intent intent = new Intent(mActivity, ChattingFragment.class);
                intent.putExtra("targetId", userId);
                mActivity.startActivity(intent);
            } else if (timeOutModel.getChargeYn().equals("2")) {
                CustomConversationListUI.connectionDialog(timeOutModel);
            } else if (timeOutModel.getChargeYn().equals("0")) {
                CustomConversationListUI.connectionDialog(timeOutModel);
            }
        }
    }
    /**
     * Acts only when types is non-empty and the model has a judge value. Judges "1" and "2" pick
     * the message text, and any other judge leaves it null.
     */
    @Override
    public void refreshMessSuccess(RefLoginModel refLoginModel) {
        if (!TextUtils.isEmpty(types)) {
            if (!TextUtils.isEmpty(refLoginModel.getJudge())) {
                String cont = null;
                if (refLoginModel.getJudge().equals("1")) {
                    cont = getString(R.string.login_cont);
                } else if (refLoginModel.getJudge().equals("2")) {
                    cont = getString(R.string.login_cont1);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(cont);
                // The dialog is not cancelable, so this button, which opens login, is the only way
                // to leave it.
                builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    LoginActivity_.intent(MessFragment.this).start();
                    dialog.dismiss();
                    dialog.cancel();
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }
    /**
     * Reads the IM credentials stored under "userId", "password" and "appkey".
     */
    public void connectionDialog() {
        final String userId = IMPrefsTools.getStringPrefs(mActivity, "userId");
        final String password = IMPrefsTools.getStringPrefs(mActivity, "password");
        final String appKey = IMPrefsTools.getStringPrefs(mActivity, "appkey");
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.log_title));
        builder.setMessage(getString(R.string.dialog_content));
        // Offer reconnecting only when stored IM credentials are complete
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(appKey)) {
            builder.setPositiveButton(getString(R.string.dialog_btn), (dialog, which) -> {
                showCommonProcessDialog();
                // On success, the saved login is cleared via saveLogin(null), the progress dialog
                // is hidden and the prompt is closed. On error, only the progress dialog is hidden
                // and the prompt stays open.
                LoginHelper.getInstance().login_Sample(userId, password, appKey, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        PrefUtils.saveLogin(mActivity, null);
                        dismissCommonPostingDialog();
                        dialog.dismiss();
                        Toast.makeText(App.getContext(), getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onError(int errorCode, String message) {
                        dismissCommonPostingDialog();
                        Toast.makeText(App.getContext(), getString(R.string.toast_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int progress) {
                        dismissCommonPostingDialog();
                    }
                });
            });
        }
        builder.setNegativeButton(getString(R.string.negative), (dialog, which) -> {
            dialog.dismiss();
            dialog.cancel();
        });
        builder.show();
    }

    /**
     * Each call creates a new dialog and overwrites the field, so dismissCommonPostingDialog can
     * only reach the latest one.
     */
    public void showCommonProcessDialog() {
        mPostingdialog = new LanuchDialog(mActivity, getString(R.string.lanch_loding));

        mPostingdialog.show();
    }

    /**
     * Does nothing when no dialog is showing. Clearing the field makes a second call a no-op.
     */
    public void dismissCommonPostingDialog() {
        if (mPostingdialog != null && mPostingdialog.isShowing()) {
            mPostingdialog.dismiss();
            mPostingdialog = null;
        }
    }
    /**
     * setPresenter must have run on some instance first, since this uses the static field.
     */
    public static void getTimeOut(String docId) {
        mPresenter.getTimeOut(docId);
    }

}
