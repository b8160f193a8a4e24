/*
 * Contract between the QR payment view and its presenter: the presenter fetches a QR code or polls
 * a payment's status, then hands the result back through the view's two callbacks.
 */
package hczx.hospital.patient.app.view.payother;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;

public interface PayOtherContract {
    interface View extends BaseView<Presenter> {

        void payQR(PayQRModel payQRModel);

        /**
         * Receives the result of a status query. The same callback serves both wallet queries.
         */
        void queryPayOther(PayStatusModel payStatusModel);

    }

    interface Presenter extends BasePresenter {

        void alipayQR(String payId);//获取得到支付宝二维码

        void wxpayQR(String payId);//获取得到微信二维码

        void queryAlipayOther(String outTradeNo);

        void queryWxpayOther(String outTradeNo);

    }
}
