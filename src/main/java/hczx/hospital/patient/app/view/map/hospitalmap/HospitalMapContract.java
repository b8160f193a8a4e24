package hczx.hospital.patient.app.view.map.hospitalmap;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface HospitalMapContract {
    /**
     * Adds nothing beyond the base view and presenter.
     */
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {


    }
}
