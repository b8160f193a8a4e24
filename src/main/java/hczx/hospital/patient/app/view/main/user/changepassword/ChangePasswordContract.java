/*
 * Pairs the change-password screen with its presenter: the presenter submits the request, and the
 * view performs the local logout afterwards.
 */
package hczx.hospital.patient.app.view.main.user.changepassword;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;

public interface ChangePasswordContract {

    interface View extends BaseView<Presenter> {

        void logout();
    }

    interface Presenter extends BasePresenter {
        void changePassword(RequestChangePasswordModel requestChangePasswordModel);
    }
}
