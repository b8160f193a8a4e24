/*
 * Bridges the print page's JavaScript to the Alipay and WeChat SDKs. initViews installs PayBridge
 * before the base class loads url. A bridge call records the method in payMethod and asks the
 * presenter for an order, and the answer comes back in AliPayPrint or onPutWxPaySuccess. Both open
 * the same pay dialog before handing off to the SDK. The dialog's buttons lead to
 * confirmPaySuccess or getAction.
 */
package hczx.hospital.patient.app.view.print;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.view.dialog.PayDialog;
import hczx.hospital.patient.app.view.web.WebFragment;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.androidannotations.annotations.EFragment;

/**
 * Medical-record printing: the hospital's print page (url) in a WebView, where the user picks the
 * records to print. The page pays for the order through the object it finds as
 * window.android (see {@link #JS_NAME}): android.aliPay(medId, money) or android.wxPay(medId,
 * money). The order then goes through Alipay or WeChat, the user confirms in the pay dialog, the
 * payment is checked with the server, and the page is loaded again to show the paid order.
 */
@EFragment(R.layout.fragment_web)
public class PrintFragment extends WebFragment implements PrintContract.View {

    /**
     * Name of the pay object in the page's JavaScript.
     */
    public static final String JS_NAME = "android";

    /**
     * Pay type sent with a payment problem report (0 registration, 1 outpatient, 2 inpatient).
     */
    private static final String PAY_TYPE_PRINT = "3";

    /**
     * Which SDK the current order uses; it decides the dialog type and which server query "paid"
     * sends.
     */
    private enum PAY_METHOD {wechat, alipay}

    /**
     * Set by the bridge before each order request and read again when the dialog's button is
     * clicked, so the latest choice wins.
     */
    private PAY_METHOD payMethod = PAY_METHOD.wechat;

    PrintContract.Presenter mPresenter;

    private PayDialog payDialog;

    /**
     * Null when getIp finds no IPv4 address other than loopback; in that case the WeChat order is
     * sent with null.
     */
    private String clientIp;

    /**
     * The pay object is in place before the page loads.
     */
    @Override
    protected void initViews() {
        // Created once and reused for every payment; canPay replaces its listeners each time.
        payDialog = new PayDialog();
        // Filled before the page can call wxPay, which reads it.
        getIp();
        webview.addJavascriptInterface(new PayBridge(), JS_NAME);
        super.initViews();
    }

    /**
     * What the print page calls. The WebView calls these on its own thread, so the work goes to
     * the main thread.
     */
    public class PayBridge {

        @JavascriptInterface
        public void aliPay(String medId, String money) {
            webview.post(() -> {
                payMethod = PAY_METHOD.alipay;
                // payMethod is set before the request because canPay reads it once the order comes
                // back.
                mPresenter.AliPayPrint(medId, money);
            });
        }

        @JavascriptInterface
        public void wxPay(String medId, String money) {
            webview.post(() -> {
                payMethod = PAY_METHOD.wechat;
                mPresenter.WXPayPrint(medId, money, clientIp);
            });
        }
    }

    /**
     * Steps back in the page history first and closes the screen when there is none.
     */
    public void back() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void AliPayPrint(AliPayModel data) {
        // The dialog is up before Alipay opens, so the user finds it on return.
        canPay(data.getOutTradeNo());
        // payV2 blocks until the user leaves Alipay, so it runs off the main thread. Its result is
        // not read: the dialog's button asks the server.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            alipay.payV2(data.getOrderStr(), true);
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void onPutWxPaySuccess(WxPayModel body) {
        canPay(body.getOutTradeNo());
        // The same appid is used to create the API object, to register it and in the request
        // itself.
        String appid = body.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appid);
        api.registerApp(appid);
        // Every field is copied unchanged from the server's order.
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = body.getPartnerid();
        req.prepayId = body.getPrepayid();
        req.nonceStr = body.getNoncestr();
        req.timeStamp = body.getTimestamp();
        req.packageValue = body.getPackages();
        req.sign = body.getSign();
        // Only hands the request to WeChat. The result is not read here; the dialog's "paid"
        // button checks it with the server.
        api.sendReq(req);
    }

    /**
     * The blocking pay dialog: "paid" asks the server for the order's state, "problem" reports it
     * and the answer arrives in getAction.
     */
    private void canPay(String outTradeNo) {
        // Dialog type 0 is Alipay and 1 is WeChat.
        payDialog.setType(payMethod == PAY_METHOD.alipay ? 0 : 1);
        // The listener captures this order's number, and each canPay call replaces it, so it
        // always queries the newest order.
        payDialog.setOnSuccessClickListener(v -> {
            if (payMethod == PAY_METHOD.alipay) {
                // Alipay takes the order number as the first argument and WeChat as the second;
                // the other argument is null.
                mPresenter.putAliPayQuery(outTradeNo, null);
            } else {
                mPresenter.queryWxPayState(null, outTradeNo);
            }
        });
        payDialog.setOnErrorClickListener(v -> mPresenter.noticeErr(PAY_TYPE_PRINT));
        // Not cancelable, so the dialog only closes through getAction's dismiss or when the screen
        // closes.
        payDialog.setCancelable(false);
        payDialog.show(getFragmentManager(), "");
    }

    @Override
    public void confirmPaySuccess(ResultModel data) {
        // After the confirm button the print page is loaded again and shows the paid order.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(TextUtils.isEmpty(data.getMessage()) ? "支付成功!" : data.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.sign_line_confirm, (dialog, which) -> webview.reload())
                .show();
    }

    @Override
    public void getAction(NoticePayErrModel data) {
        // Motion "0" and "9" close the dialog, "1" opens the help page, "2" closes the screen; an
        // empty motion closes the dialog and any other value leaves it open.
        if (!TextUtils.isEmpty(data.getMotion())) {
            if (data.getMotion().equals("0")) {
                payDialog.dismiss();
            } else if (data.getMotion().equals("1")) {
                // The help page address comes from the server's answer.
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
    public void onResume() {
        super.onResume();
        // No request is made here: orders start only when the page calls the bridge.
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
    public void setPresenter(PrintContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The device's IPv4 address (not loopback), sent with a WeChat order.
     */
    private void getIp() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue;
                    }
                    String ip = ia.getHostAddress();
                    if (!"127.0.0.1".equals(ip)) {
                        clientIp = ip;
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            // On failure clientIp keeps its previous value, null on the first call.
            e.printStackTrace();
        }
    }
}
