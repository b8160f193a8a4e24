/*
 * Presenter for the registration detail screen: each request method passes itself and a request
 * model to a member or exam repository, and the handlers annotated with @OnApiSuccess or
 * @OnApiFailed receive the outcome for their event type and forward it to the view. Payment runs
 * in steps: startAliPay or startWeChatPay records the channel and checks the registration, the
 * check's success handler requests the matching pay order, and the order or a later status query
 * ends in confirmPaySuccess. start() must run first, since it fills the repositories and the
 * client IP.
 */
package hczx.hospital.patient.app.view.registrationinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.QueueConfirmModel;
import hczx.hospital.patient.app.data.models.RegDetailMapModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticePayTypeModel;
import hczx.hospital.patient.app.data.models.request.RequestPayIdModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class RegistrationInfoPresenterImpl extends BasePresenterClass implements
        RegistrationInfoContract.Presenter {

    /**
     * Fixed at construction; the constructor also gives the view this presenter through
     * setPresenter.
     */
    @NonNull
    private RegistrationInfoContract.View mView;

    private MemberDataRepository mRepository;
    private ExamDataRepository mExamDataRepository;
    private String clientIp;
    /**
     * Records the channel chosen by the last startAliPay or startWeChatPay call; it is read only
     * when the pay check answers, so a later start call before that answer changes which order is
     * requested.
     */
    private boolean ifAliPay = true;

    /**
     * Constructor of {@link RegistrationInfoPresenterImpl}
     *
     * @param view A View in which visually presents the data from DataRepository  and interacts with the Presenter
     */
    RegistrationInfoPresenterImpl(@NonNull RegistrationInfoContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        getIp();
        // Repositories are fetched once and kept across later start calls; request methods called
        // before the first start would find them null.
        if (mExamDataRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void startQueue(String regId) {
        mExamDataRepository.startQueue(this, new RequestQueueConfirmModel(regId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_QUEUE_CONFIRM)
    public void onConfirmQueueSuccess(QueueConfirmModel queueConfirmModel) {
        mView.showDialog(R.string.sign_line_line_success_text);
    }

    @Override
    public void regDetail(String regId) {
        mRepository.regDetail(this, regId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REG_DETAIL)
    public void onGetSingleRegisterInfoSuccess(RegDetailMapModel data) {
        mView.regDetail(data.getReg());
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_REG_DETAIL)
    public void onGetSingleRegisterInfoFailed() {
    }

    @Override
    public void cancelRegistration(String payId) {
        mExamDataRepository.putRegistrationCancel(this, new RequestRegisterCancelModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REGISTRATION_CANCEL)
    public void onCancelRegisterSuccess(Object data) {
        mView.finishPage();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_REGISTRATION_CANCEL)
    public void onCancelRegisterFail() {
        mView.onRequestFail();
    }

    @Override
    public void startAliPay(String payId) {
        ifAliPay = true;
        mExamDataRepository.checkRegisterPay(this, payId);
    }

    @Override
    public void startWeChatPay(String payId) {
        ifAliPay = false;
        mExamDataRepository.checkRegisterPay(this, payId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CHECK_REGISTER_PAY)
    public void onCheckRegisterSuccess(Object[] obj, ResultModel data) {
        // The payment id is taken from the first element of obj, not from a field, then sent with
        // an empty trailing argument.
        String payId = obj[0].toString();
        if (ifAliPay) {
            mExamDataRepository.putAliPay(this, payId, "");
        } else {
            // clientIp is whatever getIp found during start; it stays null if no address
            // qualified.
            mExamDataRepository.putWxPay(this, payId, clientIp, "");
        }

    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY)
    public void onPutAliPaySuccess(ResultModel<AliPayModel> data) {
        // When getStub() is true the body is not handed to the view and payment is reported as
        // confirmed straight away.
        if (data.getStub()) {
            mView.confirmPaySuccess();
            return;
        }
        mView.onPutAliPaySuccess(data.getBody());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY)
    public void onPutWxPaySuccess(ResultModel<WxPayModel> data) {
        if (data.getStub()) {
            mView.confirmPaySuccess();
            return;
        }
        mView.onPutWxPaySuccess(data.getBody());
    }

    @Override
    public void putAliPayQuery(String outTradeNo, String tradeNo) {
        // The request model takes the out trade number first, then the trade number.
        mExamDataRepository.putAliPayQuery(this, new RequestPayQueryModel(outTradeNo, tradeNo));
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_CHECK_REGISTER_PAY)
    public void onCheckRegisterFail() {
        mView.checkFail();
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPaySuccess(Object result) {
        mView.confirmPaySuccess();
    }

    public void getIp() {
        try {
            // Walks every interface and each of its addresses, keeping IPv4 addresses other than
            // 127.0.0.1.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();//得到每一个网络接口绑定的所有ip

                for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet.hasMoreElements(); ) {
                    InetAddress ip = inet.nextElement();
                    if (!(ip instanceof Inet6Address)) {//IPV4
                        String ips = ip.getHostAddress();
                        if (!"127.0.0.1".equals(ips)) {
                            clientIp = ip.getHostAddress();
                            // The break ends only the address loop of the current interface; the
                            // outer loop goes on, so a qualifying address on a later interface
                            // replaces this one.
                            break;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException only prints the stack trace; clientIp keeps what it held when the
            // exception arose, null on the first run.
            e.printStackTrace();
        }
    }

    @Override
    public void queryWxPayState(String transaction, String outTradeNo) {
        // Arguments are swapped into the model's order: out trade number first, then the
        // transaction id.
        mRepository.queryWxPayState(this, new RequestPayQueryModel(outTradeNo, transaction));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_STATE)
    public void queryWxPayState(ResultModel data) {
        mView.confirmPaySuccess();
    }

    @Override
    public void noticeErr(String payType) {
        mRepository.noticeErr(this, new RequestNoticePayTypeModel(payType));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_ERR)
    public void noticeErr(NoticePayErrModel data) {
        // The server's reply is passed on unchanged for the view to act on.
        mView.getAction(data);
    }

    @Override
    public void alipayQR(String payId) {
        mRepository.alipayQR(this, new RequestPayIdModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QR)
    public void alipayQR(PayQRModel model) {
        // Both QR handlers share the single view callback payQR, so the view cannot tell from the
        // call which channel answered.
        mView.payQR(model);
    }

    @Override
    public void wxpayQR(String payId) {
        mRepository.wxpayQR(this, new RequestPayIdModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_QR)
    public void wxpayQR(PayQRModel model) {
        mView.payQR(model);
    }
}
