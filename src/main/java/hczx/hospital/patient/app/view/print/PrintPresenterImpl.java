/*
 * Runs the print payment flow between the print view and two repositories. Each request method
 * builds a request model and passes it to ExamDataRepository or MemberDataRepository, with this
 * presenter as the receiver. The annotated handlers pick up the replies by API event type and pass
 * them to the view. Both payment status query replies, and order replies with the stub flag set,
 * end in confirmPaySuccess.
 */
package hczx.hospital.patient.app.view.print;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.request.RequestAlipayPrintModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticePayTypeModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestWXPrintModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;

public class PrintPresenterImpl extends BasePresenterClass implements PrintContract.Presenter {
    PrintContract.View mView;
    private ExamDataRepository mRepository;
    private MemberDataRepository memRepository;

    PrintPresenterImpl(@NonNull PrintContract.View view) {
        // The constructor registers this object as the view's presenter, so creating it is enough
        // to wire the pair.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The repositories are only fetched here, so start() must run before any request method.
        // The null checks keep repeated starts from fetching them again.
        super.start();
        if (mRepository == null) {
            mRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
        if (memRepository == null) {
            memRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void AliPayPrint(String medId, String money) {
        mRepository.AliPayPrint(this, new RequestAlipayPrintModel(medId, money));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_PRINT)
    public void AliPayPrint(ResultModel<AliPayModel> data) {
        // When the stub flag is set, the whole result goes straight to confirmPaySuccess.
        // Otherwise only the Alipay body is passed to the view.
        if (data.getStub()) {
            mView.confirmPaySuccess(data);
        } else {
            mView.AliPayPrint(data.getBody());
        }
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_ALI_PAY_PRINT)
    public void AliPayPrintFailed(ResultModel data){
        // Only failure code E1020 is acted on, by opening InformationAddActivity. Any other
        // failure code produces no action here.
        if (data.getCode().equals("E1020")) {
            InformationAddActivity_
                    .intent(mView.getContext())
                    .start();
        }
    }

    @Override
    public void WXPayPrint(String medId, String money, String clientIp) {
        memRepository.WxPrint(this, new RequestWXPrintModel(medId, money, clientIp));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_PRINT)
    public void WXPayPrint(ResultModel<WxPayModel> data) {
        // Same branching as the Alipay handler, but with the WeChat body.
        if (data.getStub()) {
            mView.confirmPaySuccess(data);
        } else {
            mView.onPutWxPaySuccess(data.getBody());
        }
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_WX_PAY_PRINT)
    public void WXPayPrintFailed(ResultModel data){
        if (data.getCode().equals("E1020")) {
            InformationAddActivity_
                    .intent(mView.getContext())
                    .start();
        }
    }

    @Override
    public void putAliPayQuery(String outTradeNo, String tradeNo) {
        mRepository.putAliPayQuery(this, new RequestPayQueryModel(outTradeNo, tradeNo));
    }

    @Override
    public void queryWxPayState(String transaction, String outTradeNo) {
        // RequestPayQueryModel takes outTradeNo first, so the arguments are swapped relative to
        // this method's parameters, matching putAliPayQuery.
        memRepository.queryWxPayState(this, new RequestPayQueryModel(outTradeNo, transaction));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void putAliPayQuery(Object result, ResultModel data) {
        mView.confirmPaySuccess(data);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_STATE)
    public void queryWxPayState(ResultModel data) {
        mView.confirmPaySuccess(data);
    }

    @Override
    public void noticeErr(String payType) {
        memRepository.noticeErr(this, new RequestNoticePayTypeModel(payType));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_ERR)
    public void noticeErr(NoticePayErrModel data) {
        mView.getAction(data);
    }
}
