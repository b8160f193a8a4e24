/*
 * Pairs the add-reminder view with its presenter. The presenter builds one RequestAlarmMecsModel
 * and one RequestAlarmAlarmsModel from plain strings and returns them through the getters. The
 * view learns of a finished save through returnSuccess.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.addremindpharmacy;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.data.models.request.RequestAlarmMecsModel;

import java.util.List;

public interface AddRemindPharmacyContract {

    interface View extends BaseView<Presenter> {
        void returnSuccess(Object object);
    }


    interface Presenter extends BasePresenter {
        /**
         * Takes the group's fields as strings, plus lists of the two request model types that the
         * set methods below build.
         */
        void putAdviceAlarm(String grpId, String advId, String almStep, String almRange, String almDate
                ,String ringId,String autoDelay,String delayTime,String almMemo,List<RequestAlarmMecsModel> mecs,List<RequestAlarmAlarmsModel> alarms);
        void setMecIdModle(String mecId,String alarmActive);
        void setAlarmsModle(String mecId,String almStep,String almDate,String isAlsRemind,String almTime);
        RequestAlarmMecsModel getRequestAlarmMecsModel();
        RequestAlarmAlarmsModel getRequestAlarmAlarmsModel();
    }

}
