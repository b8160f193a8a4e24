/*
 * Hosts the settings screen: once views exist it adds itself to the application's activity list,
 * reuses or creates the settings fragment in its frame, and wires a new presenter to that
 * fragment.
 */
package hczx.hospital.patient.app.view.setting;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

/**
 * 设置的容器
 */
@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseAppCompatActivity {

    @InstanceState
    @Extra
    boolean bind;
    SettingContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        // After recreation the fragment manager already holds the fragment, so reusing it avoids
        // adding a second copy; the bind extra only reaches newly built fragments.
        SettingFragment settingFragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.setting_frame);
        if (settingFragment == null) {
            settingFragment = SettingFragment_.builder().bind(bind).build();
            loadRootFragment(R.id.setting_frame, settingFragment);
        }
        mPresenter = new SettingPresenterImpl(settingFragment);
        setupToolbarReturn(getString(R.string.setting_title));
    }
}
