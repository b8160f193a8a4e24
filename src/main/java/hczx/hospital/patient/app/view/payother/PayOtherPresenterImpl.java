/*
 * Presenter for the pay-for-others screen: it asks the member repository for a payment QR code or
 * a payment status, for either Alipay or WeChat Pay. Each request passes this presenter as the
 * callback. The result comes back through the method annotated with the matching success event
 * type, which hands it to the view. Both channels share the view methods payQR and queryPayOther.
 * start must run before any request, because that is where the repository is obtained.
 */
package hczx.hospital.patient.app.view.payother;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.PayQRModel;
import hczx.hospital.patient.app.data.models.PayStatusModel;
import hczx.hospital.patient.app.data.models.request.RequestPayIdModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class PayOtherPresenterImpl extends BasePresenterClass
    implements PayOtherContract.Presenter {

  PayOtherContract.View mView;

  private MemberDataRepository mRepository;

  PayOtherPresenterImpl(@NonNull PayOtherContract.View view) {
    // checkNotNull throws NullPointerException for a null view. The presenter then registers
    // itself with the view, so the view can call it back.
    mView = Preconditions.checkNotNull(view);
    mView.setPresenter(this);
  }

  @Override
  public void start() {
    super.start();
    // The repository is fetched only once. Later calls to start reuse the same instance.
    if (mRepository == null) {
      mRepository = MemberDataRepository_.getInstance_(mView.getContext());
    }
  }

  @Override
  public void alipayQR(String payId) {
    // The payment id is wrapped in a request model. The QR result arrives later through the
    // annotated overload below, not as a return value.
    mRepository.alipayQR(this, new RequestPayIdModel(payId));
  }

  /**
   * The annotation's event type pairs this overload with the Alipay QR request. Its model is
   * passed to the view unchanged.
   */
  @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QR)
  public void alipayQR(PayQRModel model) {
    mView.payQR(model);
  }

  @Override
  public void wxpayQR(String payId) {
    mRepository.wxpayQR(this, new RequestPayIdModel(payId));
  }

  @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_QR)
  public void wxpayQR(PayQRModel model) {
    mView.payQR(model);
  }

  @Override
  public void queryAlipayOther(String outTradeNo) {
    mRepository.queryAlipayOther(this, new RequestPayQueryModel(outTradeNo));
  }

  /**
   * This receives the Alipay status result for a trade number. The WeChat Pay result below goes to
   * the same view method.
   */
  @OnApiSuccess(DataNotifyEvent.ApiEventType.API_ALI_PAY_QUERY_OTHER)
  public void queryAlipayOther(PayStatusModel model) {
    mView.queryPayOther(model);
  }

  @Override
  public void queryWxpayOther(String outTradeNo) {
    mRepository.queryWxpayOther(this, new RequestPayQueryModel(outTradeNo));
  }

  @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WX_PAY_QUERY_OTHER)
  public void queryWxpayOther(PayStatusModel model) {
    mView.queryPayOther(model);
  }
}
