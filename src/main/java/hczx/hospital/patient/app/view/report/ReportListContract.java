/*
 * Pairs the report presenter, which fetches reports by keyword and a type string, with the list
 * view that receives the resulting MyReportsModel.
 */
package hczx.hospital.patient.app.view.report;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.listview.BaseListView;
import hczx.hospital.patient.app.data.models.MyReportsModel;
import hczx.hospital.patient.app.data.models.ReportModel;

public interface ReportListContract {
    interface Presenter extends BasePresenter {
        /**
         * The fragments pass "1" for test reports and "2" for check reports.
         */
        void getReport(String keyWord, String reportType);
    }

    interface View extends BaseListView<Presenter, ReportModel> {
       void setViewData(MyReportsModel reportsModel);
    }
}
