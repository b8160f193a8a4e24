/*
 * Pairs the registration view with its presenter: each Presenter request starts a server call, and
 * the View methods are the callbacks the presenter makes on the matching success or failure.
 */
package hczx.hospital.patient.app.view.register;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

/**
 * @Description 契约接口
 * 第一层次 Contract实现 View 和 Presenter
 * 第二层次 Presenter 继承本类中的Presenter
 * 第三层次 View 继承 Contract.View
 */
public interface RegisterContract {

    interface View extends BaseView<Presenter> {

        void finishView();

        void finishFalseView();

        void sendCodeView();

        void sendCodeFailView();

        void checkCodeView();

        void checkCodeFailView();

        void registerView();

        void registerFailView();

        void loginView();

    }

    interface Presenter extends BasePresenter {

        void checkRegisterMobile(String mobile);

        void sendRegisterCode(String mobile);

        void checkRegisterCode(String mobile, String code);

        void putRegister(String mobile, String code, String pw, String rePw);

        /**
         * jgRegId is the registration id the view reads from preferences just before logging in.
         */
        void login(String loginId, String password, String jgRegId);

        void regRule();

    }

}
