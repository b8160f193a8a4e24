/*
 * Presents a doctor's bookable time slots as a morning list and an afternoon list, each with its
 * own SubTimeAdapter, and tracks the single slot the user picks. The constructor hands itself to
 * the view, and start fetches the two repositories. getOfficeDoctor sends the request, and its
 * OnApiSuccess overload sorts the reply into an empty state, a today state, or a call to init with
 * the first doctor. init fills mList and mList1 by noon code and restores the checked slot.
 * getAdapter and getAdapter1 must both have been called before a reply or a click arrives, because
 * those paths use both adapters.
 */
package hczx.hospital.patient.app.view.queue.doctor;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.CardModel;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.SubTimeModel;
import hczx.hospital.patient.app.data.models.TimeModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.SubTimeAdapter;

import java.util.List;

public class QueueDoctorPresenterImpl extends BasePresenterClass implements QueueDoctorContract.Presenter {

    QueueDoctorContract.View mView;

    private ExamDataRepository mDataRepository;
    private SubTimeAdapter mAdapter;
    private SubTimeAdapter mAdapter1;
    /**
     * Holds the TimeModel and day time of the slot clicked last. getTimeModel and getDayTime read
     * them back, and mTimeMode stays null until the first click.
     */
    private TimeModel mTimeMode;
    private String mDayTime;
    private CardModel mCardModel;
    /**
     * mList backs mAdapter (morning) and mList1 backs mAdapter1 (afternoon). The same list objects
     * are passed as data sources, then cleared and refilled in place.
     */
    private List<SubTimeModel> mList = Lists.newArrayList();
    private List<SubTimeModel> mList1 = Lists.newArrayList();
    /**
     * Holds the date of the last request, which the success callback compares with the reply's
     * dateFrom.
     */
    private String date;
    private MemberDataRepository memberDataRepository;

