/*
 * Pairs the alarm-edit view, which can report a successful save, with a presenter that accepts a
 * save request.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.detail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;

public interface CustomWarnDetailContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called by the presenter once the save succeeds.
         */
        void returnSuccess();
    }

    interface Presenter extends BasePresenter {
        void saveAlarm(RequestCustomAlarmModel model);
    }
}
