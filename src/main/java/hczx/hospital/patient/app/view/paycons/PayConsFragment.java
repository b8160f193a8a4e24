/*
 * Shows a consultation's doctor and price, lets the user pick Alipay or WeChat, and drives payment
 * through the presenter. The presenter answers a payment request through aliPayFinish or
 * wxPayFinish. Alipay runs its SDK on a worker thread and hands the result to mHanders, which asks
 * for a server-side order query. WeChat hands off to the WeChat app, and the order is checked
 * again in onResume using wxOutTradeNo. The flage value picks timeOutModel ("1") or doctorModel
 * ("2") as the data source, and the presenter is started in onResume and stopped in onPause.
 */
package hczx.hospital.patient.app.view.paycons;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.im.ChattingFragment;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.fragment_pay_cons)
public class PayConsFragment extends BaseFragment implements PayConsContract.View {

    @ViewById(R.id.cons_doc_name)
    TextView mDocName;

    @ViewById(R.id.cons_doc_level)
    TextView mDocLevel;

    @ViewById(R.id.cons_doc_office)
    TextView mDocOffice;

    @ViewById(R.id.cons_doc_price)
    TextView mDocPrice;

    @ViewById(R.id.cons_prices)
    TextView mPrices;

    @ViewById(R.id.cons_big_price)
    TextView mBigPrice;

    @ViewById(R.id.pay_aliPay)
    CheckBox aliPayCb;

    @ViewById(R.id.pay_weChat)
    CheckBox weChatCb;

    /**
     * Sends a payment request for the checked method, using the id and price of the model chosen
     * by flage. With a flag other than "1" or "2", or neither box checked, nothing is sent. The
     * WeChat path also passes the clientIp found by getIp, which may still be null.
     */
    @Click(R.id.confirm_btn)
    public void mBtn() {
        if (aliPayCb.isChecked()) {
            if (flage.equals("1")) {
                mPresenter.putConsAliPay(timeOutModel.getId(), timeOutModel.getConPrice());
            } else if (flage.equals("2")) {
                mPresenter.putConsAliPay(doctorModel.getId(), doctorModel.getConPrice());
            }
        } else if (weChatCb.isChecked()) {
            if (flage.equals("1")) {
                mPresenter.putConsWxPay(timeOutModel.getId(), timeOutModel.getConPrice(), clientIp);
            } else if (flage.equals("2")) {
                mPresenter.putConsWxPay(doctorModel.getId(), doctorModel.getConPrice(), clientIp);
            }
        }
    }

    @FragmentArg
    @InstanceState
    DoctorModel doctorModel;

    @FragmentArg
    @InstanceState
    TimeOutModel timeOutModel;

    @FragmentArg
    @InstanceState
    String flage; // 1:使用timeOutModel 2:使用doctorModel

    PayConsContract.Presenter mPresenter;
    /**
     * The first non-loopback IPv4 address kept by getIp. It stays null if none is found or listing
     * the interfaces fails.
     */
    private String clientIp = null;
    /**
     * Set in aliPayFinish and read by mHanders, which pairs it with the trade number returned by
     * the SDK.
     */
    private String outTradeNo;// 支付宝商户订单号
    /**
     * Kept for the status query in onResume. It is part of the saved instance state.
     */
    @InstanceState
    String wxOutTradeNo;// 微信商户订单号

    /**
     * Message code that tags Alipay results; mHanders acts on this value only.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The doctor's login name from whichever model is active. resultDialog opens the chat only
     * when it is non-empty.
     */
    private String loginName; // 跳转聊天用

