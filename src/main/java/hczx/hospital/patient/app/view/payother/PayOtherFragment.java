/*
 * Shows the amount, the description and a QR code that another person scans to pay, with one radio
 * button per wallet. It polls the presenter for payment status and leaves the screen when payment
 * succeeds or fails. Switching wallets reuses a code cached for that wallet or asks the presenter
 * for one. payQR fills the cache and queryPayOther drives polling by issuing another query while a
 * payment is in progress. The presenter is started and polling begins in onResume and it is
 * stopped in onPause, so a fragment resumed before setPresenter is called would fail.
 */
package hczx.hospital.patient.app.view.payother;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.qrlibrary.qrcode.utils.QRCodeUtil;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;
import hczx.hospital.patient.app.util.ScreenShotUtils;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.mypaylist.MyPayListActivity_;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_pay_other)
@OptionsMenu(R.menu.menu_screenshot)
public class PayOtherFragment extends BaseFragment implements PayOtherContract.View {

    @ViewById(R.id.tv_money)
    TextView moneyTv;
    @ViewById(R.id.tv_content)
    TextView contentTv;
    @ViewById(R.id.rb_alipay)
    RadioButton alipayRb;
    @ViewById(R.id.rb_wechat)
    RadioButton wechatRb;
    @ViewById(R.id.iv_qrcode)
    ImageView qrcodeIv;
    @ViewById(R.id.tv_tips)
    TextView tipsTv;

    @InstanceState
    @FragmentArg
    String tag, cardNameTv, cardNoTv, regId, payId, outTradeNo, qrUrl, money, content;
    @InstanceState
    @FragmentArg
    int type;

    /**
     * Values of type, which are also the type values passed in through the fragment arguments.
     */
    private static final int PAY_TYPE_ALIPAY = 0, PAY_TYPE_WXPAY = 1;
    /**
     * Per-wallet cache of the last QR URL and trade number. A null URL means that wallet's code
     * must be fetched before it can be shown.
     */
    private String alipayQRUrl, wxpayQRUrl;
    private String alipayOutTradeNo, wxpayOutTradeNo;
    /**
     * The wallet whose QR request is outstanding. It is compared with type when a reply arrives,
     * so replies for a wallet the user has since left are ignored.
     */
    private int requestedType;
    PayOtherContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        moneyTv.setText(money);
        contentTv.setText(content);

        // The first code always comes from the launch arguments, whichever wallet it belongs to.
        qrcodeIv.setImageBitmap(QRCodeUtil.CreateTwoDCode(qrUrl));

        // Any type other than 0 is treated as the WeChat case, and the initial URL and trade
        // number are stored in that wallet's cache slot.
        if (type == PAY_TYPE_ALIPAY) {
            alipayRb.setChecked(true);
            alipayQRUrl = qrUrl;
            alipayOutTradeNo = outTradeNo;
            tipsTv.setText("请代付人用支付宝扫码付款");
        } else {
            wechatRb.setChecked(true);
            wxpayQRUrl = qrUrl;
            wxpayOutTradeNo = outTradeNo;
            tipsTv.setText("请代付人用微信扫码付款");
        }

        // Fires only for the button that becomes checked. With a cached code the swap happens
        // locally, and outTradeNo moves too, so polling follows the shown code.
        alipayRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                type = PAY_TYPE_ALIPAY;

