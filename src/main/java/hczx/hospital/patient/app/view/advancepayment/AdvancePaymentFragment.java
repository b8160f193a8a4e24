/*
 * Shows the patient's default medical card and takes an advance payment for it through WeChat Pay
 * or Alipay. On each resume the presenter is started and asked for the card list. getMedCardData
 * fills the card area and the minimum amount, and setCardDataUI prompts when there are no cards.
 * Confirming sends the card, amount, method and inpatient number to the presenter; the
 * onPut*PaySuccess callbacks then open the pay dialog and hand the order to the payment SDK.
 * Fields cardNo, inpatientNo, payLowest, payMethod and mTradeNo are shared by these steps, so card
 * data must arrive before a payment is sent.
 */
package hczx.hospital.patient.app.view.advancepayment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.view.advancepayment.billdetails.AdvanceBillDetailsActivity_;
import hczx.hospital.patient.app.view.advancepayment.paymentdetails.AdvancePaymentDetailsActivity_;
import hczx.hospital.patient.app.view.dialog.PayDialog;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;
import hczx.hospital.patient.app.view.inpatpayother.InpatPayOtherActivity_;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * Fragment bound by AndroidAnnotations to its layout; the generated subclass injects the views,
 * arguments and click handlers declared below.
 */
@EFragment(R.layout.fragment_advance_payment)
public class AdvancePaymentFragment extends BaseFragment implements AdvancePaymentContract.View {

    /**
     * Assigned through setPresenter. onResume and onPause call it without a null check, so it must
     * be set before the fragment resumes.
     */
    AdvancePaymentContract.Presenter mPresenter;
    /**
     * Fragment arguments that AndroidAnnotations fills from the launch bundle and keeps across
     * recreation through saved instance state.
     */
    @FragmentArg
    @InstanceState
    String CardNo;
    @FragmentArg
    @InstanceState
    String Name;
    @FragmentArg
    @InstanceState
    String IdCard;
    @FragmentArg
    @InstanceState
    String Vacancy;
    @FragmentArg
    @InstanceState
    String PayTotal;
    @FragmentArg
    @InstanceState
    String HangNum;
    @FragmentArg
    @InstanceState
    String BindTime;
    @FragmentArg
    @InstanceState
    String BindType;
    @FragmentArg
    @InstanceState
    String Relation;
    @FragmentArg
    @InstanceState
    String type;
    @ViewById(R.id.tv_hangNum)
    TextView hangNumTv;
    @ViewById(R.id.tv_payTotal)
    TextView payTotalTv;
    @ViewById(R.id.tv_bindType)
    TextView bindTypeTv;
    @ViewById(R.id.tv_bindTime)
    TextView bindTimeTv;
    @ViewById(R.id.tv_vacancy)
    TextView vacancyTv;
    @ViewById(R.id.tv_cardNo)
    TextView cardNoTv;
    @ViewById(R.id.tv_inpatientNo)
    TextView inpatientNoTv;
    @ViewById(R.id.tv_relation)
    TextView relationTv;
    @ViewById(R.id.tv_idCard)
    TextView idCardTv;
    @ViewById(R.id.tv_cardName)
    TextView cardNameTv;
    /**
     * Shown only when the selected card has an inpatient number; emptyLL is shown in the opposite
     * case.
     */
    @ViewById(R.id.ll_empts)
    LinearLayout emptysLL;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;
    @ViewById(R.id.ll_cardDrawable)
    LinearLayout cardDrawableLL;
    @ViewById(R.id.et_money)
    EditText moneyEt;
    @ViewById(R.id.registration_confirm_btn)
    TextView registrationConfirmBtn;
    @ViewById(R.id.btn_wechat)
    TextView wechatBtn;
    @ViewById(R.id.btn_alipay)
    TextView alipayBtn;
    @ViewById(R.id.registration_pay_time_countdown_tv)
    TextView countDownTv;


    @ViewById(R.id.tv_content)
    TextView contentTv;
    /**
     * Inpatient number of the card on screen, sent with payInhos; it may be empty when the card
     * has none.
     */
    private String inpatientNo;


