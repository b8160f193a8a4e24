/*
 * Shows the details of one registration and drives paying for it, cancelling it and queuing for
 * it. On each resume the fragment asks the presenter for the record by regId. regDetail then fills
 * the views, decides which pay, cancel and queue controls are visible, starts a countdown from the
 * remaining seconds when the record is unpaid, and preselects the pay method from payCls. Pay
 * clicks send payId to the presenter, whose callbacks launch the Alipay or WeChat SDK, and canPay
 * puts up a PayDialog whose buttons ask the presenter to check the trade or report a problem.
 * model, payId and queueId are assigned only in regDetail, so the click handlers that read them
 * depend on it having run first.
 */
package hczx.hospital.patient.app.view.registrationinfo;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.MyRegisterModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.util.Constants;
import hczx.hospital.patient.app.view.dialog.PayDialog;
import hczx.hospital.patient.app.view.lineinfo.LineInfoActivity_;
import hczx.hospital.patient.app.view.payother.PayOtherActivity_;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;
import hczx.hospital.patient.app.view.searchlinelist.SearchLineListActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_registration_info)
public class RegistrationInfoFragment extends BaseFragment implements RegistrationInfoContract.View {

    @ViewById(R.id.registration_info_from_list_layout)
    LinearLayout payLayout;          // 支付方式

    @ViewById(R.id.registration_info_price_tv)
    TextView priceTv;   // 挂号费

    @ViewById(R.id.btn_choice_relation)
    Button ChoiceRelationBtn;
    @ViewById(R.id.tv_cardName)
    TextView cardNameTv;
    @ViewById(R.id.tv_hisno)
    TextView hisnoTv;
    @ViewById(R.id.tv_hosCardNo)
    TextView hosCardNoTv;
    @ViewById(R.id.tv_idCard)
    TextView idCardTv;
    @ViewById(R.id.tv_menno)
    TextView mennoTv;
    @ViewById(R.id.tv_office)
    TextView officeTv;
    @ViewById(R.id.tv_doctor)
    TextView doctorTv;
    @ViewById(R.id.tv_date)
    TextView dateTv;
    @ViewById(R.id.tv_time)
    TextView timeTv;
    @ViewById(R.id.registration_type_tv)
    TextView registrationTypeTv;
    @ViewById(R.id.tv_path)
    TextView pathTv;
    @ViewById(R.id.tv_memo)
    TextView memoTv;
    @ViewById(R.id.ll_num)
    LinearLayout numLL;
    @ViewById(R.id.tv_num)
    TextView numTv;
    @ViewById(R.id.btn_queue)
    Button queueBtn;
    @ViewById(R.id.btn_queue_info)
    Button queueInfoBtn;
    @ViewById(R.id.registration_cancel_btn)
    TextView cancelRegistrationTv;  //取消挂号
    @ViewById(R.id.registration_go_pay_btn)
    TextView goPayTv;            // 去支付
    @ViewById(R.id.ll_do_pay)
    LinearLayout doPayLL;  //缴费按钮整个LL
    @ViewById(R.id.registration_pay_time_countdown_tv)
    TextView countDownTv;   // 支付倒计时tv
    @ViewById(R.id.ll_pay_info)
    LinearLayout payInfoLL;
    @ViewById(R.id.pay_time)
    TextView payTime;       //如果已缴费或取消，该textview显示已缴费或已取消
    @ViewById(R.id.tv_pay_method)
    TextView payMethodTv;
    @ViewById(R.id.tv_pay_order)
    TextView payOrderTv;
    @ViewById(R.id.reg_time)
    TextView createTime;
    @ViewById(R.id.tv_return_time)
    TextView returnTimeTv;
    @ViewById(R.id.ll_pay_met)
    LinearLayout payMetLL; //付款方式和付款时间整个LL
    @ViewById(R.id.ll_pay_method)
    LinearLayout payMethodLL;    // (微信/支付宝)item
    @ViewById(R.id.btn_wechat)
    TextView wechatBtn;  //微信图标在左边的
    @ViewById(R.id.btn_alipay)
    TextView alipayBtn;
    @ViewById(R.id.ll_pay)
    LinearLayout payLL;  //"支付中"整个LL
    @ViewById(R.id.tv_trade)
    TextView tradeTv;
    @ViewById(R.id.ll_return)
    LinearLayout returnLL; //退款时间整个LL
    @ViewById(R.id.btn_pay_other)
    TextView otherPayBtn;
    @ViewById(R.id.tv_guahaofei)
    TextView guahaofeiTv;
    @ViewById(R.id.layout_pay_time)
    LinearLayout layout_pay_time;

