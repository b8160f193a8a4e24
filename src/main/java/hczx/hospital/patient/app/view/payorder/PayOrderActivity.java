/*
 * Hosts the payment screen by placing a payment fragment in content_frame and binding a new
 * presenter to it. The four extras go to that fragment, and @InstanceState keeps them across
 * recreation.
 */
package hczx.hospital.patient.app.view.payorder;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class PayOrderActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String ids;

    @Extra
    @InstanceState
    String orderId;

    @Extra
    @InstanceState
    String cardName;

    @Extra
    @InstanceState
    String cardNo;

    PayOrderContract.Presenter mPresenter;

    /**
     * 初始化UI和数据
     */
    @AfterViews
    void initViews() {
        PayOrderFragment fragment = (PayOrderFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the earlier fragment, so it is
        // reused rather than added twice. The presenter is still rebuilt on every call.
        if (fragment == null) {
            // The orderId extra is handed to the fragment under the argument name recOrdId.
            fragment = PayOrderFragment_.builder().cardName(cardName).cardNo(cardNo).recOrdId(orderId).ids(ids).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        //创建Presenter
        mPresenter = new PayOrderPresenterImpl(fragment);
        setupToolbarReturn("确认支付");
    }
}
