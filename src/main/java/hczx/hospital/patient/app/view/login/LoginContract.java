/*
 * Pairs the login screen's view callbacks with the presenter actions for password, third-party and
 * Alipay login and for logout.
 */
package hczx.hospital.patient.app.view.login;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface LoginContract {

    interface View extends BaseView<Presenter> {
        void finishView();

        void logoutSuccess();

        void showRegDialog();

        /**
         * Receives the string from the presenter's Alipay info request and starts Alipay
         * authorisation with it.
         */
        void alipayInfo(String info);
    }


    interface Presenter extends BasePresenter {
        void login(String userName, String password, String jgRegId);

        void logout();

        void thirdLogin(String openId, String thirdType, String nickName, String sex, String iconUrl);

        void alipayLogin(String openId, String thirdType, String authCode);

        void alipayInfo();
    }
}
