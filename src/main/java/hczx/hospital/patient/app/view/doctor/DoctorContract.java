/*
 * Pairs the doctor screen's view with its presenter. The view shows the empty state and finished
 * list loads, and the presenter supplies the doctor and nurse adapters and loads pages by keyword,
 * offset and user type.
 */
package hczx.hospital.patient.app.view.doctor;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.view.adapter.DoctorAdapter;
import hczx.hospital.patient.app.view.adapter.NurseAdapter;

public interface DoctorContract {
    interface View extends BaseView<Presenter> {

        void empty(boolean isShow);
        void updateViewComplete(boolean canLoadMore, DoctorsModel listDto);
    }

    interface Presenter extends BasePresenter {
        DoctorAdapter getAdapter();
        NurseAdapter getNurseAdapter();
        /**
         * The offset is a count of items already loaded, not a page number; the presenter converts
         * it into a page.
         */
        void getDoctorList(String keyword, int offset,String userType);
    }
}
