/*
 * Defines the two sides of the add-advice-alarm screen: the presenter sends the filled form, and
 * the view is told when that succeeds.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.add;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;

import java.util.List;

public interface MedAlarmAddContract {
    interface View extends BaseView<Presenter> {
        void returnSuccess(Object object);
    }

    interface Presenter extends BasePresenter {
        /**
         * Frequency type, day count and start date arrive as strings; mecs carries per-medicine
         * selection flags and alarms the individual dated reminder entries.
         */
        void putAdviceAlarm(String advId, String medsFreType, String medsFreNum,
                            String medsStaDate, String medsmemo, List<RequestAlarmMecsModel> mecs, List<RequestAlarmAlarmsModel> alarms);
    }
}
