package hczx.hospital.patient.app.view.main.mess;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.NoticeModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.view.adapter.MessageAdapter;

/**
 * Contract between the message tab fragment and its presenter.
 */
public interface MessContract {

    interface View extends BaseView<Presenter> {
        void messageto(DoctorModel doctorModel);
        void timeOutSuccess(TimeOutModel timeOutModel);
        void refreshMessSuccess(RefLoginModel refLoginModel);
        void notices(NoticeModel noticeModel);

    }

    /**
     * The presenter owns the message list adapter, and the view only attaches it.
     */
    interface Presenter extends BasePresenter {
        MessageAdapter getAdapter();
        /**
         * The result comes back through View.timeOutSuccess.
         */
        void getTimeOut(String docId);
        void refreshLoing(String phoneNum,String password);
        void notices();
    }
}
