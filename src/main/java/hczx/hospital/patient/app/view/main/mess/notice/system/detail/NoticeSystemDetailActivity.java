/*
 * Shows one system notice: the title and content passed in as extras go to a detail fragment in
 * the content frame, which is then paired with a presenter and given a toolbar return button.
 */
package hczx.hospital.patient.app.view.main.mess.notice.system.detail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_notice_review)
public class NoticeSystemDetailActivity extends BaseAppCompatActivity {
    /**
     * Read from the launching intent and also kept in saved state, so the value survives the
     * activity being recreated.
     */
    @Extra
    @InstanceState
    String title;
    @Extra
    @InstanceState
    String cont;
    NoticeSystemDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        NoticeSystemDetailFragment fragment = (NoticeSystemDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = NoticeSystemDetailFragment_.builder()
                    .title(title)
                    .cont(cont).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new NoticeSystemDetailPresenterImpl(fragment);
        setupToolbarReturn("系统公告/消息");
    }

}
