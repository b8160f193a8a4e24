/*
 * Defines the two sides of the order payment screen. Presenter methods send requests for loading
 * the order, Alipay and WeChat payment, status queries, QR codes and cancellation.
 * PayOrderPresenterImpl forwards each request's result to the matching View method, so every
 * Presenter call is answered asynchronously through View rather than by a return value. The View
 * receives its Presenter through setPresenter from BaseView.
 */
package hczx.hospital.patient.app.view.payorder;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AliPayModel;
import hczx.hospital.patient.app.data.models.CheckModel;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.NoticePayErrModel;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.WxPayModel;
import hczx.hospital.patient.app.data.models.WxPayResultModel;
import hczx.hospital.patient.app.view.adapter.MyPaymentOfficeAdapter;

public interface PayOrderContract {

    interface Presenter extends BasePresenter {

        /**
         * 处方列表适配器
         */
        MyPaymentOfficeAdapter getAdapter();

        /**
         * 获取对象并组合数据
         *
         * @param recOrdId 订单号
         * @param ids 以逗号分隔的ID
         * @param cardNo 就诊卡
         */
        void putOrder(String recOrdId, String ids, String cardNo);


        /**
         * 更新UI数据
         */
        void update();

        /**
         * 支付宝下单
         *
         * @param payId
         * @param cardNo
         */
        void putOrderAliPay(String payId, String cardNo);

        /**
         * Starts a WeChat order. clientIp is passed through to the repository unchanged, and the
         * result reaches View.wxPayFinish, or confirmPaySuccess when the response is a stub.
         */
        void putOrderWxPay(String payId, String clientIp, String cardNo);


        /**
         * 完成支付 查询支付状态
         *
         * @param outTradeNo 订单号
         * @param tradeNo 交易号
         */
        void putAliPayQuery(String outTradeNo, String tradeNo);


        /**
         * wxpay 完成
         *
         * @param payId
         * @param payType
         */
        void putPayState(String payId, String payType);


        /**
         * 查询检查单状态
         */
        void checkPay(String payId);


        /**
         * 查询其他处方是否能支付
         */
        void checkPayOther(String payId);

        /**
         * The arguments come in as transaction, then outTradeNo, but the implementation builds its
         * query model as (outTradeNo, transaction). That matches the order putAliPayQuery uses.
         */
        void queryWxPayState(String transaction, String outTradeNo);

        /**
         * Reports a payment error for the given pay type; the server's reply reaches
         * View.getAction.
         */
        void noticeErr(String payType);

        /**
         * 返回处方单支付二维码数据
         * @param payId
         * @param cardNo
         */
        void alipayQR(String payId, String cardNo);

        /**
         * The WeChat counterpart of alipayQR; both deliver their result to View.payQR.
         */
        void wxpayQR(String payId, String cardNo);


        /**
         * Cancels payment for payId; on success View.cancelPay is called.
         */
        void cancelPay(String payId);
    }

    interface View extends BaseView<Presenter> {


        /**
         * @param data 总 支付模块
         */
        void putOrder(MyPayOrderModel data);


        /**
         * 微信支付完毕
         *
         * @param data
         */
        void wxPayFinish(WxPayModel data);

        /**
         * 支付宝支付完毕
         *
         * @param data
         */
        void aliPayFinish(AliPayModel data);

        /**
         * 确认支付成功
         */
        void confirmPaySuccess();

        /**
         * 确认到账失败
         */
        void confirmPayFailed();

        /**
         * Receives the result of putPayState.
         */
        void putStatusSuccess(WxPayResultModel data);

        /**
         * Receives the result of checkPay.
         */
        void checkFinish(CheckModel checkModel);

        /**
         * Receives the result of Presenter.checkPayOther.
         */
        void checkPayOther(CheckModel data);

        /**
         * Receives the server's reply to noticeErr.
         */
        void getAction(NoticePayErrModel data);



        /**
         *  二维码
         * @param data
         */
        void payQR(PayQRModel data);

        /**
         * 取消支付后
         */
        void cancelPay();
    }
}
