/*
 * Shows a weekly calendar and the list of doctors for one office. On each resume it starts the
 * presenter and asks for the schedule of the selected date, which starts as today, and picking a
 * date asks again. The results come back through setCardDataUI, setData, empty and a list refresh,
 * with generateListItem building each row. Each doctor row has two actions: one opens the queue
 * screen, and the other stores the doctor and asks for home page data. openWebView then uses that
 * stored doctor to start the register web screen.
 */
package hczx.hospital.patient.app.view.officedoctor;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.data.models.RegOfficeModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.adapter.MyDoctorListAdapter;
import hczx.hospital.patient.app.view.common.calendar.CalendarWeekly;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.view.queue.doctor.QueueDoctorActivity_;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;

import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_office_doctor)
public class OfficeDoctorFragment extends BaseFragment
    implements OfficeDoctorContract.View, CalendarWeekly.OnDateSelectedListener {

  @ViewById(R.id.calendar_weekly) CalendarWeekly mCalendarWeekly;
  @ViewById(R.id.office_doctor_list_view) ListView mListView;
  @ViewById(R.id.ll_empty) LinearLayout emptyLL;

  @FragmentArg @InstanceState OfficeModel officeModel;
  @FragmentArg @InstanceState String type;

  private OfficeDoctorContract.Presenter mPresenter;
  /**
   * The date used for schedule requests and passed on to the queue screen. It is set to now in
   * initViews and replaced on each date pick.
   */
  private Calendar mSelectedDate;
  /**
   * The last common row inflated, kept so that a recycled copy of it is not reused as a doctor
   * row.
   */
  private android.view.View mDoctorCommonView;
  private String docName;
  /**
   * docName and doctorTimesModel are set only by the second row action, and openWebView reads
   * them, so that action must run first.
   */
  private DoctorTimesModel doctorTimesModel;

  @AfterViews void initViews() {
    mSelectedDate = Calendar.getInstance();
    mCalendarWeekly.setOnDateChangedListener(this);
    // The adapter wraps the presenter's list with this fragment as its view, so rows are built by
    // generateListItem.
    mListView.setAdapter(mPresenter.getAdapter());
  }

  @Override public void empty(boolean empty) {
    emptyLL.setVisibility(empty ? android.view.View.VISIBLE : android.view.View.GONE);
  }

  @Override public void onResume() {
    super.onResume();
    // start() creates the repositories, so it must come before getOfficeDoctor, which uses them.
    mPresenter.start();
    mPresenter.startReceiveDataEvent();
    mPresenter.getOfficeDoctor(CalendarUtils.toyyyyMMddString(mSelectedDate),
        officeModel.getOfficeId());
  }

  @Override public void setCardDataUI(OfficeDoctorModel officesDoctorModel) {
    // The dialog is shown only when the result has no card; otherwise nothing happens. The first
    // button opens the info screen with the result's memo, and the second opens the card screen
    // with type "0".
    if (officesDoctorModel.getCard() == null) {
      new AlertDialog.Builder(mActivity).setTitle("\u63d0\u793a")
          .setMessage(
              "\u60a8\u8fd8\u6ca1\u6709\u5c31\u8bca\u5361\uff0c\u65e0\u6cd5\u7ee7\u7eed\u6302\u53f7\uff01\u5982\u679c\u60a8\u4e3a\u672c\u4eba\u6302\u53f7\uff0c\u8bf7\u53bb\u5b8c\u5584\u4e2a\u4eba\u8d44\u6599\u3002\u5982\u679c\u60a8\u4e3a\u5bb6\u5c5e\u6302\u53f7\uff0c\u8bf7\u7ed1\u5b9a\u5bb6\u5c5e\u7684\u5c31\u8bca\u5361\u3002")
          .setPositiveButton("\u53bb\u5b8c\u5584\u8d44\u6599", (dialog, which) -> {
            InformationAddActivity_.intent(mActivity).memo(officesDoctorModel.getMemo()).start();
          })
          .setNegativeButton("\u53bb\u7ed1\u5b9a\u5c31\u8bca\u5361", (dialog, which) -> {
            MyMedCardActivity_.intent(mActivity).type("0").start();
          })
          .setCancelable(true)
          .show();
    }
  }

  @Override public void onPause() {
    super.onPause();
    mPresenter.stop();
    mPresenter.stopReceiveDataEvent();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    mPresenter.stop();
  }

  @Override public void setPresenter(OfficeDoctorContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override public void setData(OfficeDoctorModel model) {
    // Limits the calendar to the dateFrom..dateTo range of the result, both parsed from yyyyMMdd
    // strings.
    mCalendarWeekly.setDateLimit(CalendarUtils.yyyyMMddToCalendar(model.getDateFrom()),
        CalendarUtils.yyyyMMddToCalendar(model.getDateTo()));
    // Copies restSec onto the office model, which is later passed to the queue screen.
    officeModel.setRestSec(model.getRestSec());
  }

  @Override
  public android.view.View generateListItem(DoctorTimesModel itemData, int position,
      android.view.View convertView, ViewGroup parent) {
    // An item with an empty id is the common row the presenter puts at index 0. It is always
    // inflated fresh and does not reuse convertView.
    if (TextUtils.isEmpty(itemData.getId())) {
      mDoctorCommonView =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_common, parent, false);
      TextView name = (TextView) mDoctorCommonView.findViewById(R.id.doctor_name);
      name.setText(getString(R.string.office_doctor_common, officeModel.getOfficeName()));
      return mDoctorCommonView;
    } else {
      // A recycled view is reused only if it is a doctor row. A recycled common row has a
      // different layout, so a new doctor row is inflated instead.
      if (convertView == null
          || (mDoctorCommonView != null && convertView.equals(mDoctorCommonView))) {
        convertView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor, parent, false);
      }

      // The holder is kept in the view's tag, so a recycled doctor row binds without looking up
      // its child views again.
      MyDoctorListAdapter.MyDoctorListHolder holder =
          (MyDoctorListAdapter.MyDoctorListHolder) convertView.getTag();
      if (holder == null) {
        holder = new MyDoctorListAdapter.MyDoctorListHolder(convertView);
        convertView.setTag(holder);
      }
      // The first action opens the queue screen with type "1", the selected date and this row's
      // doctor.
      holder.bindData(mActivity, itemData, (view) -> {
        QueueDoctorActivity_.intent(OfficeDoctorFragment.this)
            .officeModel(officeModel)
            .type("1")
            .selectedDate(mSelectedDate)
            .doctorTimesModel(itemData)
            .start();
      }, view -> {
        // The second action remembers the doctor, then asks for the home page data; the answer
        // arrives in openWebView.
        docName = itemData.getName();
        doctorTimesModel = itemData;
        mPresenter.getDoctorHome(itemData.getId());
      });

      return convertView;
    }
  }

  @Override public void onDateSelected(Calendar targetDate) {
    // The request uses targetDate directly, and mSelectedDate is then updated so later resumes
    // reload the same day.
    mPresenter.getOfficeDoctor(CalendarUtils.toyyyyMMddString(targetDate), officeModel.getOfficeId());
    mSelectedDate = targetDate;
    mCalendarWeekly.setTargetDate(mSelectedDate);
  }

  @Override public void openWebView(String data) {
    // Web获取需要的数据需要
    doctorTimesModel.setCanReg("0");
    doctorTimesModel.setOfficeId(officeModel.getOfficeId());
    doctorTimesModel.setOfficeName(officeModel.getOfficeName());
    List<RegOfficeModel> list = Lists.newArrayList();
    list.add(new RegOfficeModel(officeModel.getOfficeId(), officeModel.getOfficeName()));
    doctorTimesModel.setRegOffices(list);

    startActivity(
        WebForRegisterActivity.createIntent(mActivity, data, docName, doctorTimesModel, null));
  }
}
