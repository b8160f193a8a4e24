/*
 * Pairs the alarm-show view with its presenter. The presenter loads, deletes, closes or opens an
 * advice alarm. The view receives loaded data through setData and deletion results through
 * deleteSuccess.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadviceshow;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;

public interface AlarmAdviceShowContract {

    interface View extends BaseView<Presenter> {
        void deleteSuccess(Object object);
        void setData(AlarmMecsListModel listModel);
    }


    interface Presenter extends BasePresenter {
        //获取提醒闹钟信息
        void getAlarmMec(String advId);
        //删除医嘱闹钟
        void deleteAdviceAlarm(String grpId);
        //关闭闹钟
        void closeGroupAlarm(String grpId);
        //开启闹钟
        void openGroupAlarm(String grpId);

    }

}
