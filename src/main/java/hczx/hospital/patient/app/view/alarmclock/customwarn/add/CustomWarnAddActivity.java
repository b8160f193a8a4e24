/*
 * Hosts the add-reminder screen inside the shared content_frame layout. It reuses a fragment that
 * is already attached and only builds a new one when none is found. It then creates a presenter
 * for that fragment each time the views are set up, and sets the toolbar title.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.add;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_common)
public class CustomWarnAddActivity extends BaseAppCompatActivity {
    CustomWarnAddContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // 设置碎片
        CustomWarnAddFragment fragment = (CustomWarnAddFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After the activity is recreated, the fragment manager may already hold the fragment, so
        // a second copy is not added.
        if (fragment == null) {
            fragment = CustomWarnAddFragment_.builder().build();
            // 加载碎片
            loadRootFragment(R.id.content_frame, fragment);
        }
        // 创建 Presenter
        mPresenter = new CustomWarnAddPresenterImpl(fragment);
        setupToolbarReturn("添加自定义提醒");
    }
}
