/*
 * Pairs the payment screen's view with its presenter. The presenter starts an Alipay or WeChat
 * payment for a consultation id and price, or queries an order. The view receives each answer
 * through a callback.
 */
package hczx.hospital.patient.app.view.paycons;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;

public interface PayConsContract {
    interface Presenter extends BasePresenter {
        void putConsAliPay(String id, String price);

        /**
         * clientIp may be null when the view found no usable address.
         */
        void putConsWxPay(String id, String price, String clientIp);

        void putAliPayQuery(String outTradeNo, String tradeNo);

        void putPayState(String outTradeNo);
    }

    interface View extends BaseView<Presenter> {
        void aliPayFinish(AliPayModel aliPayModel);

        void wxPayFinish(WxPayModel wxPayModel);

        void confirmPaySuccess();

        void confirmPayFailed();

        void putStatusSuccess(WxPayResultModel result);

        void putStatusFailed(WxPayResultModel result);
    }
}
