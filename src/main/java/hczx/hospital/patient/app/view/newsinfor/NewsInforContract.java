/*
 * Pairs the news view type with its presenter type; neither adds members to the base view and
 * presenter contracts.
 */
package hczx.hospital.patient.app.view.newsinfor;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

interface NewsInforContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
