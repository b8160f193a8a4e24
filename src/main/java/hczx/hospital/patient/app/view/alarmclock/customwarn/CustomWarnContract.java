/*
 * The presenter supplies the list adapter, loads alarms and deletes one by id; the view applies
 * loaded alarms, confirms a deletion and toggles the empty state.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.CustomAlarmModel;
import hczx.hospital.patient.app.data.models.CustomAlarmsModel;
import hczx.hospital.patient.app.view.adapter.CustomWarnAdapter;

public interface CustomWarnContract {

    interface View extends BaseView<Presenter>{

        void getAlarms(CustomAlarmsModel alarmsModel);

        void deleteAlarm(CustomAlarmModel alarmModel);

        void empty(boolean isShow);
    }

    interface Presenter extends BasePresenter{

        CustomWarnAdapter getAdapter();

        void getAlarms();

        /**
         * Takes only the alarm id, while the view's deleteAlarm takes the whole model.
         */
        void deleteAlarm(String almId);
    }

}
