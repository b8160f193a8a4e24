/*
 * Pairs the terms-page presenter and view with no methods beyond the base ones, so setPresenter
 * and the base lifecycle calls are their only link.
 */
package hczx.hospital.patient.app.view.rule;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface RuleContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
    }
}
