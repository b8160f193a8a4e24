/*
 * The presenter sends a scanned code to the server, and the view's doScan is the callback that
 * ends the screen once that request has succeeded or failed.
 */
package hczx.hospital.patient.app.view.scan;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface DoScanContract {
    interface Presenter extends BasePresenter {
        void doScan(String barCode);
    }

    interface View extends BaseView<Presenter> {
        void doScan();
    }
}
