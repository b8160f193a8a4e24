/*
 * Hosts the office doctor screen: it puts an OfficeDoctorFragment into content_frame, creating it
 * with the office and type extras only when the frame holds no fragment yet, and then wires a new
 * presenter to whichever fragment is there. The toolbar title is the office name.
 */
package hczx.hospital.patient.app.view.officedoctor;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_office_doctor)
public class OfficeDoctorActivity extends BaseAppCompatActivity {
  OfficeDoctorContract.Presenter mPresenter;
  @Extra @InstanceState OfficeModel officeModel;
  @Extra @InstanceState String type;


  /**
   * The presenter must be built here, before the fragment's own view setup and onResume run,
   * because both call mPresenter straight away.
   */
  @AfterViews void initViews() {
    SysApplication.getInstance().addActivity(this);
    OfficeDoctorFragment fragment =
        (OfficeDoctorFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    if (fragment == null) {
      fragment = OfficeDoctorFragment_.builder()
          .officeModel(officeModel)
          .type(type)
          .build();
      // The fragment is only created when the frame is empty, so a restored fragment keeps its own
      // arguments and state.
      loadRootFragment(R.id.content_frame, fragment);
    }

    // Create the presenter
    mPresenter = new OfficeDoctorPresenterImpl(fragment);

    // officeModel must be non-null here.
    setupToolbarReturn(officeModel.getOfficeName());
  }
}
