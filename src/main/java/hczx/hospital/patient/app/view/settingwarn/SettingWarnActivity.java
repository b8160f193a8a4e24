/*
 * Builds the notification-settings screen. On view setup it registers itself in the app-wide
 * activity list and reuses the fragment already in the warn frame or loads a new one. It then
 * connects a presenter backed by the member repository and sets the return toolbar.
 */
package hczx.hospital.patient.app.view.settingwarn;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_warn)
public class SettingWarnActivity extends BaseAppCompatActivity {
    SettingWarnContract.Presenter mPresenter;//mPresenter 提供数据的获取，处理和显示

    SettingWarnFragment fragment;
    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        fragment = (SettingWarnFragment) getSupportFragmentManager().findFragmentById(R.id.warn_frame);
        // The fragment manager keeps the fragment across recreation, so a new one is built only
        // when none is attached.
        if (fragment == null) {
            fragment = SettingWarnFragment_.builder().build();
            loadRootFragment(R.id.warn_frame, fragment);
        }
        mPresenter = new SettingWarnPresenterImpl(fragment, MemberDataRepository_.getInstance_(this));
        setupToolbarReturn(getString(R.string.warn_title));
    }
}
