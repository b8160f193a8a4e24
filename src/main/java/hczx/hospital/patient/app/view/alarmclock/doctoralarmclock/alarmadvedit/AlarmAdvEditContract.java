/*
 * Pairs the alarm-edit view with its presenter. The presenter repeats the add-reminder
 * request-building methods and adds getAlarmGroup. Its loaded AlarmMecsListModel comes back
 * through the view's getAlarmGroups, and a save result comes back through returnSuccess.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadvedit;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;

import java.util.List;

public interface AlarmAdvEditContract {
    interface View extends BaseView<Presenter> {
        void returnSuccess(Object object);

        void getAlarmGroups(AlarmMecsListModel alarmMecsListModel);
    }

    interface Presenter extends BasePresenter {

        void putAdviceAlarm(String grpId, String advId, String almStep, String almRange, String almDate
                , String ringId, String autoDelay, String delayTime, String almMemo, List<RequestAlarmMecsModel> mecs, List<RequestAlarmAlarmsModel> alarms);

        void setMecIdModle(String mecId, String alarmActive);

        void setAlarmsModle(String mecId, String almStep, String almDate, String isAlsRemind, String almTime);

        RequestAlarmMecsModel getRequestAlarmMecsModel();

        RequestAlarmAlarmsModel getRequestAlarmAlarmsModel();

        /**
         * Returns nothing, so callers must take the loaded group in View.getAlarmGroups instead of
         * from this call.
         */
        void getAlarmGroup(String grpId,String advId);
    }
}
