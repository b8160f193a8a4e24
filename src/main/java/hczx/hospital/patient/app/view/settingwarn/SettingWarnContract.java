/*
 * Contract for the settings screen: the presenter sends or fetches four on/off flags as strings,
 * and the view shows them back.
 */
package hczx.hospital.patient.app.view.settingwarn;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

/**
 * 提示音设置
 */
public interface SettingWarnContract {
    interface Presenter extends BasePresenter {
        void putNotify(String queue,String reg,String notify,String alarm);
        void getNotifyInfo();//获取通知信息
    }

    interface View extends BaseView<Presenter> {
        void setView(String queue,String reg,String notify,String alarm);
    }
}
