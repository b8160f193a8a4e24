/*
 * Pairs the report list view, which shows the patient's header data, with a presenter that
 * requests the reports and owns the adapter for the list.
 */
package hczx.hospital.patient.app.view.mymedreport;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.PatientModel;
import hczx.hospital.patient.app.view.adapter.MedreportAdapter;

public interface MyMedreportContract {

    interface View extends BaseView<Presenter>{
        void setPatient(PatientModel patientModel);
    }

    interface Presenter extends BasePresenter {
        void myMedreports();
        /**
         * The view asks for the adapter once its views exist, so the presenter can fill it when
         * data arrives.
         */
        MedreportAdapter getAdapter();

    }
}
