/*
 * Loads an office's schedule through ExamDataRepository and a doctor's home data through
 * MemberDataRepository, passing itself as the receiver. Results come back through the methods
 * tagged with @OnApiSuccess for each API event type. It owns the row list that the adapter shows
 * and rebuilds it in place on every schedule result. The repositories are created lazily in
 * start(), so start() must run before any request.
 */
package hczx.hospital.patient.app.view.officedoctor;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.base.listview.BaseListAdapter;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

import java.util.List;

public class OfficeDoctorPresenterImpl extends BasePresenterClass implements OfficeDoctorContract.Presenter {
  private OfficeDoctorContract.View mView;

  /**
   * Shared with the adapter by reference, so it is cleared and refilled in place, never replaced.
   */
  private List<DoctorTimesModel> mList = Lists.newArrayList();
  private BaseListAdapter<DoctorTimesModel> mAdapter;
  private ExamDataRepository mDataRepository;
  private MemberDataRepository memberDataRepository;

  /**
   * Registers itself with the view, so building the presenter is all the wiring needed.
   */
  OfficeDoctorPresenterImpl(@NonNull OfficeDoctorContract.View view) {
    mView = Preconditions.checkNotNull(view);
    mView.setPresenter(this);
  }


  @Override public void start() {
    super.start();
    if (mDataRepository == null) {
      mDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
    }
    if (memberDataRepository == null) {
      memberDataRepository = MemberDataRepository_.getInstance_(mView.getContext());
    }
  }

  @Override public BaseListAdapter<DoctorTimesModel> getAdapter() {
    if (mAdapter == null) {
      mAdapter = new BaseListAdapter<>(mView, mList);
    }
    return mAdapter;
  }

  @Override
  public void getOfficeDoctor(String date, String officeId) {
    mDataRepository.getOfficeDoctor(officeId, date, null, this);
  }

  @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_OFFICE_DOCTOR)
  public void onGetOfficeList(OfficeDoctorModel model) {
    // The card check runs on every schedule result, before the list is refreshed.
    mView.setCardDataUI(model);
    updateView(model);
  }

  private void updateView(OfficeDoctorModel model) {
    // Example: three doctors plus a non-empty times list gives four rows, with an empty common row
    // at index 0. No doctors and no times gives zero rows and the empty state.
    mList.clear();
    if (model.getDoctors() != null) {
      mList.addAll(model.getDoctors());
    }
    if (model.getTimes() != null && model.getTimes().size() != 0) {
      DoctorTimesModel doctorCommon = new DoctorTimesModel(); // 科室普通号号源
      mList.add(0, doctorCommon);
    }
    if (mList.size() != 0) {
      mView.empty(false);
      // mAdapter must already exist through getAdapter, which the fragment calls in its view
      // setup.
      mAdapter.notifyDataSetChanged();
      // setData is called only when there are rows, so an empty result leaves the calendar limits
      // as they were.
      mView.setData(model);
    } else {
      mAdapter.notifyDataSetChanged();
      mView.empty(true);
    }
  }

  @Override public void getDoctorHome(String docId) {
    // The answer arrives in getDoctor below.
    memberDataRepository.getDoctorHome(OfficeDoctorPresenterImpl.this, docId);
  }

  @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DOCTOR_HOME)
  public void getDoctor(WebModel model) {
    // Passes only the data string of the result to the view.
    mView.openWebView(model.getData());
  }
}
