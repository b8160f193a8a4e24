/*
 * Lets a patient pay an outpatient order in app through WeChat or Alipay, or hand it off to a
 * QR-code screen, with a presenter doing all server calls and calling back into the view methods
 * here. Each resume reloads the order through putOrder, which shows its number and total. The pay
 * button then runs checkPay → checkFinish → putOrderAliPay/putOrderWxPay →
 * aliPayFinish/wxPayFinish. Those callbacks show the PayDialog through canPay and launch the
 * payment SDK; the dialog's success button queries the status, which ends in putStatusSuccess.
 * State shared across these steps is payMethod, recOrdId (replaced by the server's id in putOrder)
 * and clientIp, which is gathered once in initViews.
 */
package hczx.hospital.patient.app.view.payorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.CheckModel;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.view.dialog.PayDialog;
import hczx.hospital.patient.app.view.mypaylist.MyPayListActivity_;
import hczx.hospital.patient.app.view.payother.PayOtherActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_payorder)
public class PayOrderFragment extends BaseFragment implements PayOrderContract.View {

    //选择二维码类型（支付宝/微信）
    private enum PAY_METHOD {wechat, alipay}

    //默认选择微信支付
    private PAY_METHOD payMethod = PAY_METHOD.wechat;

    @ViewById(R.id.tv_num)
    TextView numTv;

    @ViewById(R.id.total_tv)
    TextView totalTv;

    @ViewById(R.id.rv)
    RecyclerView rv;

    @ViewById(R.id.btn_alipay)
    TextView alipayBtn;

    @ViewById(R.id.btn_wechat)
    TextView wechatBtn;

    /**
     * Arrives as a fragment argument and survives recreation, but putOrder overwrites it with the
     * id the server returns, so later requests use the server's value.
     */
    @FragmentArg
    @InstanceState
    String recOrdId;

    /**
     * Only passed to the presenter's putOrder together with recOrdId and cardNo.
     */
    @FragmentArg
    @InstanceState
    String ids;
    @FragmentArg
    @InstanceState
    String cardName;
    /**
     * Sent with each order, QR and order-reload request.
     */
    @FragmentArg
    @InstanceState
    String cardNo;
    /**
     * Filled by getIp and sent only with the WeChat order request; stays null if no non-loopback
     * IPv4 address is found.
     */
    private String clientIp;

    /**
     * Created once in initViews and reused by every canPay call.
     */
    private PayDialog payDialog;