    /**
     * Runs once the views are bound. It looks up the client address and links the two checkboxes
     * so that checking one unchecks the other, and unchecking one checks the other. setChecked
     * notifies listeners only when the state changes, so the pair settles after one hop:
     * unchecking Alipay checks WeChat, whose listener sets Alipay to false, which it already is.
     */
    @AfterViews
    void initViews() {
        getIp();
        aliPayCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (aliPayCb.isChecked()) {
                weChatCb.setChecked(false);
            } else {
                weChatCb.setChecked(true);
            }
        });
        weChatCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (weChatCb.isChecked()) {
                aliPayCb.setChecked(false);
            } else {
                aliPayCb.setChecked(true);
            }
        });
    }

    /**
     * Starts the presenter and refills the doctor views each time the fragment comes to the front,
     * including on return from the WeChat app.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        if (flage.equals("1")) {
            if (!TextUtils.isEmpty(timeOutModel.getLoginName())) {
                loginName = timeOutModel.getLoginName();
            }
            if (!TextUtils.isEmpty(timeOutModel.getName())) {
                mDocName.setText(timeOutModel.getName());
            }
            if (!TextUtils.isEmpty(timeOutModel.getLevel())) {
                mDocLevel.setText(timeOutModel.getLevel());
            }
            if (!TextUtils.isEmpty(timeOutModel.getOfficeName())) {
                mDocOffice.setText(timeOutModel.getOfficeName());
            }
            // The price text is the price_tv2 string followed by the raw conPrice, for example
            // that prefix then "50", and it is shown in all three price views. An empty field
            // leaves the layout's own text in place.
            if (!TextUtils.isEmpty(timeOutModel.getConPrice())) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(getString(R.string.price_tv2));
                buffer.append(timeOutModel.getConPrice());
                mDocPrice.setText(buffer);
                mPrices.setText(buffer);
                mBigPrice.setText(buffer);
            }
        } else if (flage.equals("2")) {
            if (!TextUtils.isEmpty(doctorModel.getLoginName())) {
                loginName = doctorModel.getLoginName();
            }
            if (!TextUtils.isEmpty(doctorModel.getName())) {
                mDocName.setText(doctorModel.getName());
            }
            if (!TextUtils.isEmpty(doctorModel.getLevel())) {
                mDocLevel.setText(doctorModel.getLevel());
            }
            if (!TextUtils.isEmpty(doctorModel.getOfficeName())) {
                mDocOffice.setText(doctorModel.getOfficeName());
            }
            if (!TextUtils.isEmpty(doctorModel.getConPrice())) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(getString(R.string.price_tv2));
                buffer.append(doctorModel.getConPrice());
                mDocPrice.setText(buffer);
                mPrices.setText(buffer);
                mBigPrice.setText(buffer);
            }
        }
        // A non-empty stored code triggers a status query for the WeChat trade number held in
        // wxOutTradeNo. The code is then overwritten with null.
        if (!PrefUtils.loadCode(mActivity).isEmpty()) {
            mPresenter.putPayState(wxOutTradeNo);
            PrefUtils.saveCode(mActivity, null);
        }
    }

    /**
     * Mirrors onResume: event reception and the presenter stop each time the fragment leaves the
     * front.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(PayConsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 支付宝支付
     *
     * @param aliPayModel
     */
    @Override
    public void aliPayFinish(AliPayModel aliPayModel) {
        // Kept so the later query from mHanders can send both the merchant order number and the
        // SDK's trade number.
        outTradeNo = aliPayModel.getOutTradeNo();
        // payV2 runs on its own thread, as the existing note requires. Its result map is posted to
        // mHanders, whose handleMessage runs on the thread that created the fragment.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(aliPayModel.getOrderStr(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHanders.sendMessage(msg);
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param wxPayModel
     */
    @Override
    public void wxPayFinish(WxPayModel wxPayModel) {
        // Stored for the status query that onResume sends after the user returns from WeChat.
        wxOutTradeNo = wxPayModel.getOutTradeNo();
        String appid = wxPayModel.getAppid();
        String partnerid = wxPayModel.getPartnerid();
        String prepayid = wxPayModel.getPrepayid();
        String packages = wxPayModel.getPackages();
        String noncestr = wxPayModel.getNoncestr();
        String timestamp = wxPayModel.getTimestamp();
        String sign = wxPayModel.getSign();
        // Registers the server-supplied app id and builds a PayReq field by field from the
        // server's values, with packages filling packageValue. sendReq hands the request to the
        // WeChat app, and no result comes back through this method.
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

    /**
     * 支付成功
     */
    @Override
    public void confirmPaySuccess() {
        // Result code "1" selects the success message in resultDialog. This local shadows the
        // flage field, which picks the data model instead.
        String flage = "1";
        resultDialog(flage);
    }

    /**
     * 支付失败
     */
    @Override
    public void confirmPayFailed() {
        // Code "2" selects the failure message.
        String flage = "2";
        resultDialog(flage);
    }

    /**
     * 微信订单查询成功
     */
    @Override
    public void putStatusSuccess(WxPayResultModel result) {
        // A null result shows nothing. paySts "1" maps to the success dialog and "0" to the
        // failure dialog; any other value shows nothing.
        if (result != null) {
            if (result.getPaySts().equals("0")) {
                String flage = "2";
                resultDialog(flage);
            } else if (result.getPaySts().equals("1")) {
                String flage = "1";
                resultDialog(flage);
            }
        }
    }

    /**
     * 微信订单查询失败
     */
    @Override
    public void putStatusFailed(WxPayResultModel result) {
        // Every failed query is reported as a failed payment, whatever result holds.
        String flage = "2";
        resultDialog(flage);
    }

    /**
     * 获取本机非回环的IPv4地址
     */
    public void getIp() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // Walks every interface and address, skipping IPv6 and 127.0.0.1. The break leaves
            // only the inner loop, so each later interface with a qualifying address overwrites
            // clientIp. The value kept is the first such IPv4 address of the last interface that
            // has one.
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
            // On failure clientIp keeps its earlier value, which is null on first use.
            e.printStackTrace();
        }
    }

    /**
     * 弹出框，显示支付结果
     *
     * @param flage
     */
    public void resultDialog(String flage) {
        // Code "1" shows the success message; its confirm button opens the chat with loginName and
        // finishes the host activity. Code "2" shows the failure message with a plain dismiss
        // button. Any other code gives a dialog with only the title.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.log_title));
        if (flage.equals("1")) {
            builder.setMessage(getString(R.string.pay_success));
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                if (!TextUtils.isEmpty(loginName)) {
                    Intent intent = new Intent(mActivity, ChattingFragment.class);
                    intent.putExtra("targetId", loginName);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
            });
        }
        if (flage.equals("2")) {
            builder.setMessage(getString(R.string.choose_pay_failed));
            builder.setPositiveButton(getString(R.string.confirm),
                    (dialog, which) -> dialog.dismiss());
        }
        // The dialog cannot be cancelled, so the user must press the button to leave it.
        builder.setCancelable(false);
        builder.show();
        // The pay-success action broadcast is sent on every call, whichever message the dialog
        // shows.
        Intent intent = new Intent("hczx.hospital.patient.app:ACTION_PAY_SUCCESS");
        mActivity.sendBroadcast(intent);
    }

    /**
     * 处理支付宝支付结果
     */
    @SuppressLint("HandlerLeak")
    Handler mHanders = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles SDK_PAY_FLAG by reading the SDK map's "result" entry as JSON and taking
            // alipay_trade_app_pay_response.trade_no. It then asks the presenter to query that
            // order together with outTradeNo. An empty result, a missing key or bad JSON ends here
            // with no query.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    if (msg.obj != null) {
                        @SuppressWarnings("unchecked")
                        Map<String, String> payResult = (Map<String, String>) msg.obj;
                        String resultInfo = payResult.get("result");
                        if (!TextUtils.isEmpty(resultInfo)) {
                            try {
                                JSONObject jsonObject = new JSONObject(resultInfo);
                                JSONObject payObject =
                                        jsonObject.getJSONObject("alipay_trade_app_pay_response");
                                String tradeNo = payObject.getString("trade_no");
                                if (!TextUtils.isEmpty(tradeNo)) {
                                    mPresenter.putAliPayQuery(outTradeNo, tradeNo);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
