/*
 * Pairs the edit screen's presenter and view. The presenter loads one alarm group's details by
 * grpId and submits edits, while the view receives the loaded MedAlarmModel and the save result.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.edit;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MedAlarmModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;

import java.util.List;

public interface MedAlarmEditContract {
    interface Presenter extends BasePresenter{
        void medAlmDet(String grpId);
        /**
         * Unlike the add presenter's single almDate, this takes the start and end times as
         * separate strings.
         */
        void putAdviceAlarm(String advId,
                            String almStep, String almRange,
                            String startTime, String endTime, String almMemo,
                            List<RequestAlarmMecsModel> mecs,
                            List<RequestAlarmAlarmsModel> alarms);

    }
    interface View extends BaseView<Presenter>{

        void medAlmDet(MedAlarmModel medAlmDet);
        void returnSuccess(Object object);
    }
}
