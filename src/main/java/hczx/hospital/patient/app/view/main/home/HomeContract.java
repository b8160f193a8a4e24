/*
 * Declares the callbacks the home screen receives (ads, login refresh result, version result) and
 * the requests its presenter serves: ads, two reports, printing, a login refresh and a version
 * check.
 */
package hczx.hospital.patient.app.view.main.home;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AdsModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.VersionModel;

public interface HomeContract {

    interface View extends BaseView<Presenter> {
        void home(AdsModel data);
        void refreshHomeSuccess(RefLoginModel refLoginModel);
        /**
         * Receives the version check's result; HomeFragment's implementation requests the ads from
         * here.
         */
        void getFinish(VersionModel data);
    }

    interface Presenter extends BasePresenter {
        void home();
        void assReport();
        void insReport();

        void medPrint();
        void refreshLoing(String loginName, String accessToken);
        void getVersion(String code, String type, String platform);
    }

}
