/*
 * Pairs the IP settings view with a presenter whose one extra task is building the server root URL
 * from an IP and port.
 */
package hczx.hospital.patient.app.view.ip;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface SettingIpContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
        void setRootUrl(String ip,String port);
    }
}