    /**
     * Request code for the card chooser, matched in onActivityResult to apply the card the user
     * picked.
     */
    private static final int REQUEST_CODE_CHANGE = 10001;

    /**
     * Created once in initViews and reused by every canPay call, which rewires its listeners each
     * time.
     */
    private PayDialog payDialog;
    /**
     * Selected payment method, WeChat by default. It maps to 1 for WeChat and 0 for Alipay in
     * otherPay, canPay and onConfirmClick (as strings in the last).
     */
    private PAY_METHOD payMethod = PAY_METHOD.wechat;
    private String cardNo;
    /**
     * Minimum amount from the server; it stays null until getMedCardData runs, and while null
     * isBelowLowest allows any amount.
     */
    private String payLowest;
    /**
     * WeChat transaction id, set only in wxPaySuccess; it is still null when a query runs before
     * that callback.
     */
    private String mTradeNo;
    /**
     * 1 means onResume reloads the card list; onReplaceClick sets 2 so a card chosen in the picker
     * is not overwritten by the default one.
     */
    private int flag = 1;

    @AfterViews
    void initViews() {
        payDialog = new PayDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    //其他费用支付
    @Click(R.id.registration_confirm_btn_other)
    void otherPay() {
        // Checks run in order: empty input, then the minimum, and only then the other-fees screen
        // opens with the current card and method.
        if (TextUtils.isEmpty(moneyEt.getText().toString())) {
            Toast.makeText(mActivity, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (isBelowLowest(moneyEt.getText().toString().trim())) {
            Toast.makeText(mActivity, "输入金额不能少于" + payLowest + "元", Toast.LENGTH_SHORT).show();
        } else {
            InpatPayOtherActivity_.intent(mActivity)
                    .cardName(cardNameTv.getText().toString())
                    .cardNo(cardNo)
                    .money(moneyEt.getText().toString())
                    .type(payMethod == PAY_METHOD.wechat ? 1 : 0)
                    .start();
        }
    }

    /**
     * Returns true when the amount must be rejected. With payLowest "100", "50" gives 50 < 100,
     * true; "150" gives false. Text that is not a number, in either value, throws
     * NumberFormatException and counts as below the minimum, so the payment is blocked.
     */
    private boolean isBelowLowest(String amount) {
        if (payLowest == null) {
            return false;
        }
        try {
            return Float.valueOf(amount) < Float.valueOf(payLowest.trim());
        } catch (NumberFormatException e) {
            return true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started and its data events are enabled before the card request, so the
        // reply can reach this view.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Skipped after a card replacement, so returning from the picker keeps the card that
        // onActivityResult applied.
        if (flag == 1) {
            mPresenter.myMedCards("1");
        }
    }


    @Override
    public void setCardDataUI(final MyMedCardModel data) {
        // Only the no-card case is handled here: a null list is treated like an empty one, and the
        // cancelable dialog offers adding personal details or binding a card.
        if (data.getCards() == null || data.getCards().size() == 0) {
            new android.support.v7.app.AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("您还没有就诊卡，无法继续挂号！如果您为本人挂号，请去完善个人资料。" +
                            "如果您为家属挂号，请绑定家属的就诊卡。")
                    .setPositiveButton("去完善资料", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InformationAddActivity_.intent(mActivity)
                                    .memo(data.getMemo()).start();
                        }
                    })
                    .setNegativeButton("去绑定就诊卡", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MyMedCardActivity_.intent(mActivity).type("0").start();
                        }
                    })
                    .setCancelable(true)
                    .show();
        }
    }

