/*
 * Hosts the inpatient pay-for-others screen inside activity_common. The four extras are also kept
 * as instance state, and they are passed to the fragment builder only when content_frame holds no
 * fragment yet. After recreation the existing fragment is reused, and each initViews call creates
 * a new presenter bound to that fragment.
 */
package hczx.hospital.patient.app.view.inpatpayother;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

/**
 * 代人住院缴费Activity
 */
@EActivity(R.layout.activity_common)
public class InpatPayOtherActivity extends BaseAppCompatActivity {

    InpatPayOtherContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String cardNo;
    @Extra
    @InstanceState
    int type;
    @Extra
    @InstanceState
    String money;
    @Extra
    @InstanceState
    String cardName;

    @AfterViews
    void initViews(){
        InpatPayOtherFragment fragment = (InpatPayOtherFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Checking first stops a second fragment from being added when the activity is recreated
        // with its fragment already restored.
        if (fragment == null) {
            fragment = InpatPayOtherFragment_.builder().money(money).type(type).cardNo(cardNo).cardName(cardName).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new InpatPayOtherPresenterImpl(fragment);
        setupToolbarReturn("面对面扫码付款");
    }
}
