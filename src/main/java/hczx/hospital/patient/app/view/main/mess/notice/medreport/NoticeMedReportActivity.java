/*
 * Hosts the medical-report notice screen. It reuses the fragment already in the content frame, or
 * builds and loads a new one, then creates the presenter for that fragment, which hands itself to
 * the fragment through setPresenter.
 */
package hczx.hospital.patient.app.view.main.mess.notice.medreport;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_common)
public class NoticeMedReportActivity extends BaseAppCompatActivity {

    @AfterViews
    void initViews() {
        NoticeMedReportFragment fragment = (NoticeMedReportFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment is found here when the fragment manager restored it, so only a first launch
        // loads a new one.
        if (fragment == null) {
            // Create the fragment
            fragment = NoticeMedReportFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A new presenter is built on every call, even for a restored fragment, so the fragment
        // always points at the newest one.
        mPresenter = new NoticeMedReportPresenterImpl(fragment);
        setupToolbarReturn("上传病历通知");
    }

    NoticeMedReportContract.Presenter mPresenter;
}
