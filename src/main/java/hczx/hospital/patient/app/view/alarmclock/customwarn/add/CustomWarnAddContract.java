/*
 * Pairs the add-reminder view, which returnSuccess notifies after a save, with a presenter that
 * takes a filled request model through saveAlarm.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.add;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.request.RequestCustomAlarmModel;

/**
 * 自定义提醒添加MVP类
 */
public interface CustomWarnAddContract {

    interface View extends BaseView<Presenter> {

        void returnSuccess();
    }

    interface Presenter extends BasePresenter {

        void saveAlarm(RequestCustomAlarmModel alarmModel);
    }
}
