/*
 * Declares the two sides of the registration detail screen: the presenter sends requests for
 * details, queue sign-in, cancellation, payment start, payment-status queries, pay QR codes and
 * error notices, and the view receives each result or failure through its callbacks.
 */
package hczx.hospital.patient.app.view.registrationinfo;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.MyRegisterModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.WxPayModel;

/**
 * This specifies the contract between the view
 * and the presenter.
 */
public interface RegistrationInfoContract {

    interface View extends BaseView<Presenter> {

        void regDetail(MyRegisterModel reg);

        /**
         * 排队签到
         */
        void showDialog(int textId);

        /**
         * 挂号费
         */
        void setTextForRegistrationFee(String text);

        /**
         * 关闭页面
         */
        void finishPage();

        /**
         * 请求错误
         */
        void onRequestFail();
        /*
        发起支付
         */
        void onPutAliPaySuccess(AliPayModel data);

        void onPutWxPaySuccess(WxPayModel data);

        void checkFail();

        void confirmPaySuccess();

        /**
         * Receives the server's reply to noticeErr.
         */
        void getAction(NoticePayErrModel data);

        /**
         * Receives the QR result of both alipayQR and wxpayQR.
         */
        void payQR(PayQRModel data);
    }

    interface Presenter extends BasePresenter {

        /**
         * 排队入场签到
         */
        void startQueue(String regId);

        void regDetail(String regId);
        /**
         * 取消挂号
         */
        void cancelRegistration(String regId);

        /**
         * 获取有无支付二维码
         */
        void alipayQR(String payId);
        void wxpayQR(String payId);

        /**
         * 开始支付
         */
        void startAliPay(String payId);

        /**
         * Same flow as startAliPay: the presenter first checks the payment, then requests a WeChat
         * order.
         */
        void startWeChatPay(String payId);

        void putAliPayQuery(String outTradeNo,String tradeNo);

        /**
         * Parameter order differs from putAliPayQuery: the transaction id comes first here, the
         * out trade number second.
         */
        void queryWxPayState(String transaction,String outTradeNo);

        void noticeErr(String payType);
    }
}
