/*
 * Hosts the inpatient payment detail screen: it places one detail fragment in the shared content
 * frame, creates the presenter for it and sets the toolbar title. The invoice number comes in as
 * an intent extra and is passed on to the fragment.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails.details;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class AdvanceDetailsActivity extends BaseAppCompatActivity {

    AdvanceDetailsFragment fragment;

    @InstanceState
    @Extra
    String invoiceNo;

    AdvanceDetailsContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // After the activity is recreated, the fragment manager restores the old fragment here, so
        // a new one is built only on first launch.
        fragment = (AdvanceDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = AdvanceDetailsFragment_.builder().invoiceNo(invoiceNo).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // The presenter constructor calls setPresenter on the fragment, which the fragment's
        // onResume depends on.
        mPresenter = new AdvanceDetailsPresenterImpl(fragment);
        setupToolbarReturn("住院缴费详情");
    }

}