    private enum PAY_METHOD {
        wechat, alipay
    }

    /**
     * Starts as WeChat. regDetail overrides it only when payCls is "0" or "1", and the two method
     * buttons change it. canPay, otherPay and payQR all turn it into type 0 for Alipay and 1 for
     * WeChat.
     */
    private PAY_METHOD payMethod = PAY_METHOD.wechat;  // 选中支付的方式(微信/支付宝)

    /**
     * Arrives as a fragment argument and is kept across recreation. onResume uses it to reload the
     * details, and queue() passes it to startQueue.
     */
    @InstanceState
    @FragmentArg
    String regId;

    private RegistrationInfoContract.Presenter mPresenter;

    /**
     * Rebuilt by initTimer on every regDetail, but started only for records with paySts "0".
     */
    private CountDownTimer mTimer;   // 支付倒计时Timer
    private String queueId, payId;
    private TodayMenCodeModel menCodeModel;  //排队model
    private MyRegisterModel model;
    private PayDialog payDialog;

    @AfterViews
    void initViews() {
        // Created once per view setup and reused by every canPay call.
        payDialog = new PayDialog();
        memoTv.setSelected(true);
    }

    // 取消挂号 点击事件
    @Click(R.id.registration_cancel_btn)
    void onCancelRegistrationClick() {
        // The dialog has a single button that is placed in the negative slot with the confirm
        // label. Leaving the dialog any other way cancels nothing. The request is sent with payId,
        // not regId.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否确定取消本次预约挂号？");
        builder.setNegativeButton(R.string.confirm, (dialog, which) -> {
            dialog.dismiss();
            mPresenter.cancelRegistration(payId);
        });
        builder.show();
    }

    // 支付按钮
    @Click(R.id.registration_go_pay_btn)
    void onPayClick() {
        // Uses whichever method the wechat/alipay buttons or payCls last selected. The presenter
        // answers through onPutAliPaySuccess or onPutWxPaySuccess.
        if (payMethod == PAY_METHOD.alipay) {
            mPresenter.startAliPay(payId);
        } else {
            mPresenter.startWeChatPay(payId);
        }
    }

    //排队信息
    @Click(R.id.btn_queue_info)
    void queueInfo() {
        // queueId is whatever the last regDetail set, so it is null before the details have
        // loaded.
        LineInfoActivity_
                .intent(mActivity)
                .queueId(queueId)
                .start();
    }

    //点击开始排队
    @Click(R.id.btn_queue)
    void queue() {
        mPresenter.startQueue(regId);
    }

    @Click(R.id.btn_pay_other)
    void otherPay() {
        // Requests a QR code for paying with another device. The presenter returns it through
        // payQR.
        if (payMethod == PAY_METHOD.alipay) {
            mPresenter.alipayQR(model.getPayId());
        } else {
            mPresenter.wxpayQR(model.getPayId());
        }
    }

    /**
     * Called just before each SDK is launched, so the dialog is already showing when the user
     * comes back from the payment app. Its success button queries the trade by outTradeNo: Alipay
     * passes it as the first argument and WeChat as the second. Its error button reports payType
     * "0" for either method, and the answer comes back through getAction.
     */
    public void canPay(String outTradeNo) {
        payDialog.setType(payMethod == PAY_METHOD.alipay ? 0 : 1);
        payDialog.setOnSuccessClickListener(v -> {
            if (payMethod == PAY_METHOD.alipay) {
                mPresenter.putAliPayQuery(outTradeNo, null);
            } else if (payMethod == PAY_METHOD.wechat) {
                mPresenter.queryWxPayState(null, outTradeNo);
            }
        });
        payDialog.setOnErrorClickListener(v -> {
            String payType = "0";
            mPresenter.noticeErr(payType);
        });
        // Turns off cancelling, so the dialog closes only through its buttons' outcomes or other
        // calls to dismiss.
        payDialog.setCancelable(false);
        payDialog.show(getFragmentManager(), "");
    }

