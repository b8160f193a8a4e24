/*
 * Contract between the evaluation list screen and its presenter: the presenter supplies the list
 * adapter and loads the evaluations, and the view only toggles its empty-state panel.
 */
package hczx.hospital.patient.app.view.doctoreva;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.MyEvalationAdapter;

public interface DoctorEvaluationContract {
    interface View extends BaseView<Presenter>{
        void empty(boolean show);
    }
    interface Presenter extends BasePresenter{
        MyEvalationAdapter getAdapter();
        void getMyEva();
    }
}
