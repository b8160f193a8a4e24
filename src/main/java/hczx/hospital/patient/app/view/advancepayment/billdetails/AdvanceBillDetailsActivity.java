/*
 * Hosts the inpatient bill-details screen: it places a details fragment built from the card name
 * and number extras in the common layout and binds a new presenter to it.
 */
package hczx.hospital.patient.app.view.advancepayment.billdetails;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class AdvanceBillDetailsActivity extends BaseAppCompatActivity {
    AdvanceBillDetailsContract.Presenter mPresenter;
    AdvanceBillDetailsFragment fragment;
    @Extra @InstanceState String cardNameTv;
    @Extra @InstanceState String cardNoTv;

    @AfterViews void initViews() {
        fragment = (AdvanceBillDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // Only when no fragment is already in content_frame is a new one built and loaded; the
        // presenter is still created on every call.
        if (fragment == null) {
            fragment = AdvanceBillDetailsFragment_
                    .builder()
                    .cardNameTv(cardNameTv)
                    .cardNoTv(cardNoTv)
                    .build();
            loadRootFragment(R.id.content_frame, fragment);
        }

        mPresenter = new AdvanceBillDetailsPresenterImpl(fragment);
        setupToolbarReturn("住院费用明细");
    }

}