    @Override
    public void getAction(NoticePayErrModel data) {
        if (!TextUtils.isEmpty(data.getMotion())) {
            if (data.getMotion().equals("0"))
                payDialog.dismiss();
            else if (data.getMotion().equals("1"))
                WebviewActivity_
                        .intent(mActivity)
                        .title("帮助文档")
                        .url(data.getHelpUrl())
                        .start();
            else if (data.getMotion().equals("2"))
                mActivity.finish();
            else if (data.getMotion().equals("9"))
                payDialog.dismiss();
        } else {
            payDialog.dismiss();
        }
    }

    private void initTimer(long millisInFuture) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // restSec is in seconds, so it is scaled to milliseconds, with one tick per second. For
        // example, 125 seconds gives 125000 ms, and the first tick shows 125000/60/1000 = 2
        // minutes and (125000/1000)%60 = 5 seconds.
        mTimer = new CountDownTimer(millisInFuture * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick can arrive after the views are gone, so the view is checked first.
                if (countDownTv != null) {
                    countDownTv.setText(getString(R.string.after_pay_time_notice_text)
                            + (millisUntilFinished / 60 / 1000) + getString(R.string.fen)
                            + (millisUntilFinished / 1000) % 60 + getString(R.string.miao));
                }
            }

            @Override
            public void onFinish() {
                // Running out of time on this page closes it, because paying is true.
                overdue(true);
            }
        };
    }

    // 支付超时的处理
    private void overdue(boolean paying) {    //使用!paying判断        是否非支付页面：若支付页面则退出 否则不处理
        // Clears the countdown, marks the record as timed out and hides both pay buttons. When
        // paying is false, as regDetail passes for an expired record, the page stays open. If the
        // views are gone, the whole step is skipped.
        if (countDownTv != null) {
            countDownTv.setText("");
            payTime.setText("超时未支付");
            otherPayBtn.setVisibility(View.GONE);
            goPayTv.setVisibility(View.GONE);
            if (paying) {
                mActivity.finish();
            }
        }
    }

    // 挂号详情
    @Override
    public void regDetail(MyRegisterModel data) {
        model = data;
        payId = data.getPayId();
        queueId = data.getQueueId();
        menCodeModel = new TodayMenCodeModel(data.getRegId(), data.getMenCode(), data.getOfficeName(), data.getDate(), data.getTime());
        // initTimer cancels any timer from an earlier load, so repeated resumes do not stack
        // countdowns.
        initTimer(data.getRestSec());

        cardNameTv.setText(data.getCardName());
        ChoiceRelationBtn.setText(data.getRelation());
        idCardTv.setText(data.getIdCard());
        hosCardNoTv.setText(data.getHosCardNo());
        hisnoTv.setText("门诊号：" + data.getHisCardNo());
        mennoTv.setText(TextUtils.isEmpty(data.getMenCode()) ? "" : "流水号：" + data.getMenCode());
        officeTv.setText("科室： " + data.getOfficeName());
        doctorTv.setText(TextUtils.isEmpty(data.getDoctorLevel()) ?
                "医生： -" : "医生： " + data.getDoctorName() + " " + data.getDoctorLevel());

        dateTv.setText("日期： " + CalendarUtils.toyyyyMMddEEString(mActivity, CalendarUtils.yyyyMMddToCalendar(data.getDate())));
        timeTv.setText(TextUtils.isEmpty(data.getTime()) ? "时间： -" : "时间： " + data.getTime());
        pathTv.setText("途径： " + data.getRegPathName());
        memoTv.setText(data.getMemo());
        memoTv.setVisibility(TextUtils.isEmpty(data.getMemo()) ? View.GONE : View.VISIBLE);
        registrationTypeTv.setText(data.getTypeName());
        numTv.setText(data.getQueueNo());
        // The server sends "1" to show each queue button. Any other value hides it.
        queueBtn.setVisibility(data.getShowBtnQueue().equals("1") ? View.VISIBLE : View.GONE);
        queueInfoBtn.setVisibility(data.getShowBtnDetail().equals("1") ? View.VISIBLE : View.GONE);
        numLL.setVisibility(TextUtils.isEmpty(data.getQueueNo()) ? View.GONE : View.VISIBLE);

        // A null price shows "-". A price such as "10" shows "¥10" followed by the unit string.
        setTextForRegistrationFee(data.getPrice() == null ? "-" : "¥" + data.getPrice() + getString(R.string.price_unit));
        Calendar cal = CalendarUtils.yyyyMMddToCalendar(data.getDate());
        Constants.RegistrationStatus.getStatusByValue(data.getRegSts());

        payInfoLL.setVisibility(View.VISIBLE);
        payTime.setText(data.getPaytime());
        // The whole pay area is hidden for paySts "3", marked as expired, and for "4".
        doPayLL.setVisibility(data.getPaySts().equals("3") || data.getPaySts().equals("4") ? View.GONE : View.VISIBLE);

        // The first branch is taken when the date is today, when the date is not after now, or
        // when paySts is not "1". The else branch covers only a future date that is already paid,
        // and it offers cancellation. Example: tomorrow with "1" takes the else branch. Today with
        // "1" takes the first branch but matches neither "3" nor "0", so nothing changes.
        if (CalendarUtils.isToday(cal) || !CalendarUtils.isAfterNow(cal) || !TextUtils.equals(data.getPaySts(), "1")) {
            if (data.getPaySts().equals("3")) {  //已过期
                overdue(false);
            } else if (data.getPaySts().equals("0")) {  //未支付
                // For an unpaid record this opens the full pay panel and starts the countdown.
                // payMethodLL and payLL are recomputed further down, so their final state comes
                // from the later lines.
                payLayout.setVisibility(View.VISIBLE);
                payMethodLL.setVisibility(View.VISIBLE);
                payLL.setVisibility(View.VISIBLE);
                cancelRegistrationTv.setVisibility(View.VISIBLE);
                goPayTv.setVisibility(View.VISIBLE);
                layout_pay_time.setVisibility(View.GONE);
                mTimer.start();
            }
        } else {  //非当天的 且 已支付
            cancelRegistrationTv.setVisibility(View.VISIBLE);
        }

        // A cancelled registration overrides the pay time text set above.
        if (data.getRegSts().equals("9")) {
            payTime.setText("已取消");

        }

        tradeTv.setText(TextUtils.isEmpty(data.getOutTradeNo()) ? "-" : data.getOutTradeNo());
        payMethodTv.setText(data.getPayClsName());
        payMethodTv.setCompoundDrawablesWithIntrinsicBounds(getPayIcon(data.getPayCls()), 0, 0, 0);
        payOrderTv.setText(data.getTradeNo());
        createTime.setText(data.getCreateDate());
        returnTimeTv.setText(data.getReturnTime());

        payMetLL.setVisibility(TextUtils.isEmpty(data.getPayCls()) ? View.GONE : View.VISIBLE);
        // This overrides the VISIBLE set in the unpaid branch. The method picker shows only when
        // payCls is non-empty, paySts is "0" and regSts is not "8".
        payMethodLL.setVisibility(!TextUtils.isEmpty(data.getPayCls()) && data.getPaySts().equals("0") && !data.getRegSts().equals("8") ? View.VISIBLE : View.GONE);
        // Also overrides the unpaid branch: the paying row shows only once a tradeNo exists.
        payLL.setVisibility(TextUtils.isEmpty(data.getTradeNo()) ? View.GONE : View.VISIBLE);
        returnLL.setVisibility(TextUtils.isEmpty(data.getReturnTime()) ? View.GONE : View.VISIBLE);
        guahaofeiTv.setVisibility(data.getPrice() != null ? View.VISIBLE : View.GONE);

        // Any other payCls keeps the current choice. On a first load that is the WeChat default.
        if ("0".equals(data.getPayCls())) {       //payCls ： 支付类型：0支付宝，1微信
            payMethod = PAY_METHOD.alipay;
        } else if ("1".equals(data.getPayCls())) {

            payMethod = PAY_METHOD.wechat;
        }

        // Redraws the check marks so they match the method chosen above.
        setPayUI();
    }

    //payCls ： 支付类型：0支付宝，1微信
    private int getPayIcon(String payCls) {
        // Null or unknown codes return 0, which the compound-drawable setter treats as no icon.
        int iconId = 0;
        if (payCls != null) {
            switch (payCls) {
                case "0":
                    iconId = R.drawable.ic_detail_pay_zhifubao;
                    break;
                case "1":
                    iconId = R.drawable.ic_detail_pay_wechat;
                    break;
            }
        }
        return iconId;
    }

    /**
     * The third argument is the right-hand drawable, so the check mark appears at the right end of
     * each method button. Exactly one of the two buttons is checked.
     */
    private void setPayUI() {
        wechatBtn.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_pay_wechat,
                0,
                payMethod == PAY_METHOD.wechat
                        ? R.drawable.checkbox_pay_selected
                        : R.drawable.checkbox_pay_default,
                0);
        alipayBtn.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_pay_zhifubao,
                0,
                payMethod != PAY_METHOD.alipay
                        ? R.drawable.checkbox_pay_default
                        : R.drawable.checkbox_pay_selected,
                0);
    }

    // 微信支付
    @Click(R.id.btn_wechat)
    void wechatClick() {
        payMethod = PAY_METHOD.wechat;
        setPayUI();
    }

    // 支付宝支付
    @Click(R.id.btn_alipay)
    void alipayClick() {
        payMethod = PAY_METHOD.alipay;
        setPayUI();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot run on a destroyed fragment.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void checkFail() {
        mActivity.finish();
    }

    @Override
    public void onPutAliPaySuccess(AliPayModel aliPayModel) {
        // The dialog goes up before the SDK starts. payV2 runs off the main thread because it
        // waits for the Alipay flow to finish. Its return value is not used here; the outcome is
        // checked through the dialog's success button instead.
        canPay(aliPayModel.getOutTradeNo());
        // 在子线程中调起支付宝支付
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            alipay.payV2(aliPayModel.getOrderStr(), true);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onPutWxPaySuccess(WxPayModel wxPayModel) {
        canPay(wxPayModel.getOutTradeNo());
        String appid = wxPayModel.getAppid();
        String partnerid = wxPayModel.getPartnerid();
        String prepayid = wxPayModel.getPrepayid();
        String packages = wxPayModel.getPackages();
        String noncestr = wxPayModel.getNoncestr();
        String timestamp = wxPayModel.getTimestamp();
        String sign = wxPayModel.getSign();
        // The SDK handle is created and registered with the appid from the server. Then every
        // PayReq field is copied from the server's signed response, and the request is sent to the
        // WeChat app.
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
    public void confirmPaySuccess() {
        // The dialog cannot be dismissed and has one button, which leads to the registration list.
        // The success broadcast is sent as soon as the dialog is shown, not when the button is
        // pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.log_title));
        builder.setMessage(getString(R.string.choose_pay_success));
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            goNext();
        });
        builder.setCancelable(false);
        builder.show();
        Intent intent = new Intent("hczx.hospital.patient.app:ACTION_PAY_SUCCESS");  //支付成功广播
        mActivity.sendBroadcast(intent);
    }

    public void goNext() {
        // Opens the registration list and closes this page, so going back does not return to a
        // paid detail view.
        RegistrationListActivity_.intent(this).start();
        mActivity.finish();
    }

    @Override
    public void showDialog(int titleRes) {
        // titleRes is used as the message under a fixed title. Confirming opens the queue search
        // list and closes this page.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.sign_line_notice);
        builder.setMessage(titleRes);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.sign_line_confirm, (dialog, which) -> {
            dialog.dismiss();
            SearchLineListActivity_.intent(this).start();
            mActivity.finish();
        });
        builder.show();
    }

    //手动支付跳转
    @Override
    public void payQR(PayQRModel qrModel) {
        // Price and patient name are read back from the views, so they show what the last
        // regDetail set. regId and payId come from model, which must already be loaded.
        PayOtherActivity_.intent(mActivity)
                .tag("预约挂号")
                .type(payMethod == PAY_METHOD.alipay ? 0 : 1)
                .money(priceTv.getText().toString())
                .content("挂号费-" + this.cardNameTv.getText().toString())
                .regId(model.getRegId())
                .outTradeNo(qrModel.getOutTradeNo())
                .qrUrl(qrModel.getQrUrl())
                .payId(model.getPayId())
                .start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes to events, starts the presenter and then reloads the details. Coming back
        // from a payment app therefore refreshes the status.
        mPresenter.startReceiveDataEvent();    //广播
        mPresenter.start();
        mPresenter.regDetail(regId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume. The cancelled timer is started again only when the reload on resume
        // brings fresh remaining seconds for an unpaid record.
        mPresenter.stopReceiveDataEvent();  //广播
        mPresenter.stop();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void setPresenter(RegistrationInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onRequestFail() {

    }

    @Override
    public void setTextForRegistrationFee(String fee) {
        priceTv.setText(fee);
    }

    @Override
    public void finishPage() {   //取消挂号
        Toast.makeText(mActivity, "取消成功", Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }
}
