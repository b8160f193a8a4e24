/*
 * Hosts the account-binding screen by placing a ThirdBindFragment in the shared content frame and
 * connecting it to a new ThirdBindPresenterImpl before the toolbar title is set.
 */
package hczx.hospital.patient.app.view.thirdbind;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_common)
public class ThirdBindActivity extends BaseAppCompatActivity {

    @Extra
    String type;

    ThirdBindContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        ThirdBindFragment fragment = (ThirdBindFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // A fragment restored with the activity is reused, so a new one is built and added only
        // the first time.
        if (fragment == null) {
            fragment = ThirdBindFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        //初始化presenter
        mPresenter = new ThirdBindPresenterImpl(fragment);
        setupToolbarReturn("绑定账号");
    }
}
