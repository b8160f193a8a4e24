/*
 * Contract for the inpatient pay-for-others screen. The presenter asks for an Alipay or WeChat
 * prepayment QR code for a card, amount and type, then checks whether payment finished by code.
 * The view gets the QR data through payQR and the payment status through queryPayOther.
 */
package hczx.hospital.patient.app.view.inpatpayother;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;

/**
 * 代人住院缴费MVP契约接口
 */

public interface InpatPayOtherContract {

    interface Presenter extends BasePresenter {
        /**
         * 生成住院预付款二维码（支付宝）
         */
        void inpatientAlipayOther(String cardNo, String money, String type);
        /**
         * 生成住院预付款二维码（微信）
         */
        void inpatientWxpayOther(String cardNo, String money, String type);
        /**
         * 完成住院预付款（根据code查询）（支付宝）
         */
        void queryAlipayOther(String code);
        /**
         * 完成住院预付款（根据code查询）（微信）
         */
        void queryWxpayOther(String code);
    }

    interface View extends BaseView<Presenter> {
        void payQR(PayQRModel data);

        void queryPayOther(PayStatusModel data);
    }

}
