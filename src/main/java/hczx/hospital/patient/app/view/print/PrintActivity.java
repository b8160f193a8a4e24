/*
 * Hosts the print screen. It reuses or creates a PrintFragment carrying the url extra and binds a
 * new PrintPresenterImpl to it. Back presses and activity results are forwarded to that fragment.
 */
package hczx.hospital.patient.app.view.print;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class PrintActivity extends BaseAppCompatActivity {
    PrintContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String url;

    private PrintFragment fragment;

    @AfterViews
    void initViews() {
        // Looking up the existing fragment first avoids adding a second copy when the activity is
        // recreated. The url is kept in saved state for that case.
        fragment = (PrintFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = PrintFragment_.builder().url(url).build();

            loadRootFragment(R.id.content_frame, fragment);
        }

        mPresenter = new PrintPresenterImpl(fragment);

        setupToolbarReturn("病案打印");
    }

    @Override
    public void onBackPressedSupport() {
       fragment.back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
