/*
 * Pairs a presenter and a view for the payment-detail screen. The view asks the presenter for a
 * recipe by number and for two list adapters. The presenter hands the loaded recipe back through
 * the view's paymentDetail.
 */
package hczx.hospital.patient.app.view.payment.detail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.PaymentRecipeModel;
import hczx.hospital.patient.app.view.adapter.PaymentDetailCostAdapter;
import hczx.hospital.patient.app.view.adapter.PaymentDetailUsageAdapter;

public interface PaymentDetailContract {

    interface Presenter extends BasePresenter {

        PaymentDetailCostAdapter getAdapter();

        PaymentDetailUsageAdapter getAdapter1();

        void paymentDetail(String recipeNo);
    }

    interface View extends BaseView<Presenter> {
        void paymentDetail(PaymentRecipeModel data);
    }
}
