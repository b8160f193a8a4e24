/*
 * Shows a face-to-face QR payment screen: the launching intent's strings and type are kept as
 * instance state, passed once into a new payment fragment placed in the content frame, and a
 * presenter is built around that fragment. The toolbar gets a return button and a fixed title.
 */
package hczx.hospital.patient.app.view.payother;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class PayOtherActivity extends BaseAppCompatActivity {
    @InstanceState
    @Extra
    String tag, cardNameTv, cardNoTv, regId, payId, qrUrl, outTradeNo, money, content;
    @InstanceState
    @Extra
    int type;
    PayOtherContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // On recreation the fragment manager already holds the fragment, so the builder is skipped
        // and the extras are not re-applied. A new presenter is still built around whichever
        // fragment is present.
        PayOtherFragment fragment = (PayOtherFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = PayOtherFragment_.builder()
                    .tag(tag).cardNameTv(cardNameTv).cardNoTv(cardNoTv).regId(regId)
                    .content(content).money(money).outTradeNo(outTradeNo).qrUrl(qrUrl).type(type).payId(payId).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new PayOtherPresenterImpl(fragment);
        setupToolbarReturn("面对面扫码付款");
    }
}
