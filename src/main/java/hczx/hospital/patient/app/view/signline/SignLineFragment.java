/*
 * Shows the patient's queue status for one registration and leads on to the queue detail screen.
 * On resume it starts the presenter and requests the queue for the registration code passed as a
 * fragment argument. The presenter answers through setViewData, which fills the patient, clinic
 * and doctor fields, or through finish on failure. The loaded model is kept so the queue button
 * can pass it on; until data arrives the button does nothing.
 */
package hczx.hospital.patient.app.view.signline;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.DoctorQueueModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.util.CircleImageView;
import hczx.hospital.patient.app.util.Constants;
import hczx.hospital.patient.app.view.startlineinfo.StartLineInfoActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * 候诊排队主界面
 *
 */
@EFragment(R.layout.fragment_sign_line)
public class SignLineFragment extends BaseFragment implements SignLineContract.View {

    private SignLineContract.Presenter mPresenter;

    @FragmentArg
    @InstanceState  //保存选中的挂号患者
    TodayMenCodeModel mTodayMenCodeModel;

    /**
     * Last queue loaded; it stays null until the first reply, and the queue button checks for
     * that.
     */
    private QueueModel mQueueModel;

    @ViewById(R.id.tv_info_clinic_number)
    TextView clinicNumberTv;

    @ViewById(R.id.tv_info_clinic)
    TextView clinicNameTv;

    @ViewById(R.id.tv_info_clinic_kind)
    TextView clinicKindTv;

    @ViewById(R.id.sign_line_name_tv)
    TextView patientNameTv;

    @ViewById(R.id.sign_line_age_tv)
    TextView patientAgeTv;

    @ViewById(R.id.sign_line_gender_tv)
    TextView patientSexTv;

    @ViewById(R.id.tv_hisno)
    TextView hisnoTv;

    @ViewById(R.id.tv_doctor_name)
    TextView doctorNameTv;

    @ViewById(R.id.tv_level)
    TextView levelTv;

    @ViewById(R.id.tv_wait_num)
    TextView waitNumTv;

    @ViewById(R.id.tv_wait_time)
    TextView waitTimeTv;

    @ViewById(R.id.icon_doctor)
    CircleImageView doctorIconIv;

    @ViewById(R.id.rating)
    RatingBar ratingBar;

    @ViewById(R.id.icon_type)
    ImageView typeIcon;

    @AfterViews
    void initViews() {
    }

    @Override
    public void setViewData(QueueModel queueModel) {
        mQueueModel = queueModel;
        hisnoTv.setText("门诊号：" + queueModel.getHisCardNo());
        clinicNumberTv.setText("流水号：" + queueModel.getMenCode());
        clinicNameTv.setText(queueModel.getOfficeName());
        // Exam class "0" selects the common label and any other value the expert label; the icon
        // below tests for "1" instead.
        clinicKindTv.setText(queueModel.getExamCls().equals("0")?R.string.register_common:R.string.register_expert);
        String sex = queueModel.getSex();
        // A null or empty sex falls back to the unknown text; any other value is mapped through
        // Constants.SexType to a string resource.
        if (TextUtils.isEmpty(sex)) sex = getString(R.string.default_unknown_text);
        else {
            sex = getString(Constants.SexType.getTypeById(sex).getNameRes());
        }
        patientSexTv.setText(getString(R.string.sign_line_gender_text, sex));
        patientNameTv.setText(getString(R.string.sign_line_name_text, queueModel.getName()));
        String age = queueModel.getAge();
        if (TextUtils.isEmpty(age)) age = getString(R.string.default_unknown_text);
        patientAgeTv.setText(getString(R.string.sign_line_age_text, age));

        // Only the first doctor in the list is shown; an empty list throws here before any doctor
        // field is set.
        Glide.with(mActivity)
                .load(queueModel.getDoctors().get(0).getPhoto())
                .into(doctorIconIv);

        doctorNameTv.setText(queueModel.getDoctors().get(0).getName());
        levelTv.setText(queueModel.getDoctors().get(0).getLevel());
        waitNumTv.setText("前方候诊：" + queueModel.getDoctors().get(0).getWaitCnt());
        waitTimeTv.setText("预计等待：" + queueModel.getDoctors().get(0).getWaitTime());
        // The score arrives as text and is parsed, so "4.5" gives four and a half stars; text that
        // is not a number throws NumberFormatException.
        ratingBar.setRating(Float.parseFloat(queueModel.getDoctors().get(0).getEvalScore()));

        typeIcon.setImageResource(queueModel.getExamCls().equals("1") ? R.drawable.icon_expert_01 : R.drawable.icon_common_01);
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    /**
     * Opens the queue detail screen with the first doctor, the full queue model and the
     * registration.
     */
    @Click(R.id.btn_queue)
    void queue() {
        if (mQueueModel == null) return;
        StartLineInfoActivity_.intent(this)
                .mDoctorQueueModel(mQueueModel.getDoctors().get(0))
                .mQueueModel(mQueueModel)
                .mMenCodeModel(mTodayMenCodeModel)
                .start();
    }

    /**
     * Event reception starts before the request so the reply reaches the presenter's handlers. The
     * code comes from the fragment argument, so that argument must have been set.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mPresenter.getLineDoctorList(mTodayMenCodeModel.getMenCode());   //传递的第一个参数  某次挂号唯一标识
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(SignLineContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
