/*
 * Presenter for the registration screen: it sends registration and payment requests through two
 * repositories and passes the replies to the view. Requests pass this object to the repository,
 * and replies come back through the methods annotated @OnApiSuccess or @OnApiFailed for each event
 * type. start() must run before any request, because it fills clientIp and creates both
 * repositories. A registration made through confirmRegistration leaves its result in
 * mConfirmRegisterModel, and one made through regConfirmOther leaves it in mOtherPayModel. The
 * cancel and pay calls take their pay id from the first of these that is set, and the ifAliPay
 * flag decides which payment request follows the check reply.
 */
package hczx.hospital.patient.app.view.startregistrationinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.tencent.mm.sdk.modelbase.BaseResp;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.ConfirmRegisterModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.OtherPayModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticePayTypeModel;
import hczx.hospital.patient.app.data.models.request.RequestPayIdModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterCancelModel;
import hczx.hospital.patient.app.data.models.request.RequestRegisterConfirmModel;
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
 * The stored models and the ifAliPay flag carry state between a request and its later reply, so a
 * single instance has to serve the whole flow.
 */
public class StartRegistrationInfoPresenterImpl extends BasePresenterClass implements StartRegistrationInfoContract.Presenter {

    private StartRegistrationInfoContract.View mView;
    private ExamDataRepository mExamDataRepository;
    private ConfirmRegisterModel mConfirmRegisterModel;
    private MemberDataRepository mRepository;
    /**
     * Set by startAliPay or startWeChatPay and read when the check reply arrives; a second start
     * call before that reply changes which payment request follows it.
     */
    private boolean ifAliPay = true;
    /**
     * Stays null until getIp finds a non-loopback IPv4 address; it is sent with registration
     * requests and with putWxPay.
     */
    private String clientIp;
    private OtherPayModel mOtherPayModel;

