package hczx.hospital.patient.app.view.map.hospitalmap;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface HospitalMapContract {
    interface View extends BaseView<Presenter> {

        /**
         * Receives the URL of the hospital map page to load into the web view.
         */
        void getMap(String url);
    }

    interface Presenter extends BasePresenter {

        /**
         * The type is passed unchanged to the repository request.
         */
        void getHospitalMap(String type);
    }
}
