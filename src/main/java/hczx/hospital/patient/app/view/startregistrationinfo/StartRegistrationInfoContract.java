/*
 * Defines the two-way contract for the registration-slip screen. The presenter confirms a
 * registration, starts WeChat or Alipay payment, requests payment QR codes, queries or reports
 * payment state and cancels the registration. The view receives each outcome through its
 * callbacks, such as payment models, QR data, error notices and confirm success or failure.
 */
package hczx.hospital.patient.app.view.startregistrationinfo;

import com.tencent.mm.sdk.modelbase.BaseResp;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.ConfirmRegisterModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.OtherPayModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;

public interface StartRegistrationInfoContract {

    interface View extends BaseView<Presenter> {
        /**
         * Callbacks the presenter invokes on the view, one for each outcome.
         */
        void intentRegistrationListActivity();

        void onPutAliPaySuccess(AliPayModel aliPayModel);

        void onPutWxPaySuccess(WxPayModel wxPayModel);

        void payQR(PayQRModel payQRModel);

        void regConfirmOther(OtherPayModel otherPayModel);

        void getAction(NoticePayErrModel t);

        /**
         * Receives the response object from the WeChat SDK after a payment attempt.
         */
        void wxPaySuccess(BaseResp resp);

        void putStatusSuccess(WxPayResultModel wxPayResultModel);

        void finishPage();

        void confirmPaySuccess();

        void confirmPayFailed();
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the same seven string parameters as regConfirmOther. The two differ in route:
         * regConfirmOther's view callback receives an OtherPayModel.
         */
        void confirmRegistration(String doc_id, String date, String work_index
                , String level_code, String time_id, String prd_id, String mark);

        void startWeChatPay();

        void startAliPay();

        /**
         * Both QR requests are keyed by a registration id, and their result reaches the view
         * through payQR.
         */
        void wxpayQR(String reg_id);

        void alipayQR(String reg_id);

        void noticeErr(String reg_id);

        void regConfirmOther(String doc_id, String date, String work_index
                , String level_code, String time_id, String prd_id, String mark);

        /**
         * 查询微信支付状态
         * @param prd_name
         * @param reg_id
         */
        void queryWxPayState(String prd_name, String reg_id);

        /**
         * 取消该挂号信息
         */
        void cancelRegistration();

        /**
         * Exposes the presenter's current registration and other-pay models, so the view can read
         * them back after the matching calls.
         */
        ConfirmRegisterModel getConfirmRegisterModel();

        OtherPayModel getOtherPayModel();

        void putAliPayQuery(String pay_channel, String reg_id);

        /**
         * Reports a payment state string for the given confirmed registration.
         */
        void putPayState(ConfirmRegisterModel confirmRegisterModel, String state);
    }
}
