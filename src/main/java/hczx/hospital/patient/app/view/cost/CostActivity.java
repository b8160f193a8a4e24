/*
 * Hosts the cost query screen. It sets pan mode for the soft keyboard, registers the activity with
 * the application, titles the toolbar, reuses the CostFragment in content_frame or creates one
 * there, and then creates the presenter bound to that fragment.
 */
package hczx.hospital.patient.app.view.cost;

import android.view.WindowManager;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_cost)
public class CostActivity extends BaseAppCompatActivity {

    CostContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn("价格查询");
        CostFragment fragment = (CostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = CostFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // The presenter's constructor calls setPresenter on the fragment, so the presenter can
        // only be created after the fragment exists.
        mPresenter = new CostPresenterImpl(fragment);
    }
}
