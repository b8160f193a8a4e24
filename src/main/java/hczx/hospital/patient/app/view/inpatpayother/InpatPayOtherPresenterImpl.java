/*
 * Sends the pay-on-behalf requests to the member repository and hands the replies back to the
 * view. Each request method builds a request model and passes this presenter to the repository.
 * The methods marked @OnApiSuccess receive the matching result by event type: both QR results go
 * to payQR and both status results go to queryPayOther. The repository is only obtained in start,
 * so start has to be called before any request.
 */
package hczx.hospital.patient.app.view.inpatpayother;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;
import hczx.hospital.patient.app.data.models.request.RequestInpatientPayOtherModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class InpatPayOtherPresenterImpl extends BasePresenterClass implements InpatPayOtherContract.Presenter {
    InpatPayOtherContract.View mView;

    private MemberDataRepository mRepository;

    /**
     * Rejects a null view and registers itself with it, so the view holds this presenter as soon
     * as it is built.
     */
    InpatPayOtherPresenterImpl(@NonNull InpatPayOtherContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        // Created on the first start from the view's context and reused after that.
        if(mRepository == null){
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void inpatientAlipayOther(String money, String cardId, String outTradeNo) {
        // cardId fills the request's card field; outTradeNo is null until the view has received
        // its first QR reply.
        mRepository.inpatientAlipayOther(this, new RequestInpatientPayOtherModel(money, cardId, outTradeNo));
    }

    /**
     * Overloads of the request methods, told apart by parameter type; the annotation ties each one
     * to its API event.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_INPATIENT_ALIPAY_OTHER)
    public void inpatientAlipayOther(PayQRModel model){
        mView.payQR(model);
    }

    @Override
    public void inpatientWxpayOther(String money, String cardId, String outTradeNo) {
        mRepository.inpatientWxpayOther(this, new RequestInpatientPayOtherModel(money, cardId, outTradeNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_INPATIENT_WXPAY_OTHER)
    public void inpatientWxpayOther(PayQRModel model){
        mView.payQR(model);
    }

    @Override
    public void queryAlipayOther(String outTradeNo) {
        mRepository.queryAlipayOther(this, new RequestPayQueryModel(outTradeNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY_OTHER)
    public void queryAlipayOther(PayStatusModel model){
        // Both status queries report to the same view method, and the view uses its current type
        // to decide which query to repeat.
        mView.queryPayOther(model);
    }

    @Override
    public void queryWxpayOther(String outTradeNo) {
        mRepository.queryWxpayOther(this, new RequestPayQueryModel(outTradeNo));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_QUERY_OTHER)
    public void queryWxpayOther(PayStatusModel model){
        mView.queryPayOther(model);
    }
}
