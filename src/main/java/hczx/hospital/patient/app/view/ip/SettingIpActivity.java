/*
 * Hosts the IP settings screen: it reuses the fragment already in content_frame or builds and
 * loads a new one, then wires a SettingIpPresenterImpl to it and sets a back-arrow toolbar. The
 * fragment is reused after recreation so a second copy isn't stacked, but the presenter is rebuilt
 * on every view setup.
 */
package hczx.hospital.patient.app.view.ip;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_common)

public class SettingIpActivity extends BaseAppCompatActivity {
    SettingIpContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SettingIpFragment fragment =
                (SettingIpFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = SettingIpFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new SettingIpPresenterImpl(fragment);
        setupToolbarReturn("设置IP");
    }
}
