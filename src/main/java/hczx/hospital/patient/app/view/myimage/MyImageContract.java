/*
 * Pairs the imaging view and presenter: the presenter requests the imaging page and hands the
 * StationModel result to getFinish.
 */
package hczx.hospital.patient.app.view.myimage;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.StationModel;

public interface MyImageContract {


    interface View extends BaseView<Presenter> {
        void getFinish(StationModel result);
    }

    interface Presenter extends BasePresenter {
        void getImage();
    }
}
