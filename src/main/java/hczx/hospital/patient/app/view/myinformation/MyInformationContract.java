/*
 * Pairs a presenter that exposes the last loaded member model with a view that renders a model
 * once it is loaded.
 */
package hczx.hospital.patient.app.view.myinformation;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MemberInfoModel;

public interface MyInformationContract {
    interface Presenter extends BasePresenter {
        MemberInfoModel getMemberInfoModel();
    }

    interface View extends BaseView<Presenter> {

        /**
         * Called by the presenter each time a member-info fetch succeeds.
         */
        void finishView(MemberInfoModel memberinfoModel);
    }
}
