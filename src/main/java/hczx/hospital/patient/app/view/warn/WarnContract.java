/*
 * Empty view and presenter contracts that pair WarnFragment with WarnPresenterImpl.
 */
package hczx.hospital.patient.app.view.warn;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface WarnContract {
    interface View extends BaseView<Presenter>{

    }
    
    interface Presenter extends BasePresenter{

    }
}
