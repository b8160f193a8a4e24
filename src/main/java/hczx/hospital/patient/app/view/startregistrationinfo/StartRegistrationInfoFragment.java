/*
 * Shows a pending appointment registration and lets the patient pay for it through WeChat or
 * Alipay within a countdown window. The fragment is the view half of a presenter contract: clicks
 * call presenter methods, and the presenter calls back methods such as onPutAliPaySuccess,
 * putStatusSuccess or getAction. Payment is chosen by the payMethod field, which every pay path
 * reads at the moment of the call. Whether the registration still has to be sent or can be paid at
 * once depends on the presenter's confirm-register and other-pay models. The card fields shown on
 * screen, not the fragment arguments, supply the card number sent with each request.
 */
package hczx.hospital.patient.app.view.startregistrationinfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.MedCardModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.OtherPayModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.view.dialog.PayDialog;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.view.payother.PayOtherActivity_;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_start_registration)
public class StartRegistrationInfoFragment extends BaseFragment implements StartRegistrationInfoContract.View {

    @ViewById(R.id.registration_pay_time_countdown_tv)
    TextView countDownTv;

    @ViewById(R.id.registration_type_tv)
    TextView registrationTypeTv;
    @ViewById(R.id.registration_info_price_tv)
    TextView priceTv;
    @ViewById(R.id.tv_office)
    TextView officeTv;
    @ViewById(R.id.tv_doctor)
    TextView doctorTv;
    @ViewById(R.id.tv_date)
    TextView dateTv;
    @ViewById(R.id.tv_time)
    TextView timeTv;

    @ViewById(R.id.tv_cardName)
    TextView cardNameTv;                    //就诊人姓名
    @ViewById(R.id.tv_cardNo)
    TextView cardNoTv;                       //就诊卡卡号
    @ViewById(R.id.tv_idCard)
    TextView idCardTv;                       //身份证号
    @ViewById(R.id.btn_choice_relation)
    Button relationBtn;                    // 与就診人關係
    @ViewById(R.id.registration_confirm_btn)
    TextView registrationConfirmBtn;

    @ViewById(R.id.btn_wechat)
    TextView wechatBtn;
    @ViewById(R.id.btn_alipay)
    TextView alipayBtn;

    @AfterViews
    void initViews() {

        payDialog = new PayDialog();

        // restSec must be a decimal count of seconds, or parseLong throws. The timer is only built
        // here; it runs once showPayUI starts it. Example tick: 125000 ms left gives
        // 125000/60/1000 = 2 minutes and (125000/1000)%60 = 5 seconds.
        timer = new CountDownTimer(Long.parseLong(restSec) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against ticks that arrive while the view is not bound.
                if (null != countDownTv) {
                    countDownTv.setText(mActivity.getString(R.string.after_pay_time_notice_text)
                            + millisUntilFinished / 60 / 1000 + getString(R.string.fen)
                            + (millisUntilFinished / 1000) % 60 + getString(R.string.miao));
                }
            }

            @Override
            public void onFinish() {
                // Set before overdue so any later confirm click shows the time-over toast instead
                // of paying.
                ifCountOver = true;
                overdue();
            }
        };

        // Level "1" maps to the ordinary label and "7" to the emergency label. Any other non-empty
        // value maps to the expert label, and an empty value leaves the layout text.
        if (!TextUtils.isEmpty(regLevel)) {
            if (regLevel.equals("1")) {
                registrationTypeTv.setText("普通号");
            } else if (regLevel.equals("7")) {
                registrationTypeTv.setText("急诊号");
            } else {
                registrationTypeTv.setText("专家号");
            }
        }

        priceTv.setText("¥" + price);
        officeTv.setText("科室：" + officeName);
        doctorTv.setText("医生：" + doctorName);
        // date must hold at least eight characters. Characters 0–3, 4–5 and 6–7 become the three
        // dash-separated parts, so a shorter string throws here.
        dateTv.setText("日期：" + date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
        timeTv.setText(TextUtils.isEmpty(dayTime) ? "时间：-" : "时间：" + dayTime);
        cardNameTv.setText(cardName);
        relationBtn.setText(relation);
        idCardTv.setText(idCard);
        cardNoTv.setText(cardNo);
    }

    @Click(R.id.navigation_left_iv)
    void back() {
        mActivity.finish();
    }

    private void overdue() {
        // Shows zero minutes and zero seconds, then closes the screen.
        countDownTv.setText(getString(R.string.after_pay_time_notice_text) + "0" + getString(R.string.fen) + "0" + getString(R.string.miao));
        mActivity.finish();
    }

