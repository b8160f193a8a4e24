/*
 * Declares the settings view and presenter pair: the presenter runs the logout, refreshLoing and
 * intro URL requests, and the view takes the results through its finish and refresh callbacks.
 */
package hczx.hospital.patient.app.view.setting;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.RefLoginModel;

/**
 * 设置
 */
public interface SettingContract {

    interface View extends BaseView<Presenter> {

        void finishView();

        void finishFalseView();

        void refreshSetSuccess(RefLoginModel refLoginModel);
    }

    interface Presenter extends BasePresenter {
        void logout();

        void refreshLoing(String loginName, String accessToken);

        void introUrl();
    }

}
