/*
 * Hosts the bill-payment screen. It places a PaymentFragment in the shared content frame, attaches
 * a new PaymentPresenterImpl to it and sets the toolbar through setupToolbarReturn.
 */
package hczx.hospital.patient.app.view.payment;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * <p><b>缴费支付的Activity<b/></p>
 *
 * @see PaymentFragment
 * @see PaymentPresenterImpl
 */
@EActivity(R.layout.activity_common)
public class PaymentActivity extends BaseAppCompatActivity {

    PaymentContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        PaymentFragment mFragment = (PaymentFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment already in the frame is reused, so no second copy is added. In both cases a
        // new presenter is attached to it.
        if (mFragment == null) {
            mFragment = PaymentFragment_.builder().build();
            loadRootFragment(R.id.content_frame, mFragment);
        }
        // The presenter's constructor calls setPresenter on the fragment, which is how the
        // fragment gets its presenter.
        mPresenter = new PaymentPresenterImpl(mFragment);
        setupToolbarReturn("缴费支付");
    }
}
