/*
 * Shows one doctor's schedule in one office, lets the patient pick a date and a time slot, and
 * then opens the registration info screen. Android Annotations injects the arguments and views,
 * and initViews fills the doctor header. The presenter is asked for the doctor's data on each
 * resume and each change of date on the weekly calendar. It answers through the contract
 * callbacks: getOfficeDoctor or ToadyTimeUI store the card fields, rest count, price and date
 * limits, while am, pm, price and empty adjust the slot sections. next builds the registration
 * intent from these fields or from the presenter, depending on whether the chosen date is today.
 */
package hczx.hospital.patient.app.view.queue.doctor;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.hedgehog.ratingbar.RatingBar;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.data.models.RegOfficeModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.util.CircleImageView;
import hczx.hospital.patient.app.view.common.calendar.CalendarWeekly;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.view.startregistrationinfo.StartRegistrationInfoActivity_;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_queue_doctor)
public class QueueDoctorFragment extends BaseFragment implements QueueDoctorContract.View {
    /**
     * 传入的选择日期
     */
    @FragmentArg @InstanceState Calendar selectedDate;
    /**
     * Working date shown on the calendar; it is not kept as instance state, so initViews rebuilds
     * it from selectedDate and the date listener replaces it.
     */
    private Calendar mSelectedDate;
    /**
     * Calendar bounds parsed from dateFrom and dateTo of each response, so the selectable week
     * range follows the server.
     */
    @InstanceState Calendar mMinData;
    @InstanceState Calendar mMaxData;

    @ViewById(R.id.iv_icon) CircleImageView iconIv;
    @ViewById(R.id.tv_level) TextView levelTv;
    @ViewById(R.id.tv_name) TextView nameTv;
    @ViewById(R.id.iv_type) ImageView typeIv;
    @ViewById(R.id.tv_office) TextView officeTv;
    @ViewById(R.id.tv_tips_doctor) TextView doctorTipsTv;
    @ViewById(R.id.ratingbar) RatingBar ratingBar;
    @ViewById(R.id.rv) RecyclerView rv;
    @ViewById(R.id.rv1) RecyclerView rv1;
    @ViewById(R.id.tv_money) TextView moneyTv;
    @ViewById(R.id.ll_am) LinearLayout amLL;
    @ViewById(R.id.ll_pm) LinearLayout pmLL;
    @ViewById(R.id.tv_time_am) TextView amTimeTv;
    @ViewById(R.id.tv_time_pm) TextView pmTimeTv;
    @ViewById(R.id.btn_next) Button nextBtn;
    @ViewById(R.id.calendar_weekly) CalendarWeekly mCalendarWeekly;
    @ViewById(R.id.ll_timeTV) LinearLayout timeTV;
    @ViewById(R.id.sv_time) ScrollView time;
    @ViewById(R.id.ll_empty) LinearLayout emptyLL;


    @FragmentArg @InstanceState OfficeModel officeModel;
    @FragmentArg @InstanceState DoctorTimesModel doctorTimesModel;
    @FragmentArg @InstanceState String type;

    QueueDoctorContract.Presenter mPresenter;
    /**
     * Card fields are copied from the response's card and passed unchanged to the registration
     * screen.
     */
    private String cardNo;
    private String cardName;
    private String relation;
    private String idCard;
    private String restSec;
    private String money;
    /**
     * Set only by ToadyTimeUI; next reads it only when the selected date is today.
     */
    private String timeId;

    @AfterViews
    void initViews() {
        // Four-column grids: rv holds the morning slots and rv1 the afternoon slots, matching
        // which section am and pm toggle; the adapters come from the presenter, so setPresenter
        // must run before this method.
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rv.setAdapter(mPresenter.getAdapter());
        rv1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rv1.setAdapter(mPresenter.getAdapter1());

        // Each date picked on the weekly calendar reloads the doctor's data for that yyyyMMdd date
        // and records it as the working date.
        mCalendarWeekly.setOnDateChangedListener(targetDate -> {
            mPresenter.getOfficeDoctor(officeModel.getOfficeId(), CalendarUtils.toyyyyMMddString(targetDate), doctorTimesModel.getId());
            mSelectedDate = targetDate;
        });
        Glide.with(mActivity).load(doctorTimesModel.getPhoto()).into(iconIv);
        nameTv.setText(doctorTimesModel.getName());
        doctorTipsTv.setText(doctorTimesModel.getName() + "医生");
        levelTv.setText(doctorTimesModel.getLevel());
        officeTv.setText(officeModel.getOfficeName());
        // An empty score gives zero stars; otherwise the text is parsed as a float, so "4.5" gives
        // 4.5 stars.
        ratingBar.setStar(TextUtils.isEmpty(doctorTimesModel.getEvalScore()) ? 0 : Float.parseFloat(doctorTimesModel.getEvalScore()));
        // Icon by registration level: "1" gives the common icon, "7" the jizhen tag, any other
        // non-empty value the expert icon, and an empty level leaves the image as it is; both
        // response callbacks repeat this mapping.
        if (!TextUtils.isEmpty(doctorTimesModel.getRegLevel())) {
            if (doctorTimesModel.getRegLevel().equals("1")) {
                typeIv.setImageResource(R.drawable.icon_common_01);
            } else if (doctorTimesModel.getRegLevel().equals("7")) {
                typeIv.setImageResource(R.drawable.tag_guahao_jizhen);
            } else {
                typeIv.setImageResource(R.drawable.icon_expert_01);
            }
        }
        // Derived from the passed date through CalendarUtils and pushed to the calendar so the
        // week opens on it.
        mSelectedDate = CalendarUtils.createNewCalendar(selectedDate);
        mCalendarWeekly.setTargetDate(mSelectedDate);
    }

