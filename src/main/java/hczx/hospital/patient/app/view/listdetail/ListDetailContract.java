/*
 * Pairs the payment detail presenter and view, neither adding members to its base interface.
 */
package hczx.hospital.patient.app.view.listdetail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface ListDetailContract {

    interface Presenter extends BasePresenter{

    }

    interface View extends BaseView<Presenter>{

    }
}
