/*
 * Payment list contract. The presenter fetches orders by status, search text and card, and cancels
 * orders. The view receives results, opens payment for a row, and asks for or reports a
 * cancellation.
 */
package hczx.hospital.patient.app.view.mypaylist;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MyPayOrdersModel;
import hczx.hospital.patient.app.view.adapter.MyPayAdapter;
import hczx.hospital.patient.app.view.adapter.MyPaymentOfficeAdapter;

public interface MyPayListContract {
    interface View extends BaseView<Presenter> {
        void getFinish(MyPayOrdersModel payOrdersModel);

        void payOrderIntent(int position);

        void cancelFinish();
        void cancelPay(String recOrdId);
    }

    public interface Presenter extends BasePresenter {
        void getMyPay(String paySts, String regDate, String cardName, String cardNo);
        MyPayAdapter getAdapter();
        /**
         * Second adapter, which the view uses instead of getAdapter() when the status filter is
         * "3".
         */
        MyPaymentOfficeAdapter getAdapter1();
        void cancelPay(String recOrdId);
    }
}
