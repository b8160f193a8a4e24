/*
 * Runs the consultation payment flow: it starts Alipay and WeChat Pay orders, queries an Alipay
 * payment and checks an order's status, then passes each outcome to the view. The constructor
 * binds the view and registers this presenter with it. start() obtains the two repositories from
 * the view's context, so it must run before any put* call. Each put* method hands the request and
 * this presenter to a repository. Methods marked @OnApiSuccess or @OnApiFailed with a matching
 * event type relay the result to a view callback.
 */
package hczx.hospital.patient.app.view.paycons;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class PayConsPresenterImpl extends BasePresenterClass implements PayConsContract.Presenter {
    PayConsContract.View mView;

    private MemberDataRepository memberDataRepository;
    private ExamDataRepository examDataRepository;

    // 直接构造时就初始化view层，和presenter
    PayConsPresenterImpl(@NonNull PayConsContract.View view) {
        // checkNotNull throws NullPointerException on a null view, so a missing view fails here at
        // construction and not later in a callback.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        super.start();
        // Each repository is looked up only while still null, so repeated start() calls keep the
        // same instances.
        if (memberDataRepository == null)
            memberDataRepository = MemberDataRepository_.getInstance_(mView.getContext());
        if (examDataRepository == null)
            examDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
    }

    @Override
    public void putConsAliPay(String doctorCode, String total) {
        // This presenter is passed along with the request; the reply is handled by aliPaySuccess,
        // which carries the matching API_CONS_ALI_PAY event type.
        memberDataRepository.putConsAliPay(this, doctorCode, total);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CONS_ALI_PAY)
    public void aliPaySuccess(AliPayModel model) {
        mView.aliPayFinish(model);
    }

    @Override
    public void putConsWxPay(String doctorCode, String total, String ip) {
        memberDataRepository.putConsWxPay(this, doctorCode, total, ip);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CONS_WX_PAY)
    public void wxPaySuccess(WxPayModel model) {
        mView.wxPayFinish(model);
    }

    @Override
    public void putAliPayQuery(String out_trade_no, String moneyfee) {
        // The trade number and fee are wrapped into one request model; the reply arrives under
        // API_ALI_PAY_QUERY.
        examDataRepository.putAliPayQuery(this, new RequestPayQueryModel(out_trade_no, moneyfee));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPaySuccess(Object result) {
        mView.confirmPaySuccess();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPayFail(Object result) {
        mView.confirmPayFailed();
    }

    @Override
    public void putPayState(String out_trade_no) {
        // The status query goes through the member repository, and its reply arrives under
        // API_CONS_STAUS.
        memberDataRepository.putConsPayStatus(this,out_trade_no);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CONS_STAUS)
    public void onStatusSuccess(WxPayResultModel result) {
        mView.putStatusSuccess(result);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_CONS_STAUS)
    public void onStatusFailed(WxPayResultModel result) {
        mView.putStatusFailed(result);
    }
}