                if (alipayQRUrl == null) {
                    //获取支付宝二维码
                    requestedType = PAY_TYPE_ALIPAY;
                    mPresenter.alipayQR(payId);
                } else {
                    qrcodeIv.setImageBitmap(QRCodeUtil.CreateTwoDCode(alipayQRUrl));
                    qrUrl = alipayQRUrl;
                    outTradeNo = alipayOutTradeNo;
                }
                tipsTv.setText("请代付人用支付宝扫码付款");
            }
        });

        wechatRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                type = PAY_TYPE_WXPAY;
                if (wxpayQRUrl == null) {
                    //获取微信二维码
                    requestedType = PAY_TYPE_WXPAY;
                    mPresenter.wxpayQR(payId);
                } else {
                    qrcodeIv.setImageBitmap(QRCodeUtil.CreateTwoDCode(wxpayQRUrl));
                    qrUrl = wxpayQRUrl;
                    outTradeNo = wxpayOutTradeNo;
                }
                tipsTv.setText("请代付人用微信扫码付款");
            }
        });

    }

    @OptionsItem(R.id.action_screenshot)
    void screenshotClick() {
        if (ContextCompat.checkSelfPermission(mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // You have not permission, request it.
            ActivityCompat.requestPermissions(mActivity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 54);
        } else {
            ScreenShotUtils.shotScreen(mActivity);
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("提示");
            builder.setMessage("保存截图成功");
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.sign_line_confirm, (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();
        }
    }

    @Click(R.id.tv_refresh)
    void refreshClick() {
        // Refresh always re-fetches, even when a cached code exists. The reply replaces that
        // wallet's cache.
        requestedType = type;
        if (type == PAY_TYPE_ALIPAY) {
            mPresenter.alipayQR(payId);
        } else {
            mPresenter.wxpayQR(payId);
        }
    }

    @Override
    public void payQR(PayQRModel payQRModel) {
        // Example: the user picks WeChat with no cached code, so requestedType and type are 1.
        // Before the reply arrives, the user switches to Alipay, which is cached, so type becomes
        // 0 and requestedType stays 1. The WeChat reply then arrives and is dropped, and the
        // WeChat cache stays null, so it is fetched again next time.
        if (requestedType != type) {
            return;
        }
        qrcodeIv.setImageBitmap(QRCodeUtil.CreateTwoDCode(payQRModel.getQrUrl()));
        qrUrl = payQRModel.getQrUrl();
        outTradeNo = payQRModel.getOutTradeNo();
        if (type == PAY_TYPE_ALIPAY) {
            alipayQRUrl = payQRModel.getQrUrl();
            alipayOutTradeNo = outTradeNo;
        } else {
            wxpayQRUrl = payQRModel.getQrUrl();
            wxpayOutTradeNo = outTradeNo;
        }
    }

    @Override
    public void queryPayOther(PayStatusModel payStatusModel) {
        // Only statuses "0", "1" and "2" are handled. Any other value leaves the screen as it is
        // and stops polling, because no new query is issued.
        switch (payStatusModel.getStatus()) {
            case "0":
                //支付成功
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                // A non-empty tag matching neither value shows the toast but neither navigates nor
                // finishes.
                if (!TextUtils.isEmpty(tag)) {
                    if (tag.equals("预约挂号")) {
                        //跳转到我的挂号
                        RegistrationListActivity_.intent(mActivity).needBackToMainUser(true)
                                .cardNameTv(cardNameTv).cardNoTv(cardNoTv)
                                .start();
                        mActivity.finish();
                    } else if (tag.equals("门诊缴费")) {
                        //跳转到我的缴费
                        MyPayListActivity_.intent(mActivity).needBackToMainUser(true)
                                .cardNameTv(cardNameTv).cardNoTv(cardNoTv)
                                .start();
                        mActivity.finish();
                    }
                } else {
                    // With no tag, the main screen opens on the Home tab. CLEAR_TOP removes
                    // activities above it in the task.
                    MainActivity_.intent(mActivity).selectTabIndex(MainActivity.HOME).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
                    mActivity.finish();
                }
                break;
            // Each in-progress reply immediately issues the next query for the current wallet's
            // trade number, so polling continues for as long as the presenter keeps replying.
            case "1":
                //支付中
                if (type == PAY_TYPE_ALIPAY) {
                    //支付宝轮询
                    mPresenter.queryAlipayOther(outTradeNo);
                } else {
                    //微信轮询
                    mPresenter.queryWxpayOther(outTradeNo);
                }
                break;
            case "2":
                //支付失败
                Toast.makeText(mActivity, "支付失败，请重新生成订单", Toast.LENGTH_SHORT).show();
                mActivity.finish();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Polling restarts on every resume with the trade number of the code currently shown.
        if (type == PAY_TYPE_ALIPAY) {
            //支付宝轮询
            mPresenter.queryAlipayOther(outTradeNo);
        } else {
            //微信轮询
            mPresenter.queryWxpayOther(outTradeNo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here pairs with the start in onResume, so queries and events stop while the
        // screen is paused.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(PayOtherContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
