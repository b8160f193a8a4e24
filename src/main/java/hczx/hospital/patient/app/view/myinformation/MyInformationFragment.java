/*
 * Displays the member's details. Each onResume enables the presenter's data events and starts it,
 * which fetches the member info, and onPause undoes both. The presenter is injected through
 * setPresenter when the activity constructs it, so the lifecycle callbacks rely on that having
 * happened first. finishView fills the text views from the returned model.
 */
package hczx.hospital.patient.app.view.myinformation;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.util.Constants;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_my_information)
public class MyInformationFragment extends BaseFragment implements MyInformationContract.View {

    private MyInformationContract.Presenter mPresenter;
    @ViewById(R.id.my_information_tv_real_name)
    TextView tv_realName;
    @ViewById(R.id.my_information_tv_number)
    TextView tv_number;
    @ViewById(R.id.my_information_tv_date_birth)
    TextView tv_dateBirth;
    @ViewById(R.id.my_information_tv_sex)
    TextView tv_sex;
    @ViewById(R.id.tv_tips)
    TextView tipsTv;
    @InstanceState
    Calendar mSelectedDate;

    @AfterViews
    void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are enabled before start() issues the fetch, so the success reply has a listener.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(MyInformationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishView(MemberInfoModel memberinfoModel) {
        // A null memo clears the tips text.
        tipsTv.setText(memberinfoModel.getMemo() == null ? "" : memberinfoModel.getMemo());
        tv_realName.setText(memberinfoModel.getName());

        // The birthday string is parsed into a Calendar and then formatted with the activity as
        // context.
        Calendar cal = CalendarUtils.yyyyMMddToCalendar(memberinfoModel.getBirthday());
        String birthday = CalendarUtils.toBirthdayString(mActivity, cal);
        tv_dateBirth.setText(birthday);
        tv_number.setText(memberinfoModel.getIdCardNo());
        // The sex label resource is looked up by the model's sex id.
        tv_sex.setText(Constants.SexType.getTypeById(memberinfoModel.getSex()).getNameRes());
        // An empty sex code hides the label but keeps its space, because INVISIBLE is used rather
        // than GONE.
        tv_sex.setVisibility(TextUtils.isEmpty(memberinfoModel.getSex()) ? View.INVISIBLE : View.VISIBLE);
    }
}
