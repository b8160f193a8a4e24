/*
 * Hosts the splash screen. After views are bound it registers itself with the app-wide activity
 * list, then reuses the SplashFragment already in the content frame or builds and loads a new one,
 * and creates a SplashPresenterImpl for that fragment.
 */
package hczx.hospital.patient.app.view.splash;

import android.os.Bundle;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends BaseAppCompatActivity {

    private SplashPresenterImpl mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    public void initViews() {
        SysApplication.getInstance().addActivity(this);
        // Looking the fragment up first means that when the activity is recreated, the restored
        // fragment is reused instead of a second one being stacked into the frame.
        SplashFragment splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (splashFragment == null) {
            splashFragment = SplashFragment_.builder().build();
            loadRootFragment(R.id.content_frame, splashFragment);
        }
        mPresenter = new SplashPresenterImpl(splashFragment);
    }
}