    @Click(R.id.ll_doctor)
    void doctorClick() {
        mPresenter.getDoctorHome(doctorTimesModel.getId());
    }

    @Click(R.id.btn_next)
    void next() {
        // Today is formatted as yyyyMMdd, the same shape as toyyyyMMddString, so plain string
        // equality decides whether the selected day is today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        String today = sdf.format(curDate).toString();

        // When the selected date is today, time id and price come from the fields ToadyTimeUI set
        // and dayTime is empty; otherwise they come from the presenter's chosen time model and
        // dayTime.
        boolean IsDateEquls = isDateEquls(today, CalendarUtils.toyyyyMMddString(mSelectedDate));
        StartRegistrationInfoActivity_
                .intent(this)
                .officeId(officeModel.getOfficeId())
                .officeName(officeModel.getOfficeName())
                .date(CalendarUtils.toyyyyMMddString(mSelectedDate))
                .docId(doctorTimesModel.getId())
                .doctorName(doctorTimesModel.getName())
                .regLevel(doctorTimesModel.getRegLevel())
                .timeId(IsDateEquls ? timeId : mPresenter.getTimeModel().getTimeId())
                .cardNo(cardNo)
                .cardName(cardName)
                .relation(relation)
                .idCard(idCard)
                .price(IsDateEquls ? money : mPresenter.getTimeModel().getPrice())
                .dayTime(IsDateEquls ? "" : mPresenter.getDayTime())
                .restSec(restSec)
                .start();
    }

    @Override
    public void getOfficeDoctor(OfficeDoctorModel data) {
        cardNo = data.getCard().getCardNo();
        cardName = data.getCard().getCardName();
        relation = data.getCard().getRelation();
        idCard = data.getCard().getIdCard();
        mCalendarWeekly.setTargetDate(mSelectedDate);

        mMinData = CalendarUtils.yyyyMMddToCalendar(data.getDateFrom());
        mMaxData = CalendarUtils.yyyyMMddToCalendar(data.getDateTo());
        mCalendarWeekly.setDateLimit(mMinData, mMaxData);
        // The header model is replaced by the first doctor in the response, so next and
        // openWebView use the fresh data.
        doctorTimesModel = data.getDoctors().get(0);

        if (!TextUtils.isEmpty(doctorTimesModel.getRegLevel())) {
            if (doctorTimesModel.getRegLevel().equals("1")) {
                typeIv.setImageResource(R.drawable.icon_common_01);
            } else if (doctorTimesModel.getRegLevel().equals("7")) {
                typeIv.setImageResource(R.drawable.tag_guahao_jizhen);
            } else {
                typeIv.setImageResource(R.drawable.icon_expert_01);
            }
        }

        restSec = data.getRestSec();
        // Price of the first slot of the first doctor; next uses it only on the today path.
        money = data.getDoctors().get(0).getTimes().get(0).getPrice();
        // Other days show the slot grids instead of the today panel, clear the price and disable
        // next until price() fills the price and enables it again.
        timeTV.setVisibility(View.GONE);
        time.setVisibility(View.VISIBLE);
        moneyTv.setText("");
        nextBtn.setEnabled(false);
    }

