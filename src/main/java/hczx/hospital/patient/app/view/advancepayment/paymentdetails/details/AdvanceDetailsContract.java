/*
 * Pairs the payment detail view, which shows one record, with its presenter, which loads that
 * record by invoice number.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails.details;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.PayRecordDetailModel;

public interface AdvanceDetailsContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the loaded record so the view can fill its fields.
         */
        void getData(PayRecordDetailModel payRecordDetailModel);

    }

    interface Presenter extends BasePresenter {

        void payRecordDetail(String invoiceNo);

    }

}