    /**
     * Runs after view injection; mPresenter must already be set through setPresenter, because its
     * adapter is attached here.
     */
    @AfterViews
    void initViews() {
        payDialog = new PayDialog();
        getIp();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mPresenter.getAdapter());

    }

    //确认支付
    @Click(R.id.tv_pay)
    void clickConfirm() {
        // The presenter answers through checkFinish, which places the order for the selected
        // method.
        mPresenter.checkPay(recOrdId);
    }

    //选择微信支付
    @Click(R.id.btn_wechat)
    void wechatClick() {
        payMethod = PAY_METHOD.wechat;//设为微信支付
        setPayUI();     //配置支付UI图标
    }

    //选择支付宝支付
    @Click(R.id.btn_alipay)
    void alipayClick() {
        payMethod = PAY_METHOD.alipay;
        setPayUI();
    }

    //选择其他方式缴费
    @Click(R.id.btn_other)
    void otherPay() {
        // The presenter answers through checkPayOther, which requests a QR code that payQR then
        // receives.
        mPresenter.checkPayOther(recOrdId);
    }

    @Click(R.id.btn_cancel_pay)
    void cancelPay(View v) {
        new AlertDialog.Builder(mActivity).setMessage("确定要取消缴费么？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The presenter's completion calls cancelPay(), which closes the screen.
                    mPresenter.cancelPay(recOrdId);
                }).show();
    }

    /**
     * Shows a non-cancelable dialog before the payment app opens (type 0 for Alipay, 1 for
     * WeChat). Its success button queries the status by outTradeNo, and the answer reaches
     * putStatusSuccess. Its error button reports to noticeErr, and the answer reaches getAction.
     */
    public void canPay(String outTradeNo) {
        payDialog.setType(payMethod == PAY_METHOD.alipay ? 0 : 1);
        payDialog.setOnSuccessClickListener(v -> {
            if (payMethod == PAY_METHOD.alipay) {//支付宝
                mPresenter.putAliPayQuery(outTradeNo, null);
            } else if (payMethod == PAY_METHOD.wechat) {
                mPresenter.queryWxPayState(null, outTradeNo);
            }

        });
        payDialog.setOnErrorClickListener(v -> {
            String payType = "1";
            mPresenter.noticeErr(payType);
        });
        payDialog.setCancelable(false);
        payDialog.show(getFragmentManager(), "");
    }

    @Override
    public void getAction(NoticePayErrModel data) {
        // Motion codes from the server: empty, "0" or "9" close the pay dialog; "1" opens the help
        // URL in a web view; "2" closes the whole screen. Any other non-empty value leaves the
        // dialog open.
        if (!TextUtils.isEmpty(data.getMotion())) {
            if (data.getMotion().equals("0")) {//结束支付
                payDialog.dismiss();
            } else if (data.getMotion().equals("1")) {//跳到指定的地址
                WebviewActivity_.intent(mActivity).title("帮助文档").url(data.getHelpUrl()).start();
            } else if (data.getMotion().equals("2")) {//关闭当前页面
                mActivity.finish();
            } else if (data.getMotion().equals("9")) {
                payDialog.dismiss();
            }
        } else {
            payDialog.dismiss();
        }
    }

    @Override
    public void putOrder(MyPayOrderModel data) {


        // "0" means the order is unchanged, so its number and total are shown at once. Otherwise
        // the server's memo is shown first, and the user either continues, which applies the same
        // fields, or leaves the screen.
        if (data.getRecChanged().equals("0")){
            recOrdId = data.getRecOrdId();
            totalTv.setText(getString(R.string.rmb) + " " + data.getRecOrdPrc());
            numTv.setText(data.getRecOrdNo());

            mPresenter.update();
        } else {
            new android.support.v7.app.AlertDialog.Builder(mActivity)
                    .setTitle("注意")
                    .setMessage(data.getRecChangeMemo())
                    .setPositiveButton("继续支付", (dialogInterface, which) -> {
                        recOrdId = data.getRecOrdId();
                        totalTv.setText(getString(R.string.rmb) + " " + data.getRecOrdPrc());
                        numTv.setText(data.getRecOrdNo());

                        mPresenter.update();
                    })
                    .setNegativeButton("取消支付", (dialogInterface, which) -> {
                        mActivity.finish();
                    })
                    .setCancelable(false).show();
        }
    }

    @Override
    public void checkPayOther(CheckModel checkModel) {
        // The checkModel content is not read; only the selected method decides which QR code is
        // requested.
        if (payMethod == PAY_METHOD.alipay) {//支付宝
            mPresenter.alipayQR(recOrdId, cardNo);
        } else if (payMethod == PAY_METHOD.wechat) {
            mPresenter.wxpayQR(recOrdId, cardNo);
        }
    }


    @Override
    public void payQR(PayQRModel model) {
        // "1" means the order changed on the server; the dialog offers only leaving. Otherwise
        // PayOtherActivity gets the QR URL, and its money is the displayed total text, including
        // the currency prefix putOrder added.
        if (model.getRecChanged().equals("1")){
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
            builder.setMessage(model.getRecChangeMemo())
                    .setNegativeButton("取消缴费", (dialogInterface, which) -> {
                        mActivity.finish();
                    })
                    .setCancelable(false).show();
        } else {
            PayOtherActivity_
                    .intent(mActivity)
                    .tag("门诊缴费")
                    .payId(recOrdId)
                    .qrUrl(model.getQrUrl())
                    .type(payMethod == PAY_METHOD.alipay ? 0 : 1)//1是微信,0是支付宝
                    .money(totalTv.getText().toString())
                    .content("门诊缴费")
                    .outTradeNo(model.getOutTradeNo())
                    .regId(recOrdId)
                    .start();
        }


    }

    //取消订单结束，关闭当前页面
    @Override
    public void cancelPay() {
        Toast.makeText(mActivity, "取消成功", Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the presenter, resubscribes to events and reloads the order, so
        // returning from the payment app or the QR screen shows fresh data. onPause undoes the
        // first two.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.putOrder(recOrdId, ids, cardNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();

    }

    @Override
    public void setPresenter(PayOrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Assigned by setPresenter; every callback here assumes it is non-null.
     */
    PayOrderContract.Presenter mPresenter;

    @Override
    public void confirmPaySuccess() {
        // Builds a non-cancelable dialog from item_pay whose message text is left as the layout
        // defines it. payList just closes the screen, and myPay opens the payment list and then
        // closes it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pay, null);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
        view.setMinimumWidth(300);
        builder.create();
        builder.setView(view);
        Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView message = (TextView) view.findViewById(R.id.message);
        //支付成功
        TextView payList = (TextView) view.findViewById(R.id.payList);
        TextView myPay = (TextView) view.findViewById(R.id.myPay);

        payList.setOnClickListener(v -> {
            mActivity.finish();
        });
        myPay.setOnClickListener(v -> {
            MyPayListActivity_.intent(mActivity).start();
            mActivity.finish();
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // The dialog is sized from the display, for example 1080×1920 gives 702×480 pixels after
        // the int cast.
        p.width = (int) (d.getWidth() * 0.65);
        p.height = (int) (d.getHeight() * 0.25);
        dialogWindow.setAttributes(p);

        //广播支付成功
        Intent intent = new Intent("hczx.hospital.patient.app:ACTION_PAY_SUCCESS");
        // Broadcast after the dialog is shown, so receivers of this action learn that a payment
        // succeeded.
        mActivity.sendBroadcast(intent);
    }

    @Override
    public void confirmPayFailed() {
        // Same layout and sizing as confirmPaySuccess, but the message is replaced with the
        // failure text and no broadcast is sent.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pay, null);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
        view.setMinimumWidth(300);
        builder.create();
        builder.setView(view);
        Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView message = (TextView) view.findViewById(R.id.message);
        //支付失败
        TextView payList = (TextView) view.findViewById(R.id.payList);
        TextView myPay = (TextView) view.findViewById(R.id.myPay);

        message.setText(getString(R.string.choose_pay_failed));
        //支付失败
        payList.setOnClickListener(v -> {
            mActivity.finish();
        });
        myPay.setOnClickListener(v -> {
            MyPayListActivity_.intent(mActivity).start();
            mActivity.finish();
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.65);
        p.height = (int) (d.getHeight() * 0.25);
        dialogWindow.setAttributes(p);
    }

    //    支付宝支付下单
    @Override
    public void aliPayFinish(AliPayModel aliPayModel) {
        // "1" means the order changed, and the only choice is leaving. Otherwise the status dialog
        // is shown before the Alipay SDK starts, so the user can confirm or report a failure when
        // returning.
        if (aliPayModel.getRecChanged().equals("1")){
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
            builder.setMessage(aliPayModel.getRecChangeMemo())
                    .setNegativeButton("取消缴费", (dialogInterface, which) -> {
                        mActivity.finish();
                    })
                    .setCancelable(false).show();
        } else {
            canPay(aliPayModel.getOutTradeNo());

            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(mActivity);
                alipay.payV2(aliPayModel.getOrderStr(), true);

            };

            // 在子线程中调起支付宝
            Thread payThread = new Thread(payRunnable);
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread rather
            // than the main thread. Its returned result is not read here; the status is queried
            // from the dialog's success button instead.
            payThread.start();
        }

    }

    @Override
    public void wxPayFinish(WxPayModel wxPayModel) {
        // After the same order-changed check, the request is filled entirely from the
        // server-signed fields of wxPayModel, and the app is registered with the server's appid
        // before sendReq hands over to WeChat.
        if (wxPayModel.getRecChanged().equals("1")){
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
            builder.setMessage(wxPayModel.getRecChangeMemo())
                    .setNegativeButton("取消缴费", (dialogInterface, which) -> {
                        mActivity.finish();
                    })
                    .setCancelable(false).show();
        } else {
            canPay(wxPayModel.getOutTradeNo());
            String appid = wxPayModel.getAppid();
            String partnerid = wxPayModel.getPartnerid();
            String prepayid = wxPayModel.getPrepayid();
            String packages = wxPayModel.getPackages();
            String noncestr = wxPayModel.getNoncestr();
            String timestamp = wxPayModel.getTimestamp();
            String sign = wxPayModel.getSign();


            api = WXAPIFactory.createWXAPI(mActivity, appid);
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

    }

    /**
     * Holds the WeChat API instance created in wxPayFinish; it is replaced on each WeChat payment.
     */
    IWXAPI api;

    @Override
    public void putStatusSuccess(WxPayResultModel result) {
        // "0" shows the failure dialog and "1" shows the success dialog. Any other status shows
        // nothing, leaving the pay dialog up.
        if (result.getPaySts().equals("0")) {//支付失败
            confirmPayFailed();
        } else if (result.getPaySts().equals("1")) {//支付成功
            confirmPaySuccess();
        }
    }

    //    ipv4
    public void getIp() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue;// skip ipv6
                    }
                    String ip = ia.getHostAddress();
                    if (!"127.0.0.1".equals(ip)) {
                        clientIp = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            // On failure clientIp keeps its previous value, which is null on the first call.
            e.printStackTrace();
        }
    }

    /**
     * The checkModel content is not read. Only the WeChat order gets clientIp.
     */
    @Override
    public void checkFinish(CheckModel checkModel) {
        if (payMethod == PAY_METHOD.alipay) {//支付宝
            mPresenter.putOrderAliPay(recOrdId, cardNo);
        } else if (payMethod == PAY_METHOD.wechat) {
            mPresenter.putOrderWxPay(recOrdId,clientIp, cardNo);
        }
    }

    /**
     * Left drawable is the method icon and right drawable is the checkbox, with 0 meaning none.
     * The selected method gets the selected checkbox and the other gets the default one.
     */
    private void setPayUI() {
        wechatBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_wechat, 0,
                payMethod == PAY_METHOD.wechat ? R.drawable.checkbox_pay_selected : R.drawable.checkbox_pay_default, 0);
        alipayBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_zhifubao, 0,
                payMethod == PAY_METHOD.alipay ? R.drawable.checkbox_pay_selected : R.drawable.checkbox_pay_default, 0);
    }
}
