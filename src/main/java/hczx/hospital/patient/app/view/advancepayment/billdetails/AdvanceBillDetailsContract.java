/*
 * Pairs the bill-details view with its presenter: the presenter fetches paged inpatient bill data
 * and supplies the list adapter, and the view receives the results.
 */
package hczx.hospital.patient.app.view.advancepayment.billdetails;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.PayInhosInfoModel;
import hczx.hospital.patient.app.view.adapter.AdvanceBillListAdapter;

public interface AdvanceBillDetailsContract {

    interface View extends BaseView<Presenter> {
        void getSuccess(PayInhosInfoModel data);

        void getList(PayInhosInfoModel data);
    }

    interface Presenter extends BasePresenter {
        AdvanceBillListAdapter getAdapter();

        /**
         * Dates and the page number are all passed as strings.
         */
        void payInhosInfo(String cardNo, String cardCls, String inpatientNo, String beginDt, String endDt, String page);
    }
}
