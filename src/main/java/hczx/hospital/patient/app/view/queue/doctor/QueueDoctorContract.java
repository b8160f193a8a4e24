/*
 * Declares the doctor queue screen's view callbacks and presenter operations. The presenter loads
 * an office's doctor schedule by office id, date and doctor id, and exposes two SubTimeAdapter
 * instances and the current TimeModel. The view redraws cards, am and pm texts, the price and an
 * empty state, and can open a web view.
 */
package hczx.hospital.patient.app.view.queue.doctor;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.TimeModel;
import hczx.hospital.patient.app.view.adapter.SubTimeAdapter;

public interface QueueDoctorContract {
    interface View extends BaseView<QueueDoctorContract.Presenter> {


        void setCardDataUI(OfficeDoctorModel body);

        void getOfficeDoctor(OfficeDoctorModel officeDoctorModel);

        void ToadyTimeUI(OfficeDoctorModel body);

        void am(String s);

        void pm(String s);

        void empty(boolean b);


        void openWebView(String body);

        void price(String s);

    }

    interface Presenter extends BasePresenter {


        SubTimeAdapter getAdapter();

        SubTimeAdapter getAdapter1();

        void getOfficeDoctor(String officeId, String date, String doctorId);

        void init(DoctorTimesModel obj);

        String getDayTime();

        void getDoctorHome(String body);

        TimeModel getTimeModel();
    }
}