    @Override
    public void am(String time) {
        // A null or empty time clears the label, but only null hides the section: an empty string
        // leaves the morning grid visible without a time range.
        amTimeTv.setText(TextUtils.isEmpty(time) ? null : "(" + time + ")");
        amLL.setVisibility(time == null ? View.GONE : View.VISIBLE);
        rv.setVisibility(time == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void pm(String time) {
        pmTimeTv.setText(TextUtils.isEmpty(time) ? null : "(" + time + ")");
        pmLL.setVisibility(time == null ? View.GONE : View.VISIBLE);
        rv1.setVisibility(time == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void price(String price) {
        // Shows the price with a yen prefix; this is the call that enables next on the non-today
        // path.
        moneyTv.setText("¥ " + price);
        nextBtn.setEnabled(true);
    }

    @Override
    public void openWebView(String data) {
        // Before the web registration screen opens, the doctor model is filled with this office's
        // id and name, canReg "0" and a one-element list holding this office.
        doctorTimesModel.setOfficeId(officeModel.getOfficeId());
        doctorTimesModel.setCanReg("0");
        doctorTimesModel.setOfficeName(officeModel.getOfficeName());
        List<RegOfficeModel> list = Lists.newArrayList();
        list.add(new RegOfficeModel(officeModel.getOfficeId(), officeModel.getOfficeName()));
        doctorTimesModel.setRegOffices(list);
        startActivity(WebForRegisterActivity.createIntent(mActivity, data, doctorTimesModel.getName(), doctorTimesModel, null));
    }

    @Override
    public void empty(boolean empty) {
        // Shows the empty placeholder when true and hides it otherwise; the slot sections are left
        // to am and pm.
        emptyLL.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    // 把当天时间的UI显示
    @Override
    public void ToadyTimeUI(OfficeDoctorModel data) {
        // Today path: the time id and price come from the first slot of the first doctor, the
        // today panel replaces the slot grids, and next is enabled at once with that price shown.
        timeId = data.getDoctors().get(0).getTimes().get(0).getTimeId();
        cardNo = data.getCard().getCardNo();
        cardName = data.getCard().getCardName();
        relation = data.getCard().getRelation();
        idCard = data.getCard().getIdCard();
        mCalendarWeekly.setTargetDate(mSelectedDate);

        mMinData = CalendarUtils.yyyyMMddToCalendar(data.getDateFrom());
        mMaxData = CalendarUtils.yyyyMMddToCalendar(data.getDateTo());
        mCalendarWeekly.setDateLimit(mMinData, mMaxData);
        doctorTimesModel = data.getDoctors().get(0);

        if (!TextUtils.isEmpty(doctorTimesModel.getRegLevel())) {
            if (doctorTimesModel.getRegLevel().equals("1")) {
                typeIv.setImageResource(R.drawable.icon_common_01);
            } else if (doctorTimesModel.getRegLevel().equals("7")) {
                typeIv.setImageResource(R.drawable.tag_guahao_jizhen);
            } else {
                typeIv.setImageResource(R.drawable.icon_expert_01);
            }
        }
        restSec = data.getRestSec();
        money = data.getDoctors().get(0).getTimes().get(0).getPrice();
        timeTV.setVisibility(View.VISIBLE);
        time.setVisibility(View.GONE);
        nextBtn.setEnabled(true);
        moneyTv.setText("¥ " + data.getDoctors().get(0).getTimes().get(0).getPrice());
    }

    // 判断是否是当天日期
    public boolean isDateEquls(String dateFrom, String toadyTime) {
        // Plain string equality; a null first argument throws inside the try, its stack trace is
        // printed, and the method returns false.
        boolean isdate = false;
        try {
            if (dateFrom.equals(toadyTime)) {
                isdate = true;
            } else {
                isdate = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isdate;
    }

    @Override
    public void setCardDataUI(OfficeDoctorModel officesDoctorModel) {
        // Acts only when the response has no card: the dialog offers to complete the profile or to
        // bind a card, the latter opening the card screen with type "0".
        if (null == officesDoctorModel.getCard()) {
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("您还没有就诊卡，无法继续挂号！如果您为本人挂号，请去完善个人资料。如果您为家属挂号，请绑定家属的就诊卡。")
                    .setPositiveButton("去完善资料", (dialog, which) -> InformationAddActivity_.intent(mActivity).start())
                    .setNegativeButton("去绑定就诊卡", (dialog, which) -> MyMedCardActivity_.intent(mActivity).type("0").start())
                    .setCancelable(true)
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the presenter and its event receiving, then reloads for the working date, so the
        // data is refreshed each time the screen comes back.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getOfficeDoctor(officeModel.getOfficeId(), CalendarUtils.toyyyyMMddString(mSelectedDate), doctorTimesModel.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter and event receiving that onResume started, keeping the two calls
        // paired.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(QueueDoctorContract.Presenter presenter) {
        // Must be called before the views are bound, because initViews asks the presenter for both
        // adapters.
        mPresenter = presenter;
    }
}
