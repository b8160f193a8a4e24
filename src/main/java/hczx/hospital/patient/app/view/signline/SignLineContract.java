/*
 * Contract for the queue screen: the presenter loads the queue for a registration code, and the
 * view shows the result or closes.
 */
package hczx.hospital.patient.app.view.signline;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.QueueModel;

public interface SignLineContract {

    interface Presenter extends BasePresenter {

        void getLineDoctorList(String menCode);
    }

    interface View extends BaseView<Presenter> {

        void setViewData(QueueModel doctorQueueModel);

        void finish();
    }
}
