/*
 * Defines the two sides of the advance-payment screen. The Presenter side takes requests: loading
 * medical cards, starting WeChat or Alipay payment, querying and posting payment state, reporting
 * errors and creating an inpatient payment. The View side receives the outcomes as model
 * callbacks. AdvancePaymentActivity joins the two by passing its fragment to the presenter's
 * constructor.
 */
package hczx.hospital.patient.app.view.advancepayment;

import com.tencent.mm.sdk.modelbase.BaseResp;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.PayInhosModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;

public interface AdvancePaymentContract {
    /**
     * Extends BaseView with Presenter as its type argument, so a view implementation is typed to
     * this Presenter.
     */
    interface View extends BaseView<Presenter> {

        void setCardDataUI(MyMedCardModel data);

        void onPutWxPaySuccess(WxPayModel data);

        void onPutAliPaySuccess(AliPayModel data);

        void wxPaySuccess(BaseResp result);

        void getMedCardData(MyMedCardModel data);

        void confirmPaySuccess(ResultModel data);

        void confirmPayFailed(ResultModel data);

        /**
         * Receives two models together: the payment result and a generic result for the same step.
         */
        void putStatusSuccess(WxPayResultModel data, ResultModel resultModel);

        void getAction(NoticePayErrModel data);

        void AdvancePaymentDetailsActivityIntent();

    }

    interface Presenter extends BasePresenter {

        void myMedCards(String patNo);

        void startWeChatPay();

        void startAliPay();

        /**
         * Both parameters are plain Strings, so swapping the order number and the pay type still
         * compiles.
         */
        void queryWxPayState(String out_trade_no, String Pay_Type);

        void putPayState(PayInhosModel model, String resultOrderNo);

        void noticeErr(String orderNo);

        /**
         * All four parameters are Strings in the order total, hang number, patient number, receipt
         * type; a call with them reordered compiles without error.
         */
        void payInhos(String PayTotal, String HangNum, String PatNo, String ReceotType);

        void putAliPayQuery(String orderNo, String action);
    }
}
