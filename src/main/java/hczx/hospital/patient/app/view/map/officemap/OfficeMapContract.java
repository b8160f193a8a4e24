/*
 * Pairs the office-map web screen with a presenter that fetches a map URL by type and hands it to
 * the view.
 */
package hczx.hospital.patient.app.view.map.officemap;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface OfficeMapContract {
    interface View extends BaseView<Presenter> {

        void getMap(String url);
    }

    interface Presenter extends BasePresenter {

        void getOfficeMap(String type);
    }
}