    /**
     * Registers itself on the view, so the view can reach the presenter as soon as construction
     * ends.
     */
    StartRegistrationInfoPresenterImpl(@NonNull StartRegistrationInfoContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        // Runs on every start, so clientIp reflects the network interfaces as they are at that
        // moment.
        getIp();

        // The repositories are fetched once and kept for later starts.
        if (mExamDataRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void confirmRegistration(String method, String officeId, String doctorId, String date, String timeId, String dayTime, String cardNo) {
        // Colons are removed from dayTime, so "09:30" is sent as "0930"; a null dayTime throws
        // here.
        mExamDataRepository.putRegisterConfirm(this, new RequestRegisterConfirmModel(officeId, doctorId, date, timeId, method, clientIp, dayTime.replace(":",""),cardNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REGISTRATION_CONFIRM)
    public void onConfirmRegisterSuccess(ResultModel<ConfirmRegisterModel> data) {
        // A stub reply sends the user to the registration list and leaves mConfirmRegisterModel
        // unchanged; the pay-method checks below still read the body either way.
        if(data.getStub()){
            mView.intentRegistrationListActivity();
        }else {
            mConfirmRegisterModel = data.getBody();
        }
        if(data.getBody().getAlipay() != null){
            mView.onPutAliPaySuccess(data.getBody().getAlipay());
        }
        if(data.getBody().getWxpay() != null){
            mView.onPutWxPaySuccess(data.getBody().getWxpay());
        }
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_REGISTRATION_CONFIRM)
    public void onConfirmRegisterFailed(ResultModel data){
        // Only this one error code gets a response, which opens InformationAddActivity_; every
        // other failure is ignored here.
        if(data.getCode().equals("E1020")){
            InformationAddActivity_.intent(mView.getContext()).start();
        }
    }

    @Override
    public void putPayState(ConfirmRegisterModel confirmRegisterModel,String payType) {
        // Needs a non-null model, because its pay id is read directly.
        mExamDataRepository.putPayState(this,confirmRegisterModel.getPayId(),payType);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_STATE_PAY)
    public void onStatusSuccess(WxPayResultModel result) {
        mView.putStatusSuccess(result);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY)
    public void onPutAliPaySuccess(ResultModel<AliPayModel> data) {
        // In stub mode the payment counts as already confirmed, and no pay data goes to the view.
        if(data.getStub()){
            mView.confirmPaySuccess();
        }else {
            mView.onPutAliPaySuccess(data.getBody());
        }
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY)
    public void onPutWxPaySuccess(ResultModel<WxPayModel> data) {
        if(data.getStub()){
            mView.confirmPaySuccess();
        }else {
            mView.onPutWxPaySuccess(data.getBody());
        }
    }

    @Override
    public void putAliPayQuery(String outTradeNo,String tradeNo) {
        mExamDataRepository.putAliPayQuery(this,new RequestPayQueryModel(outTradeNo,tradeNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPaySuccess(Object result) {
        mView.confirmPaySuccess();
    }
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPayFail(Object result) {
        mView.confirmPayFailed();
    }

    /**
     * 获取本机ip地址
     */
    public void getIp(){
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
                    // 过滤掉127.0.0.1
                    if (!"127.0.0.1".equals(ip)) {
                        clientIp = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ConfirmRegisterModel getConfirmRegisterModel(){
        return mConfirmRegisterModel;
    }

    @Override
    public void cancelRegistration(){
        // With neither model set there is no pay id, so no cancel request is sent.
        if(mConfirmRegisterModel == null && mOtherPayModel == null){
            return;
        }
        // The confirmRegistration result wins when both models are set; otherwise the
        // regConfirmOther result supplies the pay id.
        mExamDataRepository.putRegistrationCancel(this,new RequestRegisterCancelModel(mConfirmRegisterModel==null?mOtherPayModel.getPayId():mConfirmRegisterModel.getPayId()));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REGISTRATION_CANCEL)
    public void onCancelRegisterSuccess(Object result){
        mView.finishPage();
    }

    @Override
    public void startAliPay() {
        ifAliPay = true;
        // Unlike cancelRegistration, there is no check for both models being null; they come from
        // confirmRegistration or regConfirmOther.
        mExamDataRepository.checkRegisterPay(this,mConfirmRegisterModel == null?mOtherPayModel.getPayId():mConfirmRegisterModel.getPayId());
    }

    @Override
    public void startWeChatPay() {
        ifAliPay = false;
        mExamDataRepository.checkRegisterPay(this,mConfirmRegisterModel == null?mOtherPayModel.getPayId():mConfirmRegisterModel.getPayId());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CHECK_REGISTER_PAY)
    public void onCheckRegisterSuccess(Object[] obj,ResultModel data){
        // The first element is taken as the pay id that checkRegisterPay was given; it is read
        // from obj instead of the stored models.
        String payId = obj[0].toString();
        if(ifAliPay){
            mExamDataRepository.putAliPay(this,payId,"");
        }else {
            mExamDataRepository.putWxPay(this,payId,clientIp,"");
        }
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_SUCCESS)
    public void wxPaySuccess(BaseResp resp){
        mView.wxPaySuccess(resp);
    }

    @Override
    public void queryWxPayState(String transaction,String outTradeNo) {
        // The query model takes the out-trade number first, the same order putAliPayQuery uses, so
        // the two parameters are passed swapped.
        mRepository.queryWxPayState(this,new RequestPayQueryModel(outTradeNo,transaction));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_STATE)
    public void queryWxPayState(ResultModel data){
        mView.confirmPaySuccess();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_WX_PAY_STATE)
    public void queryWxPayStateFailed(ResultModel data){
        mView.confirmPayFailed();
    }

    @Override
    public void noticeErr(String payType) {
        mRepository.noticeErr(this,new RequestNoticePayTypeModel(payType));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_ERR)
    public void noticeErr(NoticePayErrModel data){
        mView.getAction(data);
    }

    @Override
    public void regConfirmOther(String method, String officeId, String doctorId, String date, String timeId, String dayTime, String cardNo) {
        // Builds the same request as confirmRegistration, including the colon stripping, but sends
        // it through the member repository.
        mRepository.regConfirmOther(this,new RequestRegisterConfirmModel(officeId,doctorId,date,timeId,method,clientIp,dayTime.replace(":",""),cardNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REG_CONFIRM_OTHER)
    public void regConfirmOther(OtherPayModel model){
        // Stored so cancelRegistration and the pay starts can fall back to its pay id when there
        // is no confirmRegistration result.
        mOtherPayModel = model;
        mView.regConfirmOther(model);
    }

    @Override
    public void alipayQR(String payId) {
        mRepository.alipayQR(this,new RequestPayIdModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QR)
    public void alipayQR(PayQRModel model){
        mView.payQR(model);
    }

    @Override
    public void wxpayQR(String payId) {
        mRepository.wxpayQR(this,new RequestPayIdModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_QR)
    public void wxpayQR(PayQRModel model){
        mView.payQR(model);
    }

    @Override
    public OtherPayModel getOtherPayModel() {
        return mOtherPayModel;
    }
}
