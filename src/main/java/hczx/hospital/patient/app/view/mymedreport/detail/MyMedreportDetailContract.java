/*
 * Pairs the report detail view, which renders one report, with a presenter that loads the report
 * by id and supplies the adapter for its photos.
 */
package hczx.hospital.patient.app.view.mymedreport.detail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MedreportDetailModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.view.adapter.PhotoAdapter;

import java.util.List;

public interface MyMedreportDetailContract {

    interface View extends BaseView<Presenter>{
        void myMedreportDetail(MedreportDetailModel medreportModel);

    }

    interface Presenter extends BasePresenter {
        void myMedreportDetail(String medId);

        /**
         * The implementation builds the adapter only on the first call, so the photos passed in
         * matter only then.
         */
        PhotoAdapter getAdapter(List<PhotoModel> photos);

    }
}
