/*
 * Drives the inpatient advance-payment screen: it loads the patient's medical cards, submits a
 * deposit request, then starts an Alipay or WeChat payment and confirms its result. Each request
 * is handed to a repository with this presenter as target, and the answer comes back to the method
 * tagged with the matching API event, which forwards it to the view. A non-stub deposit response
 * stores the payment record that later pay calls read. ifAliPay carries the chosen channel across
 * the register check, so startAliPay or startWeChatPay must follow a non-stub payInhos success.
 */
package hczx.hospital.patient.app.view.advancepayment;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.tencent.mm.sdk.modelbase.BaseResp;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.PayInhosModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticePayTypeModel;
import hczx.hospital.patient.app.data.models.request.RequestPayInhosModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 住院预交金界面 Presenter
 */
public class AdvancePaymentPresenterImpl extends BasePresenterClass implements AdvancePaymentContract.Presenter {

    private MemberDataRepository mRepository;
    private ExamDataRepository mExamDataRepository;
    /**
     * Set only by a non-stub payInhos response; startAliPay, startWeChatPay and
     * onCheckRegisterSuccess read its payment id, so they need it set first.
     */
    private PayInhosModel mPayInhosModel;
    /**
     * Filled by getIp during start and sent with deposit and WeChat pay requests; stays null when
     * no non-loopback IPv4 address is found.
     */
    private String clientIp;

    /**
     * The chosen channel, written just before checkRegisterPay and read when that check succeeds
     * to pick Alipay or WeChat.
     */
    private boolean ifAliPay = true;
    AdvancePaymentContract.View mView;

    /**
     * Fails at once on a null view, then registers itself with the view so the view can call back.
     */
    AdvancePaymentPresenterImpl(@NonNull AdvancePaymentContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Repositories are fetched only while mRepository is null, so every request method needs
        // start to have run first.
        getIp();
        if (mRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_((mView.getContext()));
        }
    }

    @Override
    public void stop() {
        super.stop();
    }

    public void getIp() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            InetAddress ia;
            // The break leaves only the inner loop, so scanning goes on through later interfaces
            // and the last one holding a non-loopback IPv4 address wins; with one interface
            // holding only loopback and a second holding one IPv4 address, that second address is
            // kept.
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue;// skip ipv6
                    }
                    String ip = ia.getHostAddress();
                    // 过滤掉127.0.0.1
                    if (!"127.0.0.1".equals(ip)) {
                        clientIp = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            // On failure clientIp keeps its previous value, which is null on a first run.
            e.printStackTrace();
        }
    }

    @Override
    public void myMedCards(String type) {
        mRepository.myMedCards(this, type);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_MED_CARD)
    public void myMedCards(MyMedCardModel data) {
        mView.setCardDataUI(data);
        mView.getMedCardData(data);
    }

    // 住院预交
    @Override
    public void payInhos(String cardNo, String money, String trtCls, String inpatientNo) {
        // 传递clientIp
        mRepository.payInhos(this, new RequestPayInhosModel(cardNo, money, trtCls, clientIp, inpatientNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PAY_INHOS)
    public void payInhos(ResultModel<PayInhosModel> data) {
        // A stub response sends the user straight to the details screen and leaves mPayInhosModel
        // unchanged; either way, any Alipay or WeChat payload in the body is still passed to the
        // view.
        if (data.getStub()) {
            mView.AdvancePaymentDetailsActivityIntent();
        } else {
            mPayInhosModel = data.getBody();     //用于后续发起支付
        }

        if (data.getBody().getAlipay() != null) {
            mView.onPutAliPaySuccess(data.getBody().getAlipay());
        }

        if (data.getBody().getWxpay() != null) {
            mView.onPutWxPaySuccess(data.getBody().getWxpay());
        }

    }

    /**
     * 返回 E1020 时跳转到信息添加页面
     */
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_PAY_INHOS)
    public void payInhosFailed(ResultModel data) {
        // E1020 opens the information-add screen; other failure codes are dropped here.
        if (data.getCode().equals("E1020")) {
            InformationAddActivity_.intent(mView.getContext()).start();
        }
    }

    @Override    //放弃支付、支付失败、取消支付---状态
    public void putPayState(PayInhosModel payInhosModel, String payType) {
        // Uses the payment id of the model passed in, not the stored mPayInhosModel.
        mExamDataRepository.putPayState(this, payInhosModel.getPayId(), payType);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_STATE_PAY)
    public void onStatusSuccess(WxPayResultModel result, ResultModel data) {
        mView.putStatusSuccess(result, data);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY)
    public void onPutAliPaySuccess(ResultModel<AliPayModel> data) {
        // A stub result means payment already went through, so the view confirms instead of
        // launching Alipay.
        if (data.getStub()) {
            mView.confirmPaySuccess(data);
        } else {
            mView.onPutAliPaySuccess(data.getBody());
        }
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY)
    public void onPutWxPaySuccess(ResultModel<WxPayModel> data) {
        if (data.getStub()) {
            mView.confirmPaySuccess(data);    //走到就是已经支付成功的
        } else {
            mView.onPutWxPaySuccess(data.getBody());
        }
    }

    @Override
    public void putAliPayQuery(String outTradeNo, String tradeNo) {
        mExamDataRepository.putAliPayQuery(this, new RequestPayQueryModel(outTradeNo, tradeNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPaySuccess(ResultModel data) {
        mView.confirmPaySuccess(data);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPayFail(ResultModel data) {
    }

    @Override
    public void queryWxPayState(String transaction, String outTradeNo) {
        // Arguments go into the request as (outTradeNo, transaction), the same order
        // putAliPayQuery uses.
        mRepository.queryWxPayState(this, new RequestPayQueryModel(outTradeNo, transaction));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_STATE)
    public void queryWxPayState(ResultModel data) {
        mView.confirmPaySuccess(data);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_WX_PAY_STATE)
    public void queryWxPayStateFailed(ResultModel data) {
    }

    /**
     * 微信支付成功回调
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_SUCCESS)
    public void wxPaySuccess(BaseResp resp) {
        mView.wxPaySuccess(resp);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CHECK_REGISTER_PAY)
    public void onCheckRegisterSuccess(Object[] obj, ResultModel data) {
        // Runs after checkRegisterPay succeeds; ifAliPay, set by the start method that issued the
        // check, picks the channel, and the WeChat call also sends clientIp.
        if (ifAliPay) {
            mExamDataRepository.putAliPay(this, mPayInhosModel.getPayId(), "");
        } else {
            mExamDataRepository.putWxPay(this, mPayInhosModel.getPayId(), clientIp, "");   // 微信支付---调用
        }
    }
    //发起支付宝支付，先检查支付状态
    @Override
    public void startAliPay() {
        ifAliPay = true;
        mExamDataRepository.checkRegisterPay(this, mPayInhosModel.getPayId());
    }


    @Override
    public void startWeChatPay() {
        ifAliPay = false;
        mExamDataRepository.checkRegisterPay(this, mPayInhosModel.getPayId());
    }
    //错误处理
    @Override
    public void noticeErr(String payType) {
        // The view gets the server's notice for this pay type through getAction.
        mRepository.noticeErr(this, new RequestNoticePayTypeModel(payType));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_ERR)
    public void noticeErr(NoticePayErrModel data) {
        mView.getAction(data);
    }


}
