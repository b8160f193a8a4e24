/*
 * Pairs the feedback view, which can close the screen, with a presenter that submits the feedback
 * text.
 */
package hczx.hospital.patient.app.view.advise;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface AdviseContract {

    interface View extends BaseView<Presenter> {

        void finish();
    }

    interface Presenter extends BasePresenter {

        void saveAdvise(String advise);

    }

}
