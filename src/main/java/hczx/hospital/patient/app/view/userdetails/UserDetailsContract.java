/*
 * Defines the contract between the user-details fragment and its presenter: the presenter fetches
 * a user's info by id and type and owns the trace list adapter, and the view receives the fetched
 * UserInfoModel.
 */
package hczx.hospital.patient.app.view.userdetails;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.UserInfoModel;
import hczx.hospital.patient.app.view.adapter.TraceListAdapter;

public interface UserDetailsContract {

    interface View extends BaseView<Presenter> {

        void getInfoSuccess(UserInfoModel userInfoModel);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取用户信息
         *
         * @param openImId
         * @param userType
         */
        void getInfo(String openImId, String userType);

        TraceListAdapter getAdapter();
    }
}
