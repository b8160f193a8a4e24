/*
 * Hosts the consultation payment screen. It receives the doctor model, the time-out model and the
 * flage value as intent extras and passes them to a payment fragment in cons_frame. It then ties a
 * presenter to that fragment and sets the toolbar title.
 */
package hczx.hospital.patient.app.view.paycons;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_pay_cons)
public class PayConsActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    DoctorModel doctorModel;

    @Extra
    @InstanceState
    TimeOutModel timeOutModel;

    @Extra
    @InstanceState
    String flage; // 1:使用timeOutModel 2:使用doctorModel

    PayConsContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // 获取到Fragment
        PayConsFragment fragment =
                (PayConsFragment) getSupportFragmentManager().findFragmentById(R.id.cons_frame);
        // An existing fragment in cons_frame is reused, for example after the activity is
        // recreated, so its state is kept. A new presenter is still built around it every time.
        if (fragment == null) {
            // 创建Fragment
            fragment = PayConsFragment_.builder()
                    .doctorModel(doctorModel)
                    .timeOutModel(timeOutModel)
                    .flage(flage)
                    .build();
            // 加载Fragment
            loadRootFragment(R.id.cons_frame, fragment);
        }
        mPresenter = new PayConsPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.eva_cons));
    }
}
