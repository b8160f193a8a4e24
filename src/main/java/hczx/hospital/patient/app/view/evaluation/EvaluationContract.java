/*
 * Contract for submitting an evaluation: the presenter holds the chosen attitude label between
 * selection and submission and sends the record, and the view closes once saving succeeds.
 */
package hczx.hospital.patient.app.view.evaluation;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface EvaluationContract {
    interface View extends BaseView<Presenter> {
        void finish();
    }

    interface Presenter extends BasePresenter {
        void setEvaAttitude(String attitude);
        String gteEvaAttitude();
        void saveEval(String id, String evaAttitude, String content, String score);
    }
}
