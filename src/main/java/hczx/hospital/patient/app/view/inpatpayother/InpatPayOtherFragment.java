/*
 * Shows a QR code that another person scans with Alipay or WeChat to pay an inpatient bill for the
 * card holder, then polls until the payment settles. Amount, card number, card name and starting
 * pay type come in as arguments, and the radio buttons switch the type. Each switch, refresh or
 * resume can ask the presenter for a QR code. The presenter answers through payQR, which draws the
 * code, keeps the order number, caches the URL for that type and starts status queries.
 * queryPayOther keeps querying while the status is "1" and leaves the screen on "0" or "2".
 */
package hczx.hospital.patient.app.view.inpatpayother;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.qrlibrary.qrcode.utils.QRCodeUtil;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;
import hczx.hospital.patient.app.util.Once;
import hczx.hospital.patient.app.util.ScreenShotUtils;
import hczx.hospital.patient.app.view.advancepayment.paymentdetails.AdvancePaymentDetailsActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

/**
 * 住院代缴
 */
@OptionsMenu(R.menu.menu_screenshot)
@EFragment(R.layout.fragment_pay_other)
public class InpatPayOtherFragment extends BaseFragment implements InpatPayOtherContract.View {
    /**
     * Values of type, matching the int passed in as the type argument: 0 selects Alipay, and any
     * other value takes the WeChat branch in every check below.
     */
    private static final int PAY_TYPE_ALIPAY = 0;
    private static final int PAY_TYPE_WXPAY = 1;


    /**
     * Set through setPresenter; onResume and every handler below call into it, so it has to be set
     * before the fragment resumes.
     */
    InpatPayOtherContract.Presenter mPresenter;

    @ViewById(R.id.rb_alipay)
    RadioButton alipayRb;
    @ViewById(R.id.rb_wechat)
    RadioButton wechatRb;
    @ViewById(R.id.iv_qrcode)
    ImageView qrcodeIv;
    @ViewById(R.id.tv_tips)
    TextView tipsTv;
    @ViewById(R.id.tv_money)
    TextView moneyTv;
    @ViewById(R.id.tv_content)
    TextView contentTv;
    /**
     * Fragment arguments that are also saved and restored on recreation; money is shown with a ¥
     * prefix and sent unchanged with each QR request.
     */
    @FragmentArg
    @InstanceState
    String money;
    @FragmentArg
    @InstanceState
    String cardNo;
    @FragmentArg
    @InstanceState
    String cardName;

    /**
     * Current pay type, changed by the radio listeners and read by refresh, payQR, status handling
     * and onResume to choose between Alipay and WeChat calls.
     */
    @FragmentArg
    @InstanceState
    int type;

    //订单号
    private String outTradeNo;

    /**
     * QR URLs cached per type by payQR, so re-checking a type that already has a code redraws it
     * without a request; they are not saved in instance state and are null again after recreation.
     */
    private String alipayQRUrl;
    private String wxpayQRUrl;