    @Override
    public void getMedCardData(MyMedCardModel data) {
        // payLowest is stored before the loop, so the minimum is known even if no card is marked
        // default.
        payLowest = data.getPayLowest();
        contentTv.setText("请输入与医院确认后的金额，最低" + payLowest +"元");
        // Every card with isDefault "1" rewrites the whole card area, so when several are marked
        // the last one is shown; when none is marked, the views and cardNo keep their earlier
        // values.
        for (int i = 0; i < data.getCards().size(); i++) {
            if (data.getCards().get(i).getIsDefault().equals("1")) {
                // bindType "0" selects the app card background and green text, and any other value
                // selects the user background and blue text; upDateUI repeats these rules.
                cardDrawableLL.setBackgroundResource(data.getCards().get(i).getBindType().equals("0") ?
                        R.drawable.bg_wdjzk_app : R.drawable.bg_wdjzk_user);
                emptyLL.setVisibility(TextUtils.isEmpty(data.getCards().get(i).getInpatientNo()) ? View.VISIBLE : View.GONE);
                emptysLL.setVisibility(TextUtils.isEmpty(data.getCards().get(i).getInpatientNo()) ? View.GONE : View.VISIBLE);
                cardNo = data.getCards().get(i).getCardNo();
                inpatientNo = data.getCards().get(i).getInpatientNo();
                inpatientNoTv.setVisibility(TextUtils.isEmpty(data.getCards().get(i).getInpatientNo()) ? View.GONE : View.VISIBLE);
                cardNameTv.setText(data.getCards().get(i).getCardName());
                relationTv.setText(data.getCards().get(i).getRelation());
                idCardTv.setText(data.getCards().get(i).getIdCard());
                cardNameTv.setTextColor(data.getCards().get(i).getBindType().equals("0") ?
                        mActivity.getResources().getColor(R.color.green02) : mActivity.getResources().getColor(R.color.blue01));
                relationTv.setTextColor(data.getCards().get(i).getBindType().equals("0") ?
                        mActivity.getResources().getColor(R.color.green02) : mActivity.getResources().getColor(R.color.blue01));
                idCardTv.setTextColor(data.getCards().get(i).getBindType().equals("0") ?
                        mActivity.getResources().getColor(R.color.green02) : mActivity.getResources().getColor(R.color.blue01));
                inpatientNoTv.setText("(" + data.getCards().get(i).getInpatientNo() + ")");
                cardNoTv.setText("病历号：" + data.getCards().get(i).getCardNo());
                // An empty balance is displayed as "0.00" instead of a blank field.
                vacancyTv.setText(TextUtils.isEmpty(data.getCards().get(i).getVacancy()) ? "0.00" : data.getCards().get(i).getVacancy());//剩余金额
                bindTimeTv.setText("绑定时间：" + data.getCards().get(i).getBindTime());
                bindTypeTv.setText("绑定来源：" + data.getCards().get(i).getBindTypeName());
                hangNumTv.setText("挂号数量：" + data.getCards().get(i).getHangNum());
                payTotalTv.setText("消费总计：" + data.getCards().get(i).getPayTotal() + "元");
            }
        }
    }

    @Click(R.id.btn_replace_card)
    void onReplaceClick() {
        // Set before the picker opens because the fragment resumes before onActivityResult
        // delivers the chosen card.
        flag = 2;
        MyMedCardActivity_.intent(mActivity)
                .type("1")
                .startForResult(REQUEST_CODE_CHANGE);
    }

    @Click(R.id.registration_confirm_btn)
    void onConfirmClick() {
        // Sends the raw amount text, and "1" for WeChat or "0" for Alipay, together with the
        // current card and inpatient number.
        mPresenter.payInhos(cardNo,
                moneyEt.getText().toString(),
                payMethod == PAY_METHOD.wechat ? "1" : "0",
                inpatientNo
        );
    }

    //预缴单支付流水
    @Click(R.id.btn_payment_de)
    void payment() {
        AdvancePaymentDetailsActivity_.intent(mActivity)
                .cardNameTv(cardNameTv.getText().toString())
                .cardNoTv(cardNo).start();
    }

