/*
 * Empty view and presenter contracts for the paper detail screen, adding nothing to the base
 * types.
 */
package hczx.hospital.patient.app.view.mypaperdetail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface MyPaperDetailContract {
    interface View extends BaseView<Presenter> {

    }

    public interface Presenter extends BasePresenter {

    }
}