    /**
     * Request code 10002 must match the case in onActivityResult, which copies the chosen card
     * into the displayed fields.
     */
    @Click(R.id.info_item_medcard_select_relation)
    void advancePayment() {
        // 选择就诊卡
        MyMedCardActivity_.intent(mActivity).type("1").startForResult(10002);
    }

    @Click(R.id.registration_confirm_btn)
    void onConfirmClick() {
        // Once the countdown has finished, every confirm click only shows the toast.
        if (ifCountOver) {
            Toast.makeText(mActivity, R.string.pay_time_over, Toast.LENGTH_SHORT).show();
        } else {
            // An existing other-pay model means a registration was already created through the QR
            // path. So this click pays directly and never sends a second registration.
            if (mPresenter.getOtherPayModel() != null) {
                if (payMethod == PAY_METHOD.alipay)
                    mPresenter.startAliPay();
                else if (payMethod == PAY_METHOD.wechat)
                    mPresenter.startWeChatPay();
                return;
            }
            // With no confirm model yet, the registration is sent with pay type "1" for WeChat or
            // "0" for Alipay. With a model present, the chosen SDK payment starts instead.
            if (mPresenter.getConfirmRegisterModel() == null) {
                mPresenter.confirmRegistration(payMethod == PAY_METHOD.wechat ? "1" : "0", officeId, docId, date, timeId, TextUtils.isEmpty(dayTime) ? "" : dayTime, cardNoTv.getText().toString());
            } else {
                if (payMethod == PAY_METHOD.alipay)
                    mPresenter.startAliPay();
                else if (payMethod == PAY_METHOD.wechat)
                    mPresenter.startWeChatPay();
            }
        }
    }

    @Click(R.id.registration_broadcast_small)
    void onPayClick() {
        // QR payment follows the same two-step pattern as onConfirmClick. Without a confirm model
        // it registers through regConfirmOther. Otherwise it requests a QR code for the existing
        // payId of the chosen method.
        if (mPresenter.getConfirmRegisterModel() == null) {
            mPresenter.regConfirmOther(payMethod == PAY_METHOD.wechat ? "1" : "0", officeId, docId, date, timeId, TextUtils.isEmpty(dayTime) ? "" : dayTime, cardNoTv.getText().toString());
        } else {
            if (payMethod == PAY_METHOD.alipay)
                mPresenter.alipayQR(mPresenter.getConfirmRegisterModel().getPayId());
            else
                mPresenter.wxpayQR(mPresenter.getConfirmRegisterModel().getPayId());
        }
    }

