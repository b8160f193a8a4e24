/*
 * Opens the detail screen for one review notice, identified by revId and docId that arrive as
 * intent extras and are kept across state saves. It builds the detail fragment with those ids as
 * arguments only when none is attached, then binds a new presenter to whichever fragment is
 * present and sets the toolbar title.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review.detail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_notice_review)
public class NoticeReviewDetailActivity extends BaseAppCompatActivity {

    @InstanceState
    @Extra
    String revId;
    @InstanceState
    @Extra
    String docId;

    NoticeReviewDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        NoticeReviewDetailFragment noticeReviewDetailFragment = (NoticeReviewDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (noticeReviewDetailFragment == null) {

            noticeReviewDetailFragment = NoticeReviewDetailFragment_.builder().revId(revId).docId(docId).build();
            loadRootFragment(R.id.content_frame, noticeReviewDetailFragment);

        }
        mPresenter = new NoticeReviewDetailPresenterImpl(noticeReviewDetailFragment);
        setupToolbarReturn(getString(R.string.revisit_alarm));
    }

}