    QueueDoctorPresenterImpl(@NonNull QueueDoctorContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The null checks let start run more than once while the repositories are fetched only
        // once.
        if (mDataRepository == null) {
            mDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
        if (memberDataRepository == null) {
            memberDataRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public SubTimeAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new SubTimeAdapter(mView.getContext());
            // All slots in both lists are unchecked before the clicked one is checked, so at most
            // one slot across morning and afternoon is checked. Both adapters are then refreshed,
            // and the price comes from the adapter that was clicked.
            mAdapter.setOnItemClickListener((view, position, data) -> {
                for (SubTimeModel time : mList) {
                    time.setChecked(false);
                }
                for (SubTimeModel time : mList1) {
                    time.setChecked(false);
                }
                mList.get(position).setChecked(true);
                mDayTime = mList.get(position).getDayTime();
                mTimeMode = mAdapter.getTimeModel();
                mAdapter.notifyDataSetChanged();
                mAdapter1.notifyDataSetChanged();
                mView.price(mAdapter.getPrice());
            });
        }
        return mAdapter;
    }

    @Override
    public SubTimeAdapter getAdapter1() {
        if (mAdapter1 == null) {
            mAdapter1 = new SubTimeAdapter(mView.getContext());
            // This mirrors the morning handler, except that the slot, time model and price come
            // from the afternoon list and adapter.
            mAdapter1.setOnItemClickListener((view, position, data) -> {
                for (SubTimeModel time : mList) {
                    time.setChecked(false);
                }
                for (SubTimeModel time : mList1) {
                    time.setChecked(false);
                }
                mList1.get(position).setChecked(true);
                mDayTime = mList1.get(position).getDayTime();
                mTimeMode = mAdapter1.getTimeModel();
                mAdapter.notifyDataSetChanged();
                mAdapter1.notifyDataSetChanged();
                mView.price(mAdapter1.getPrice());
            });
        }
        return mAdapter1;
    }

    @Override
    public void getOfficeDoctor(String officeId, String date, String doctorId) {
        mDataRepository.getOfficeDoctor(officeId, date, doctorId, this);
        this.date = date;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_OFFICE_DOCTOR)
    public void getOfficeDoctor(OfficeDoctorModel data) {
        mView.setCardDataUI(data);
        if (data.getDoctors() == null) {
            mView.am(null);
            mView.pm(null);
            mList.clear();
            mList1.clear();
            mAdapter.setDataSource(mList);
            mAdapter.notifyDataSetChanged();
            mAdapter1.setDataSource(mList1);
            mAdapter1.notifyDataSetChanged();
            mView.empty(true);
        } else {
            // The dates are compared as plain strings. For a requested date "A", a dateFrom whose
            // toString is "A" takes the today branch.
            boolean isDataEquls = isDateEquls(data.getDateFrom().toString(), date);
            if (isDataEquls == true) {
                mView.am(null);
                mView.pm(null);
                mList.clear();
                mList1.clear();
                mAdapter.setDataSource(mList);
                mAdapter.notifyDataSetChanged();
                mAdapter1.setDataSource(mList1);
                mAdapter1.notifyDataSetChanged();
                mView.ToadyTimeUI(data);
            } else {
                // mDayTime is cleared before init, so a slot chosen from an earlier reply is not
                // checked again.
                mDayTime = "";
                mView.getOfficeDoctor(data);
                // Only the first doctor's times are shown, and an empty doctors list makes get(0)
                // throw.
                init(data.getDoctors().get(0));
            }
        }

    }

    @Override
    public void init(DoctorTimesModel data) {
        mList.clear();
        mList1.clear();
        if (data != null && data.getTimes() != null && data.getTimes().size() != 0) {
            for (TimeModel time : data.getTimes()) {
                // Noon code "1" goes to morning and "2" goes to afternoon, and any other code is
                // skipped. If several entries share a code, their sub-times are concatenated, and
                // the last entry's label, price and TimeModel win.
                if (time.getNoonCode().equals("1")) {
                    mList.addAll(time.getSubTimes());
                    mView.am(time.getTime());
                    mAdapter.setPrice(time.getPrice());
                    mAdapter.setTimeModel(time);
                } else if (time.getNoonCode().equals("2")) {
                    mList1.addAll(time.getSubTimes());
                    mView.pm(time.getTime());
                    mAdapter1.setPrice(time.getPrice());
                    mAdapter1.setTimeModel(time);

                }
            }
        }

        // Checks the first slot in each list whose day time equals mDayTime, so a selection
        // carries over when init reloads times for the same day.
        for (SubTimeModel m : mList) {
            if (m.getDayTime().equals(mDayTime)) {
                m.setChecked(true);
                break;
            }
        }

        for (SubTimeModel m : mList1) {
            if (m.getDayTime().equals(mDayTime)) {
                m.setChecked(true);
                break;
            }
        }

        if (mList.size() == 0) {
            mView.am(null);
        }
        if (mList1.size() == 0) {
            mView.pm(null);
        }

        // The empty view shows only when both lists are empty, for example morning 0 and afternoon
        // 3 gives empty(false).
        mView.empty(mList.size() == 0 && mList1.size() == 0);
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
        mAdapter1.setDataSource(mList1);
        mAdapter1.notifyDataSetChanged();
    }

    @Override
    public TimeModel getTimeModel() {
        return mTimeMode;
    }

    @Override
    public String getDayTime() {
        return mDayTime;
    }

    @Override
    public void getDoctorHome(String docId) {
        memberDataRepository.getDoctorHome(this, docId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DOCTOR_HOME)
    public void getDoctor(WebModel webModel) {
        mView.openWebView(webModel.getData());
    }

    /**
     * Compares the two strings with equals. A null startTime throws, the exception is caught and
     * logged, and the method returns false. A null endTime returns false directly.
     */
    public boolean isDateEquls(String startTime, String endTime) {
        boolean isdate = false;
        try {
            if (startTime.equals(endTime)) {
                isdate = true;
            } else {
                isdate = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return isdate;
    }
}
