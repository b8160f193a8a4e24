/*
 * Hosts DoScanFragment for one scanned code. The code arrives as an intent extra, is kept across
 * recreation and is passed on as a fragment argument, and then a DoScanPresenterImpl is bound to
 * the fragment.
 */
package hczx.hospital.patient.app.view.scan;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common_notitle)
public class DoScanActivity extends BaseAppCompatActivity {
    DoScanContract.Presenter mPresenter;

    /**
     * Also restored from saved state, so a recreated activity still has the code.
     */
    @Extra @InstanceState String barCode;

    @AfterViews
    void initViews() {
        DoScanFragment fragment = (DoScanFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (null == fragment) {
            // The barcode reaches the fragment only when it is newly built; a restored fragment
            // keeps its own saved argument.
            fragment = DoScanFragment_.builder().barCode(barCode).build();
            loadRootFragment(R.id.content_frame, fragment);
        }

        mPresenter = new DoScanPresenterImpl(fragment);
    }
}
