/*
 * Hosts the report list screen: it reuses or creates the list fragment in the content frame, then
 * builds the presenter, whose constructor attaches itself to that fragment.
 */
package hczx.hospital.patient.app.view.report;

import android.view.WindowManager;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_list_report)
public class ReportListActivity extends BaseAppCompatActivity {
    ReportListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // When the keyboard opens, the window pans instead of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        SysApplication.getInstance().addActivity(this);

        setupToolbarReturn(getString(R.string.report_title));

        // Presenter must be exist
        ReportListFragment fragment = (ReportListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        // A fragment already in the frame, such as one restored after recreation, is kept so a
        // second copy is not added.
        if (fragment == null) {
            fragment = ReportListFragment.newInstance();
            loadRootFragment(R.id.content_frame, fragment);
        }

        // Must run after the fragment is found or created, since the constructor hands the
        // presenter to the fragment through setPresenter.
        mPresenter = new ReportListPresenterImpl(fragment);
    }

}
