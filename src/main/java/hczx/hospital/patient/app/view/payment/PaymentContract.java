/*
 * Pairs the payment screen's presenter and view. The fragment forwards user actions to the
 * presenter: select all, a card change and requests for settlement ids. The presenter pushes back
 * the selection state, the total, the count, the list visibility and the loaded data.
 */
package hczx.hospital.patient.app.view.payment;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.PaymentModel;
import hczx.hospital.patient.app.view.adapter.PaymentAdapter;

public interface PaymentContract {

    interface Presenter extends BasePresenter {

        PaymentAdapter getAdapter();

        //全选
        void checkAll(boolean isChecked);

        void payments(String cardNo);

        String getIds();

        String getTotal();

    }

    interface View extends BaseView<Presenter> {
        void checkAll(boolean b);

        /**
         * Receives the total in yuan; the presenter divides its cent amount by 100 before calling.
         */
        void money(float total);

        void count(int countList);

        void payments(boolean b);

        void getData(PaymentModel paymentList);
    }
}
