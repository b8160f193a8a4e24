/*
 * Pairs the web page view with its presenter; neither side adds methods.
 */
package hczx.hospital.patient.app.view.webview;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface WebviewContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
    }
}
