/*
 * Contract for the Wi-Fi password screen. The view asks the presenter for the password, and the
 * presenter hands the loaded WifiModel back through getFinish.
 */
package hczx.hospital.patient.app.view.wifi;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.WifiModel;

interface WifiContract {

    interface View extends BaseView<Presenter> {

        void getFinish(WifiModel wifiModel);
    }

    interface Presenter extends BasePresenter {

        void getWifiPassword();
    }
}
