/*
 * Pairs the payment-record view with its presenter. The presenter fetches records for a card and
 * supplies the list adapter, and the view shows the result and shows or hides the patient
 * switcher.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.PayRecordModel;
import hczx.hospital.patient.app.view.adapter.PaymentListAdapter;

/**
 * 缴费记录
 */
public interface AdvancePaymentDetailsContract {

    interface View extends BaseView<Presenter> {
        /**
         * True shows the patient-switch button, false hides it.
         */
        void payments(boolean i);

        void getList(PayRecordModel payRecordModel);
    }

    interface Presenter extends BasePresenter {
        void payRecord(String cardNo, String refresh);

        PaymentListAdapter getAdapter();
    }
}