    @Click(R.id.registration_cannel_btn)
    void onCancelRegistrationClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否确定取消本次预约挂号？");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.cancelRegistration();
                // The screen closes at once only when nothing exists on the server yet. Otherwise
                // it stays open after asking the presenter to cancel.
                if (mPresenter.getConfirmRegisterModel() == null && mPresenter.getOtherPayModel() == null) mActivity.finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_registration_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining the cancel sends the registration with the current pay method and
                // card, but only when nothing was created on the server yet.
                if (mPresenter.getConfirmRegisterModel() == null && mPresenter.getOtherPayModel() == null)
                    mPresenter.confirmRegistration(payMethod == PAY_METHOD.wechat ? "1" : "0", officeId, docId, date, timeId, TextUtils.isEmpty(dayTime) ? "" : dayTime, cardNoTv.getText().toString());
            }
        });
        builder.show();
    }

    private enum PAY_METHOD {wechat, alipay}

    /**
     * The right-hand drawable works as the checkbox, so exactly one of the two buttons shows the
     * selected state.
     */
    private void setPayUI() {
        wechatBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_wechat, 0, payMethod == PAY_METHOD.wechat ? R.drawable.checkbox_pay_selected : R.drawable.checkbox_pay_default, 0);
        alipayBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_zhifubao, 0, payMethod == PAY_METHOD.wechat ? R.drawable.checkbox_pay_default : R.drawable.checkbox_pay_selected, 0);
    }

    @Click(R.id.btn_wechat)
    void wechatClick() {
        payMethod = PAY_METHOD.wechat;
        setPayUI();
    }

    @Click(R.id.btn_alipay)
    void alipayClick() {
        payMethod = PAY_METHOD.alipay;
        setPayUI();
    }

    /**
     * Opens a non-cancelable dialog, with type 0 for Alipay and 1 for WeChat, where the patient
     * reports the payment outcome. Its success button asks the server for the real state using the
     * captured outTradeNo and mTradeNo. The WeChat query can only use a transaction id if
     * wxPaySuccess has already stored one.
     */
    public void canPay(final String outTradeNo) {
        payDialog.setType(payMethod == PAY_METHOD.alipay ? 0 : 1);
        payDialog.setOnSuccessClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payMethod == PAY_METHOD.alipay)
                    mPresenter.putAliPayQuery(outTradeNo, mTradeNo);
                else if (payMethod == PAY_METHOD.wechat)
                    mPresenter.queryWxPayState(mTradeNo, outTradeNo);
            }
        });
        payDialog.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error report always sends type "0", whichever method is selected.
                String payType = "0";
                mPresenter.noticeErr(payType);
            }
        });
        payDialog.setCancelable(false);
        payDialog.show(getFragmentManager(), "");
    }

    /**
     * Motion "0", "9" or an empty value closes the pay dialog, and "1" opens the help page at the
     * returned URL. "2" starts the countdown if it is not running and then closes the screen. Any
     * other value does nothing.
     */
    @Override
    public void getAction(NoticePayErrModel data) {
        if (!TextUtils.isEmpty(data.getMotion())) {
            if (data.getMotion().equals("0")) {
                payDialog.dismiss();
            } else if (data.getMotion().equals("1")) {
                WebviewActivity_.intent(mActivity).title("帮助文档").url(data.getHelpUrl()).start();
            } else if (data.getMotion().equals("2")) {
                showPayUI();
                mActivity.finish();
            } else if (data.getMotion().equals("9")) {
                payDialog.dismiss();
            }
        } else {
            payDialog.dismiss();
        }
    }

    //**********************************************支付宝*********************************************
    @Override
    public void onPutAliPaySuccess(final AliPayModel aliPayModel) {
        // The dialog is shown first so it waits behind the Alipay screen. payV2 blocks until the
        // user finishes, so it runs on its own thread rather than the main thread. Its return
        // value is dropped; the outcome is learned from the dialog's success query.
        canPay(aliPayModel.getOutTradeNo());
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                alipay.payV2(aliPayModel.getOrderStr(), true);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    //**********************************************微信支付*******************************************
    @Override
    public void onPutWxPaySuccess(WxPayModel wxPayModel) {
        // The dialog is shown before the WeChat request so the patient returns to it after leaving
        // the WeChat app.
        canPay(wxPayModel.getOutTradeNo());

        String appid = wxPayModel.getAppid();
        String partnerid = wxPayModel.getPartnerid();
        String prepayid = wxPayModel.getPrepayid();
        String packages = wxPayModel.getPackages();
        String noncestr = wxPayModel.getNoncestr();
        String timestamp = wxPayModel.getTimestamp();
        String sign = wxPayModel.getSign();
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appid);
        api.registerApp(appid);

        if (null != api) {
            PayReq req = new PayReq();
            req.appId = appid;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.packageValue = packages;
            req.sign = sign;
            api.sendReq(req);
        }
    }

    @Override
    public void putStatusSuccess(WxPayResultModel result) {
        // Pay status "0" counts as failure and "1" as success; any other status leaves the screen
        // as it is.
        if (result.getPaySts().equals("0")) {
            confirmPayFailed();
        } else if (result.getPaySts().equals("1")) {
            confirmPaySuccess();
        }
    }

    //**********************************************支付宝和微信支付成功*************************************

    @Override
    public void confirmPaySuccess() {
        goNext();
    }

    //**********************************************支付失败*************************************
    @Override
    public void confirmPayFailed() {
        // A failed payment only makes sure the countdown is running, so the patient can retry
        // until it expires.
        showPayUI();
    }

    //*********************************************跳转到挂号列表页面*********************************
    public void goNext() {
        // Opens the registration list with needBackToMainUser set, then closes this screen so the
        // back key does not return to a paid order.
        RegistrationListActivity_.intent(this).needBackToMainUser(true).start();
        mActivity.finish();
    }

    //***********************************************取消预约成功************************************
    @Override
    public void finishPage() {
        Toast.makeText(mActivity, "取消成功", Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }

    /**
     * Stores the WeChat transaction id from the SDK result. The dialog's success button in canPay
     * later reads it back through mTradeNo.
     */
    @Override
    public void wxPaySuccess(BaseResp resp) {
        //获取微信支付结果值
        mTradeNo = resp.transaction;
    }

    /**
     * Null until a WeChat result arrives; used only by the WeChat state query.
     */
    private String mTradeNo;

    /**
     * Both QR callbacks open the same payment page, using type 0 for Alipay and 1 for WeChat. The
     * shown price text, with its currency sign, is passed as money. Here the registration and pay
     * ids come from the returned model.
     */
    @Override
    public void regConfirmOther(OtherPayModel model) {
        PayOtherActivity_.intent(mActivity)
                .tag("预约挂号")
                .cardNameTv(cardNameTv.getText().toString())
                .cardNoTv(cardNoTv.getText().toString())
                .type(payMethod == PAY_METHOD.alipay ? 0 : 1)
                .money(priceTv.getText().toString())
                .content("挂号费-" + cardNameTv.getText().toString())
                .regId(model.getRegId())
                .qrUrl(model.getQrUrl())
                .outTradeNo(model.getOutTradeNo())
                .payId(model.getPayId())
                .start();
    }

    @Override
    public void payQR(PayQRModel qrModel) {
        // Unlike regConfirmOther, the registration and pay ids come from the presenter's confirm
        // model, which must be non-null here.
        PayOtherActivity_.intent(mActivity)
                .tag("预约挂号")
                .cardNameTv(cardNameTv.getText().toString())
                .cardNoTv(cardNoTv.getText().toString())
                .type(payMethod == PAY_METHOD.alipay ? 0 : 1)
                .money(priceTv.getText().toString())
                .content("挂号费-" + cardNameTv.getText().toString())
                .regId(mPresenter.getConfirmRegisterModel().getRegId())
                .outTradeNo(qrModel.getOutTradeNo())
                .qrUrl(qrModel.getQrUrl())
                .payId(mPresenter.getConfirmRegisterModel().getPayId())
                .start();
    }

    /**
     * Each of these arguments is supplied when the fragment is created and saved and restored with
     * the instance state. That keeps them across recreation, while the TextViews are refilled from
     * them in initViews.
     */
    @FragmentArg
    @InstanceState
    String timeId;

    @FragmentArg
    @InstanceState
    String dayTime;

    @FragmentArg
    @InstanceState
    String cardName;

    @FragmentArg
    @InstanceState
    String cardNo;

    @FragmentArg
    @InstanceState
    String officeId;

    @FragmentArg
    @InstanceState
    String officeName;

    @FragmentArg
    @InstanceState
    String date;

    @FragmentArg
    @InstanceState
    String docId;

    @FragmentArg
    @InstanceState
    String price;

    @FragmentArg
    @InstanceState
    String doctorName;

    @FragmentArg
    @InstanceState
    String regLevel;

    @FragmentArg
    @InstanceState
    String idCard;

    @FragmentArg
    @InstanceState
    String relation;

    @FragmentArg
    @InstanceState
    String restSec;

    //******************************************倒计时****************************************
    private CountDownTimer timer;
    /**
     * Becomes true only when the countdown finishes, and never resets.
     */
    private boolean ifCountOver = false;
    /**
     * Keeps showPayUI from starting the timer twice.
     */
    private boolean isCount = false;
    /**
     * Defaults to WeChat, which matches the pay codes sent before the patient touches either
     * button.
     */
    private PAY_METHOD payMethod = PAY_METHOD.wechat;
    /**
     * Must be set through setPresenter before onResume, which calls into it without a null check.
     */
    private StartRegistrationInfoContract.Presenter mPresenter;

    private PayDialog payDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Event delivery is turned on only while the screen is visible and turned off again in
        // onPause. Presenter callbacks therefore arrive only in the resumed state.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot close an activity that is already being
        // destroyed.
        timer.cancel();
    }

    @Override
    public void setPresenter(StartRegistrationInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void showPayUI() {
        // Calling start again would restart the full countdown, so the flag makes later calls do
        // nothing.
        if (!isCount) {
            timer.start();
            isCount = true;
        }
    }

    @Override
    public void intentRegistrationListActivity() {
        RegistrationListActivity_.intent(mActivity)
                .cardNameTv(cardNameTv.getText().toString())
                .cardNoTv(cardNoTv.getText().toString())
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // The card chosen for request 10002 comes back under the "medCardModel" key.
                    // Its number replaces cardNoTv, the value sent with each later registration.
                    MedCardModel medCardModel = (MedCardModel) data.getSerializableExtra("medCardModel");
                    cardNameTv.setText(medCardModel.getCardName());
                    relationBtn.setText(medCardModel.getRelation()); // 与就診人關係
                    idCardTv.setText(medCardModel.getIdCard());
                    cardNoTv.setText(medCardModel.getCardNo());
                    break;
            }
        }
    }
}
