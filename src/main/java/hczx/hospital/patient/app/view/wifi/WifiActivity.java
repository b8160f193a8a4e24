/*
 * Hosts a WifiFragment in content_frame, reusing one already restored by the fragment manager. It
 * attaches a WifiPresenterImpl and shows a back toolbar titled from four_wifi.
 */
package hczx.hospital.patient.app.view.wifi;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_wifi)
public class WifiActivity extends BaseAppCompatActivity {


    WifiContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        WifiFragment fragment = (WifiFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = WifiFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // Runs on every creation, because the fragment's onResume uses mPresenter.
        mPresenter = new WifiPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.four_wifi));
    }

}
