/*
 * Pairs the binding screen's view callbacks with its presenter, which sends requests for binding,
 * verification codes, login and the registration rules, and calls back the view's
 * sendRegisterCode, thirdBind or finishView when the matching request succeeds.
 */
package hczx.hospital.patient.app.view.thirdbind;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface ThirdBindContract {

    interface View extends BaseView<Presenter> {

        void sendRegisterCode();

        void thirdBind();

        void login();

        void finishView();
    }

    interface Presenter extends BasePresenter {

        void regRule();

        /**
         * In account mode the view passes null for code and rePw.
         */
        void thirdBind(String type, String mobile, String code, String pw,String rePw);

        void sendRegisterCode(String mobile);

        void login(String loginId, String password, String jgRegId);
    }
}
