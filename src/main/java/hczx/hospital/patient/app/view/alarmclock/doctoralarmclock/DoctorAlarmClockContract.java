/*
 * Contract between the doctor-advice alarm list screen and the presenter that loads the list and
 * toggles its alarms.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.DoctorAdviceAdapter;

public interface DoctorAlarmClockContract {

    interface Presenter extends BasePresenter {
        DoctorAdviceAdapter getAdapter();

        void getAlarm(String cardNo);
    }

    interface View extends BaseView<Presenter> {
        /**
         * True shows the empty-list placeholder and false hides it.
         */
        void empty(boolean b);
    }
}