    //预缴单账单
    @Click(R.id.btn_bill_de)
    void bill() {
        AdvanceBillDetailsActivity_.intent(mActivity)
                .cardNameTv(cardNameTv.getText().toString())
                .cardNoTv(cardNo).start();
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
     * Opens the payment history for the current card and finishes the host activity, so Back does
     * not return to this screen.
     */
    @Override
    public void AdvancePaymentDetailsActivityIntent() {
        AdvancePaymentDetailsActivity_.intent(mActivity)
                .cardNameTv(cardNameTv.getText().toString())
                .cardNoTv(cardNo).start();
        mActivity.finish();
    }

    @Override
    public void putStatusSuccess(WxPayResultModel result, ResultModel data) {
        // PaySts "0" shows the failure dialog and "1" the success dialog; any other value leaves
        // the screen unchanged.
        if (result.getPaySts().equals("0")) {
            confirmPayFailed(data);
        } else if (result.getPaySts().equals("1")) {
            confirmPaySuccess(data);
        }
    }

    @Override
    public void confirmPaySuccess(ResultModel data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        // Falls back to a fixed success text when the server message is empty; the dialog can be
        // left only through its button, which leads to goNext.
        builder.setMessage(TextUtils.isEmpty(data.getMessage()) ? "支付成功!" : data.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.sign_line_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goNext();
            }
        });

