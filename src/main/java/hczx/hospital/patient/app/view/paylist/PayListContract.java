/*
 * Defines the pay list contract: the presenter loads records by status, submits orders with a pay
 * type and deletes one record. The view receives each result through its matching finish callback.
 */
package hczx.hospital.patient.app.view.paylist;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.PayListsModel;

import java.util.List;

public interface PayListContract {

    interface View extends BaseView<Presenter> {
        void getFinish(PayListsModel paydetail);
        void putFinish(MyPayOrderModel model);
        void deleteFinish();
    }

    interface Presenter extends BasePresenter {
        void getPaysList(String paystatus);
        void putOrder(List<String> orderNums, String paytype);
        /**
         * The list adapter calls this with the recipe number of the record being deleted.
         */
        void deletePay(String orderNum);
    }
}
