/*
 * Shows one recipe's payment details. Once its views are bound, it reuses the fragment in the
 * content frame or builds a new one from the recipeNo extra. It then attaches a fresh presenter to
 * that fragment and sets a titled return toolbar.
 */
package hczx.hospital.patient.app.view.payment.detail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_listdetail)
public class PaymentDetailActivity extends BaseAppCompatActivity {

    PaymentDetailContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String recipeNo;

    @AfterViews
    void initViews() {
        PaymentDetailFragment fragment = (PaymentDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so one is built and
        // loaded only when the frame is empty.
        if (fragment == null) {
            fragment = PaymentDetailFragment_.builder().recipeNo(recipeNo).build();
            loadRootFragment(R.id.content_frame, fragment);
        }

        // The presenter constructor calls setPresenter on the fragment, so a reused fragment gets
        // the new presenter too.
        mPresenter = new PaymentDetailPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.paymentdetail));
    }
}