    @AfterViews
    void initViews() {
        moneyTv.setText("¥" + money);
        contentTv.setText("住院费-" + cardName);

        // The starting button is checked before the listeners are attached, so this sends no
        // request; the first QR request comes from onResume.
        if (type == PAY_TYPE_ALIPAY){
            alipayRb.setChecked(true);
            tipsTv.setText("请代付人用支付宝扫码付款");
        } else {
            wechatRb.setChecked(true);
            tipsTv.setText("请代付人用微信扫码付款");
        }

        alipayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only when the button becomes checked, not when it is unchecked.
                if (isChecked){
                    type = PAY_TYPE_ALIPAY;

                    // No cached URL means this type has no QR yet, so the presenter is asked and
                    // the reply arrives in payQR; outTradeNo is sent as it stands and is null
                    // before the first reply.
                    if (alipayQRUrl == null)
                        mPresenter.inpatientAlipayOther(money, cardNo, outTradeNo);
                    else
                        qrcodeIv.setImageBitmap(QRCodeUtil.CreateTwoDCode(alipayQRUrl));

                    tipsTv.setText("请代付人用支付宝扫码付款");
                }
            }
        });

        wechatRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    type = PAY_TYPE_WXPAY;

                    if (wxpayQRUrl == null)
                        mPresenter.inpatientWxpayOther(money, cardNo, outTradeNo);
                    else
                        qrcodeIv.setImageBitmap(QRCodeUtil.CreateTwoDCode(wxpayQRUrl));

                    tipsTv.setText("请代付人用微信扫码付款");
                }
            }
        });
    }

    @OptionsItem(R.id.action_screenshot)
    void screenshotClick(){
        // Without write-storage permission only the permission request is made and no screenshot
        // is taken; the screenshot happens on a later tap once permission is granted.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 54);
        } else {
            ScreenShotUtils.shotScreen(mActivity);

            // The dialog cannot be cancelled, so it closes only through the confirm button.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("提示");
            builder.setMessage("保存截图成功");
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.sign_line_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Click(R.id.tv_refresh)
    void refreshClick(){
        // Asks for a new QR for the current type even when a URL is cached; payQR then overwrites
        // that type's cache.
        if (type == PAY_TYPE_ALIPAY)
            mPresenter.inpatientAlipayOther(money, cardNo, outTradeNo);
        else
            mPresenter.inpatientWxpayOther(money, cardNo, outTradeNo);
    }

    @Override
    public void payQR(PayQRModel model) {
        // QR replies for both pay types come here; the value of type at arrival decides which
        // cache slot gets the URL.
        qrcodeIv.setImageBitmap(QRCodeUtil.CreateTwoDCode(model.getQrUrl()));
        // The order number is kept and sent with later QR requests and with every status query.
        outTradeNo = model.getOutTradeNo();

        if (type == PAY_TYPE_ALIPAY)
            alipayQRUrl = model.getQrUrl();
        else
            wxpayQRUrl = model.getQrUrl();

        // The first status query is started inside Once.host(this).run; after it, polling
        // continues from queryPayOther.
        Once.host(this).run("", new Runnable() {
            @Override
            public void run() {
                if (type == PAY_TYPE_ALIPAY)
                    mPresenter.queryAlipayOther(outTradeNo);
                else
                    mPresenter.queryWxpayOther(outTradeNo);
            }
        });
    }

    @Override
    public void queryPayOther(PayStatusModel model) {
        // Status "1" sends one more query for the same order, so polling is a chain of one request
        // per reply; any status other than "0", "1" or "2" sends nothing and the chain stops.
        switch (model.getStatus()) {
            case "1":
                if (type == PAY_TYPE_ALIPAY)
                    mPresenter.queryAlipayOther(outTradeNo);
                else
                    mPresenter.queryWxpayOther(outTradeNo);
                break;
            case "0":
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();

                // On success this opens the payment details screen with the card name and number,
                // then closes the current screen.
                AdvancePaymentDetailsActivity_.intent(mActivity).needBackToMainUser(true).cardNameTv(cardName).cardNoTv(cardNo).start();
                mActivity.finish();
                break;
            case "2":
                Toast.makeText(mActivity, "支付失败，请重新生成订单", Toast.LENGTH_SHORT).show();
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start has to run before the requests below, because the presenter gets its repository
        // there.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();

        // Every resume asks for a fresh QR for the current type, passing the order number if there
        // is one.
        if (type == PAY_TYPE_ALIPAY)
            mPresenter.inpatientAlipayOther(money, cardNo, outTradeNo);
        else
            mPresenter.inpatientWxpayOther(money, cardNo, outTradeNo);

        // Polling stops while paused, so it starts again here once an order exists.
        if (outTradeNo != null) {
            if (type == PAY_TYPE_ALIPAY)
                mPresenter.queryAlipayOther(outTradeNo);
            else
                mPresenter.queryWxpayOther(outTradeNo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with start and startReceiveDataEvent in onResume.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(InpatPayOtherContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