        builder.show();
    }

    @Override
    public void confirmPayFailed(ResultModel data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        // The failure dialog shows the server message as it is and only closes, so the user stays
        // on this screen and can retry.
        builder.setMessage(data.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.sign_line_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same steps as AdvancePaymentDetailsActivityIntent, but the intent is built from the fragment
     * rather than the activity.
     */
    public void goNext() {
        AdvancePaymentDetailsActivity_.intent(this)
                .cardNameTv(cardNameTv.getText().toString())
                .cardNoTv(cardNo).start();
        mActivity.finish();
    }

    @Override
    public void wxPaySuccess(BaseResp resp) {
        // Keeps the WeChat transaction id for the status query started from the pay dialog.
        mTradeNo = resp.transaction;
    }

    /**
     * Only the right-hand drawable changes: the selected method gets the checked box and the other
     * gets the default one.
     */
    private void setPayUI() {
        wechatBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_wechat, 0, payMethod == PAY_METHOD.wechat ? R.drawable.checkbox_pay_selected : R.drawable.checkbox_pay_default, 0);
        alipayBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_zhifubao, 0, payMethod == PAY_METHOD.alipay ? R.drawable.checkbox_pay_selected : R.drawable.checkbox_pay_default, 0);

    }

    private enum PAY_METHOD {
        wechat,
        alipay
    }

    /**
     * Shows the non-cancelable pay dialog for one order. The listeners read payMethod when
     * clicked, not when shown. The query calls take the trade numbers in opposite orders:
     * (outTradeNo, mTradeNo) for Alipay and (mTradeNo, outTradeNo) for WeChat.
     */
    public void canPay(final String outTradeNo) {
        payDialog.setType(payMethod == PAY_METHOD.alipay ? 0 : 1);
        payDialog.setOnSuccessClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payMethod == PAY_METHOD.alipay) {
                    mPresenter.putAliPayQuery(outTradeNo, mTradeNo);
                } else if (payMethod == PAY_METHOD.wechat) {
                    mPresenter.queryWxPayState(mTradeNo, outTradeNo);
                }
            }
        });

        payDialog.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error button reports with type "2" to noticeErr.
                String payType = "2";
                mPresenter.noticeErr(payType);
            }
        });
        payDialog.setCancelable(false);
        payDialog.show(getFragmentManager(), "");
    }

    @Override
    public void getAction(NoticePayErrModel data) {
        // Motion "0", "9" or empty closes the pay dialog, "1" opens the help page at helpUrl, and
        // "2" closes the host activity; any other value does nothing.
        if (!TextUtils.isEmpty(data.getMotion())) {
            if (data.getMotion().equals("0")) {
                payDialog.dismiss();
            } else if (data.getMotion().equals("1")) {
                WebviewActivity_.intent(mActivity).title("帮助文档").url(data.getHelpUrl()).start();
            } else if (data.getMotion().equals("2")) {
                mActivity.finish();
            } else if (data.getMotion().equals("9")) {
                payDialog.dismiss();
            }
        } else {
            payDialog.dismiss();
        }

    }


    @Override
    public void onPutAliPaySuccess(final AliPayModel aliPayModel) {
        // The dialog opens first so the user can confirm or report once the SDK returns. The value
        // returned by payV2 is not used; the outcome comes from the query started in the dialog.
        canPay(aliPayModel.getOutTradeNo());
        // the Alipay SDK call blocks, so it runs off the main thread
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

    @Override
    public void onPutWxPaySuccess(WxPayModel wxPayModel) {
        // The dialog opens before the WeChat request. Each field of the server order is copied
        // into a PayReq, with packages going into packageValue.
        canPay(wxPayModel.getOutTradeNo());
        String appid = wxPayModel.getAppid();
        String partnerid = wxPayModel.getPartnerid();
        String prepayid = wxPayModel.getPrepayid();
        String packages = wxPayModel.getPackages();
        String noncestr = wxPayModel.getNoncestr();
        String timestamp = wxPayModel.getTimestamp();
        String sign = wxPayModel.getSign();

        // The API object is created and registered with the appid from the order before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appid);
        api.registerApp(appid);
        if (api != null) {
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
    public void onPause() {
        // Mirrors onResume: the presenter and its data events stop while the fragment is not in
        // the foreground.
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(AdvancePaymentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for the card chooser, which returns the chosen card as a
        // Serializable extra under "medCardModel".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHANGE) {
                MedCardModel medCardModel = (MedCardModel) data.getSerializableExtra("medCardModel");
                upDateUI(medCardModel);
            }
        }
    }

    /**
     * Draws one chosen card with the same rules as getMedCardData and updates cardNo and
     * inpatientNo for later payments; payLowest and the hint text keep their values.
     */
    public void upDateUI(MedCardModel medCardModel) {
        cardDrawableLL.setBackgroundResource(medCardModel.getBindType().equals("0") ?
                R.drawable.bg_wdjzk_app : R.drawable.bg_wdjzk_user);
        emptyLL.setVisibility(TextUtils.isEmpty(medCardModel.getInpatientNo()) ? View.VISIBLE : View.GONE);
        emptysLL.setVisibility(TextUtils.isEmpty(medCardModel.getInpatientNo()) ? View.GONE : View.VISIBLE);
        cardNo = medCardModel.getCardNo();
        inpatientNo = medCardModel.getInpatientNo();
        inpatientNoTv.setVisibility(!TextUtils.isEmpty(medCardModel.getInpatientNo()) ? View.VISIBLE : View.GONE);
        cardNameTv.setText(medCardModel.getCardName());
        relationTv.setText(medCardModel.getRelation());
        idCardTv.setText(medCardModel.getIdCard());
        cardNameTv.setTextColor(medCardModel.getBindType().equals("0") ?
                mActivity.getResources().getColor(R.color.green02) : mActivity.getResources().getColor(R.color.blue01));
        relationTv.setTextColor(medCardModel.getBindType().equals("0") ?
                mActivity.getResources().getColor(R.color.green02) : mActivity.getResources().getColor(R.color.blue01));
        idCardTv.setTextColor(medCardModel.getBindType().equals("0") ?
                mActivity.getResources().getColor(R.color.green02) : mActivity.getResources().getColor(R.color.blue01));
        inpatientNoTv.setText("(" + medCardModel.getInpatientNo() + ")");
        cardNoTv.setText("病历号：" + medCardModel.getCardNo());
        vacancyTv.setText(TextUtils.isEmpty(medCardModel.getVacancy()) ? "0.00" : medCardModel.getVacancy());
        bindTimeTv.setText("绑定时间：" + medCardModel.getBindTime());
        bindTypeTv.setText("绑定来源：" + medCardModel.getBindTypeName());
        hangNumTv.setText("挂号数量：" + medCardModel.getHangNum());
        payTotalTv.setText("消费总计：" + medCardModel.getPayTotal() + "元");
    }
}
