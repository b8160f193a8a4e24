/*
 * Opens the queue screen for one office's doctors. It fills in a default date and picks a toolbar
 * title by doctor kind. It then reuses or creates a QueueDoctorFragment carrying all four extras
 * and binds a fresh QueueDoctorPresenterImpl to it.
 */
package hczx.hospital.patient.app.view.queue.doctor;

import android.text.TextUtils;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.util.SysApplication;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class QueueDoctorActivity extends BaseAppCompatActivity {
    QueueDoctorContract.Presenter mPresenter;
    @Extra
    @InstanceState
    OfficeModel officeModel;

    @Extra
    @InstanceState
    String type;
    @Extra
    @InstanceState
    DoctorTimesModel doctorTimesModel;
    @Extra
    @InstanceState
    Calendar selectedDate;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        // With no date passed in, the current time is used, so the fragment always receives a
        // non-null selectedDate.
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        //Calendar.getInstance此时刻的系统时间

        //判断是普通医生还是专家
        int rid = R.string.office_doctor_common;
        // A doctorTimesModel with a non-empty id switches the title to the expert string. A null
        // model or an empty id keeps the common string.
        if (doctorTimesModel != null && !TextUtils.isEmpty(doctorTimesModel.getId())) {
            rid = R.string.office_doctor_expert;

        }

        QueueDoctorFragment fragment = (QueueDoctorFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = QueueDoctorFragment_.builder().officeModel(officeModel)
                    .type(type)
                    .doctorTimesModel(doctorTimesModel)
                    .selectedDate(selectedDate).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new QueueDoctorPresenterImpl(fragment);

        // The title is formatted with the office name, so officeModel must be supplied as an
        // extra.
        setupToolbarReturn(getString(rid, officeModel.getOfficeName()));
    }
}
