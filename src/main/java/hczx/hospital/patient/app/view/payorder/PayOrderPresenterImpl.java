/*
 * Connects the payment View to two repositories. Each request method passes this presenter as the
 * callback target, and the repository answers through the method marked @OnApiSuccess or
 * @OnApiFailed with the matching event type. That method forwards the result to the View. The
 * order lines from the putOrder reply are kept in mList and pushed to the adapter by update().
 * start() must run before any request because it fetches the repositories, and getAdapter() must
 * run before update().
 */
package hczx.hospital.patient.app.view.payorder;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.CheckModel;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PaymentOfficeModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAliPayModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticePayTypeModel;
import hczx.hospital.patient.app.data.models.request.RequestOrderModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.models.request.RequestWxPayModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.MyPaymentOfficeAdapter;
import hczx.hospital.patient.app.view.payment.detail.PaymentDetailActivity_;

import java.util.List;

public class PayOrderPresenterImpl extends BasePresenterClass implements PayOrderContract.Presenter {

    private MyPaymentOfficeAdapter mAdapter;

    /**
     * Filled only by the putOrder response; update() shows its contents.
     */
    private List<PaymentOfficeModel> mList = Lists.newArrayList();

    PayOrderContract.View mView;

    private MemberDataRepository mRepository;
    private ExamDataRepository examDataRepository;

    /**
     * checkNotNull throws on a null view. The presenter registers itself with the view at once, so
     * the view can call it right after construction.
     */
    PayOrderPresenterImpl(@NonNull PayOrderContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Both repositories are fetched together on the first start(), so checking one is enough.
        // Later calls to start() reuse them.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
            examDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public MyPaymentOfficeAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MyPaymentOfficeAdapter(mView.getContext());
            // Tapping a prescription row opens the payment detail screen for that recipeNo.
            mAdapter.setOnItemClick(recipeNo -> {
                PaymentDetailActivity_.intent(mView.getContext()).recipeNo(recipeNo).start();
            });
        }
        return mAdapter;
    }

    /**
     * @param ids 以逗号分隔的ID，为空时不传
     */
    @Override
    public void putOrder(String recOrdId, String ids, String cardNo) {
        // A null or empty ids sends a null list; otherwise the ids are split on commas, so "3,7"
        // is sent as ["3", "7"].
        mRepository.putOrder(this, new RequestOrderModel(TextUtils.isEmpty(ids) ? null :
                        getIdList(ids), recOrdId, cardNo)
        );
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PUT_ORDER)
    public void putOrder(MyPayOrderModel data) {
        // Clears first so a repeated order load replaces the lines instead of adding to them. When
        // the reply has no details the list stays empty, and the view is still told.
        mList.clear();
        if (data.getOffDetails()!=null)
            mList.addAll(data.getOffDetails());
        mView.putOrder(data);
    }

    @Override
    public void update() {
        // Throws NullPointerException if getAdapter() has not been called yet.
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }


    private List<String> getIdList(String ids) {
        List<String> result = Lists.newArrayList();
        // String.split keeps empty entries in the middle but drops trailing ones, and nothing is
        // trimmed. "1,,2," gives ["1", "", "2"], and "1, 2" gives ["1", " 2"].
        String[] idArray = ids.split(",");
        for (String id : idArray)
            result.add(id);
        return result;
    }

    @Override
    public void putOrderAliPay(String payId, String cardNo) {
        mRepository.putOrderAliPay(this, payId, cardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ORDER_ALI_PAY)
    public void aliPaySuccess(ResultModel<AliPayModel> data) {
        // A stub response goes straight to confirmPaySuccess. Only a non-stub response hands its
        // body to the view to start Alipay.
        if (data.getStub())
            mView.confirmPaySuccess();
        else {
            mView.aliPayFinish(data.getBody());
        }
    }

    @Override
    public void putOrderWxPay(String payId, String clientIp, String cardNo) {
        mRepository.putOrderWxPay(this, payId, clientIp, cardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ORDER_WXPAY)
    public void wxPaySuccess(ResultModel<WxPayModel> data) {

        if (data.getStub())
            mView.confirmPaySuccess();
        else
            mView.wxPayFinish(data.getBody());
    }

    @Override
    public void putAliPayQuery(String outTradeNo, String tradeNo) {
        // Status queries go through examDataRepository, unlike the order requests, which use
        // mRepository.
        examDataRepository.putAliPayQuery(this, new RequestPayQueryModel(outTradeNo, tradeNo));
    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPaySuccess(Object result) {
        mView.confirmPaySuccess();
    }

    /**
     * The Alipay status query is the only request here with a failure handler; it reports a failed
     * confirmation to the view.
     */
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY)
    public void onConfirmPayFail(Object result) {
        mView.confirmPayFailed();
    }

    @Override
    public void putPayState(String payId, String payType) {
        examDataRepository.putPayState(this, payId, payType);
    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_STATE_PAY)
    public void onStatusSuccess(WxPayResultModel result) {

        mView.putStatusSuccess(result);
    }


    @Override
    public void checkPay(String payId) {
        // checkPay, checkPayOther and cancelPay all wrap the bare payId in a
        // RequestCancelPayModel.
        mRepository.checkPay(this, new RequestCancelPayModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CHECK_PAY)
    public void checkSuccess(CheckModel checkModel) {

        mView.checkFinish(checkModel);
    }

    @Override
    public void checkPayOther(String payId) {
        mRepository.checkPayOther(this, new RequestCancelPayModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CHECK_PAY_OTHER)
    public void checkPayOther(CheckModel model) {
        mView.checkPayOther(model);
    }

    @Override
    public void queryWxPayState(String transaction, String outTradeNo) {
        // Reorders the arguments so outTradeNo comes first, as in putAliPayQuery.
        mRepository.queryWxPayState(this, new RequestPayQueryModel(outTradeNo, transaction));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_STATE)
    public void queryWxPayState(ResultModel noBody) {
        mView.confirmPaySuccess();
    }

    @Override
    public void noticeErr(String payType) {
        mRepository.noticeErr(this, new RequestNoticePayTypeModel(payType));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_ERR)
    public void noticeErr(NoticePayErrModel model) {
        mView.getAction(model);
    }

    @Override
    public void alipayQR(String payId, String cardNo) {
        mRepository.recipeAlipayQR(this, new RequestAliPayModel(payId, cardNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QR_RECIPE)
    public void alipayQR(PayQRModel model) {
        mView.payQR(model);
    }

    @Override
    public void wxpayQR(String payId, String cardNo) {
        // Passes null as the middle argument of RequestWxPayModel, where putOrderWxPay supplies a
        // client IP.
        mRepository.recipeWxpayQR(this, new RequestWxPayModel(payId, null, cardNo));
    }


    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_QR_RECIPE)
    public void wxpayQR(PayQRModel model) {
        // The Alipay and WeChat QR replies both end in the same view method.
        mView.payQR(model);
    }

    @Override
    public void cancelPay(String payId) {
        mRepository.cancelPay(this, new RequestCancelPayModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CANCEL_PAY)
    public void cancelPay(ResultModel result) {
        mView.cancelPay();
    }
}
