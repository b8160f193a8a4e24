/*
 * Hosts the list of review reminder notices. It reuses the fragment already in the content frame,
 * or builds and loads a new one, then binds a new presenter to it and sets the back toolbar title.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_notify)
public class NoticeReviewActivity extends BaseAppCompatActivity {

    NoticeReviewContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        NoticeReviewFragment reviewFragment = (NoticeReviewFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // A fragment already held by the manager is reused, so a new one is built only when none
        // is attached.
        if (reviewFragment == null) {
            reviewFragment = NoticeReviewFragment_.builder().build();
            loadRootFragment(R.id.content_frame, reviewFragment);
        }
        // The presenter is created on every call and attaches itself to the fragment through
        // setPresenter.
        mPresenter = new NoticeReviewPresenterImpl(reviewFragment);
        setupToolbarReturn("复诊提醒通知");
    }

}
