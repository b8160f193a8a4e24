/*
 * Ties the fragment and presenter of the reset flow together. The view forwards raw field text to
 * Presenter methods. The presenter reports each request's outcome back through one success or fail
 * callback on View; a successful replace leads on to login and then loginView.
 */
package hczx.hospital.patient.app.view.reset;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface ResetContract {
    interface Presenter extends BasePresenter {
        void sendReplaceCode(String mobile);
        void checkReplaceCode(String mobile,String code);
        void replace(String mobile, String code, String pw, String rePw);
        void login(String loginId, String password, String jgRegId);

    }

    interface View extends BaseView<Presenter> {
        void sendCodeView();
        void sendCodeFailView(String e);
        void checkCodeView();
        void checkCodeFailView(String e);
        void replaceView();
        void replaceFailView(String e);
        void loginView();
    }
}
