/*
 * Hosts the terms page. It adds itself to the app-wide activity list, puts a RuleFragment into the
 * content frame and binds a RulePresenterImpl to it. The binding must happen here, before the
 * fragment resumes, because the fragment calls its presenter in onResume.
 */
package hczx.hospital.patient.app.view.rule;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_rule)
public class RuleActivity extends BaseAppCompatActivity {

    RuleContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // Add this activity to SysApplication's activity list
        SysApplication.getInstance().addActivity(this);

        RuleFragment rvFragment = (RuleFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation a fragment already in the frame is reused rather than stacked under a
        // second one. The presenter below is created on every call either way and replaces the
        // fragment's earlier one.
        if (null == rvFragment) {
            // Create the fragment
            rvFragment = RuleFragment_.builder().build();
            loadRootFragment(R.id.content_frame, rvFragment);
        }

        // Set toolbar
        setupToolbarReturn(getString(R.string.registerTile));

        // Create the presenter
        mPresenter = new RulePresenterImpl(rvFragment);
    }

}
