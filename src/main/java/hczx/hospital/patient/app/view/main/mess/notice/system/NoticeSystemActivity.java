/*
 * Shows the system-notice list by placing a list fragment in the content frame, pairing it with a
 * new presenter, then adding a toolbar return button.
 */
package hczx.hospital.patient.app.view.main.mess.notice.system;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_common)
public class NoticeSystemActivity extends BaseAppCompatActivity {

    NoticeSystemContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        NoticeSystemFragment fragment = (NoticeSystemFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment restored along with the activity is reused, so a new one is built and loaded
        // only on a fresh start.
        if (fragment == null) {
            fragment = NoticeSystemFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new NoticeSystemPresenterImpl(fragment);
        setupToolbarReturn("系统通知");
    }

}
