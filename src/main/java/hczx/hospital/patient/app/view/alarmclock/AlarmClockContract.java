/*
 * Empty view and presenter contracts for the alarm home screen, beyond the base ones.
 */
package hczx.hospital.patient.app.view.alarmclock;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface AlarmClockContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
    }

}
