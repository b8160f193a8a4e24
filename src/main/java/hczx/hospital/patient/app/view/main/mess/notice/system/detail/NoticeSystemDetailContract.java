/*
 * Declares empty view and presenter roles for the notice detail, adding nothing beyond the base
 * contracts.
 */
package hczx.hospital.patient.app.view.main.mess.notice.system.detail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface NoticeSystemDetailContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
