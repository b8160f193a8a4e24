/*
 * Activity that hosts the payment-record list. Once its views exist, it reuses any fragment
 * already in the content frame, or builds one that carries the card name and number extras. It
 * then wraps that fragment in a new presenter and sets the toolbar title. Back either returns to
 * the main screen's home tab or simply finishes.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class AdvancePaymentDetailsActivity extends BaseAppCompatActivity {

    AdvancePaymentDetailsFragment fragment;
    AdvancePaymentDetailsContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        fragment = (AdvancePaymentDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment found after recreation is kept, so it is not added twice; a fresh presenter
        // is still made each time because the field is not saved.
        if (fragment == null) { // init fragment
            fragment = AdvancePaymentDetailsFragment_.builder().cardNameTv(cardNameTv).cardNoTv(cardNoTv).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new AdvancePaymentDetailsPresenterImpl(fragment);
        setupToolbarReturn("住院缴费记录");
    }

    /**
     * Stays false when the launching intent lacks the extra; the value is also kept across state
     * restore.
     */
    @Extra
    @InstanceState
    boolean needBackToMainUser = false;

    @Extra
    @InstanceState
    String cardNameTv,cardNoTv;

    @Override
    public void onBackPressedSupport() {
        if (needBackToMainUser) {
            // CLEAR_TOP removes activities above an existing main activity instead of stacking
            // another one.
            MainActivity_.intent(this).selectTabIndex(MainActivity.HOME).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
        } else {
            finish();
        }
    }
}
