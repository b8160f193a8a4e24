/*
 * Hosts the custom-reminder list: reuses or loads the list fragment in the common content frame,
 * binds a new presenter to it, and sets a fixed toolbar title.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_common)
public class CustomWarnActivity extends BaseAppCompatActivity {

    CustomWarnContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        CustomWarnFragment fragment = (CustomWarnFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment==null){
            fragment = CustomWarnFragment_.builder().build();
            loadRootFragment(R.id.content_frame,fragment);
        }

        // A new presenter is made on each initViews run, even when the fragment was reused.
        mPresenter = new CustomWarnPresenterImpl(fragment);

        setupToolbarReturn("自定义提醒");
    }

}
