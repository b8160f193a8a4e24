/*
 * Defines an empty view and presenter pair for the help page, adding nothing beyond the base view
 * and presenter types.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardWeb;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface MyMedVisitingCardWebContract {

    interface View extends BaseView<MyMedVisitingCardWebContract.Presenter> {


    }
    interface Presenter extends BasePresenter {
    }
}
