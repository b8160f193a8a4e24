/*
 * Displays a notice's title and content, received as fragment arguments, in two text views once
 * the layout is bound. It ties its presenter's lifecycle and data-event subscription to resume and
 * pause.
 */
package hczx.hospital.patient.app.view.main.mess.notice.system.detail;

import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.NoticeOneReviewsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_notice_infor_system)
public class NoticeSystemDetailFragment extends BaseFragment implements NoticeSystemDetailContract.View {
    @ViewById(R.id.tv_title)
    TextView titleTv;
    @ViewById(R.id.tv_content)
    TextView contentTv;
    @FragmentArg
    @InstanceState
    String title;
    @FragmentArg
    @InstanceState
    String cont;
    NoticeOneReviewsModel MData;
    NoticeSystemDetailContract.Presenter mPresenter;

    /**
     * Runs once the views are bound, so titleTv and contentTv are available here.
     */
    @AfterViews
    void initViews() {
        titleTv.setText(title);
        contentTv.setText(cont);
    }

    @Override
    public void onResume() {
        // Each resume starts the presenter and subscribes to data events, and onPause stops both,
        // so they are active only while the fragment is in the foreground.
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NoticeSystemDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
