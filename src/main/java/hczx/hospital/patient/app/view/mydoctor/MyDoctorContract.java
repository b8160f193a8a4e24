/*
 * Pairs the doctor-list view and presenter. The presenter loads the member's doctors and owns the
 * list adapter, and it calls back into the view to start a chat or show a doctor's web page.
 */
package hczx.hospital.patient.app.view.mydoctor;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.view.adapter.MyDoctorAdapter;

public interface MyDoctorContract {
    interface View extends BaseView<Presenter> {
        void setBack(DoctorsModel dataModel);
        void ask(String loginName);
        void openWebView(String data, String name);
    }

    interface Presenter extends BasePresenter {
        void getMyDoctors();

        MyDoctorAdapter getAdapter();
    }
}
