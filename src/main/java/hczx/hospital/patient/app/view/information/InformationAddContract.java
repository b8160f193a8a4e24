/*
 * Pairs the member-information form with its presenter: the presenter loads or submits a name and
 * ID card number, and the view shows loaded data or closes.
 */
package hczx.hospital.patient.app.view.information;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MemberInfoModel;

public interface InformationAddContract {
    interface View extends BaseView<Presenter> {
        void memInfo(MemberInfoModel memberInfoModel);
        void finishView();
    }

    interface Presenter extends BasePresenter {
        void getMemInfo();

        void putMemberInfo(String name, String cardnumber);
    }
}
