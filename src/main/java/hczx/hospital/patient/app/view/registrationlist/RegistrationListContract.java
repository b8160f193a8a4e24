/*
 * Pairs the registration list view with its presenter: the presenter owns the list adapter and
 * issues search, status-refresh and delete requests, and results come back to the view through
 * these callbacks.
 */
package hczx.hospital.patient.app.view.registrationlist;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MyRegistersModel;
import hczx.hospital.patient.app.view.adapter.SearchRegistrationListAdapter;

/**
 * 契约类
 */

public interface RegistrationListContract {

    interface View extends BaseView<Presenter> {

        //显示/隐藏空view
        void empty(boolean isShow);

        void getList(MyRegistersModel myRegistersModel);

        void deleteRegister();

        void refreshSuccess();

    }


    interface Presenter extends BasePresenter {

        SearchRegistrationListAdapter getAdapter();

        /**
         * The fragment passes empty strings for filters it has not set.
         */
        void startSearch(String keyWord, String paySts, String cardNo);

        void regRefresh(String cardNo);

        /**
         * position indexes the presenter's latest search result.
         */
        void deleteRegistration(int position);

    }

}
