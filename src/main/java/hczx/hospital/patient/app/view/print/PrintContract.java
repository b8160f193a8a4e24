/*
 * Pairs the print screen's view and presenter. The presenter starts Alipay and WeChat payments,
 * status queries and error notices, and the view receives each outcome through its matching
 * callback.
 */
package hczx.hospital.patient.app.view.print;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WxPayModel;

public interface PrintContract {
    interface View extends BaseView<Presenter> {

        void AliPayPrint(AliPayModel data);

        void onPutWxPaySuccess(WxPayModel body);

        void confirmPaySuccess(ResultModel data);

        void getAction(NoticePayErrModel data);
    }

    interface Presenter extends BasePresenter {

        void AliPayPrint(String medId, String money);

        void putAliPayQuery(String outTradeNo, String tradeNo);

        void WXPayPrint(String medId, String money, String clientIp);

        /**
         * Reports a payment problem for the given pay type; the reply reaches the view through
         * getAction.
         */
        void noticeErr(String payType);

        //微信查询支付状态
        void queryWxPayState(String transaction, String outTradeNo);
    }
}
