/*
 * Hosts the follow-up questionnaire notice screen. It reuses the fragment already in the content
 * frame, or builds and loads a new one, then creates the presenter for it, which hands itself to
 * the fragment through setPresenter.
 */
package hczx.hospital.patient.app.view.main.mess.notice.paper;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_common)
public class NoticePaperActivity extends BaseAppCompatActivity {

    @AfterViews
    void initViews() {
        NoticePaperFragment fragment = (NoticePaperFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment is found here when the fragment manager restored it, so only a first launch
        // loads a new one.
        if (fragment == null) {
            // Create the fragment
            fragment = NoticePaperFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A new presenter is built on every call, even for a restored fragment, so the fragment
        // always points at the newest one.
        mPresenter = new NoticePaperPresenterImpl(fragment);
        setupToolbarReturn("随访问卷通知");
    }

    NoticePaperContract.Presenter mPresenter;
}
