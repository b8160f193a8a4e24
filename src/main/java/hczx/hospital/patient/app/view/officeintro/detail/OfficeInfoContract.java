/*
 * Pairs the office info presenter and view; neither adds methods beyond the base contracts.
 */
package hczx.hospital.patient.app.view.officeintro.detail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface OfficeInfoContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }

}
