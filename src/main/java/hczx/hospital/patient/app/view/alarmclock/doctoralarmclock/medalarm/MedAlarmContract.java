/*
 * Pairs the alarm-list screen with its presenter. The presenter loads alarm groups for an advice
 * id and sends delete, open and close requests. The view asks for confirmation, reports results,
 * toggles the empty state and reloads.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.view.adapter.MedAlarmAdapter;

public interface MedAlarmContract {
    interface View extends BaseView<Presenter> {
        void adv(AlarmMecsListModel adv);
        /**
         * Asks the user to confirm deleting one group, identified by its group id.
         */
        void delete(String grpId);
        /**
         * Called once the server has confirmed a deletion.
         */
        void delete();
        void empty(boolean b);
        void refresh();
    }
    interface Presenter extends BasePresenter {
        MedAlarmAdapter getAdapter();
        void medAlarms(String advId);
        void deleteAdviceAlarm(String grpId);
        void closeGroupAlarm(String grpId);
        void openGroupAlarm(String grpId);
    }
}
