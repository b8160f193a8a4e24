/*
 * Shows the notices in a vertical list backed by the presenter's adapter, with an empty
 * placeholder that the presenter toggles. Each resume starts the presenter, subscribes it to data
 * events and reloads the list; each pause stops and unsubscribes it. A long press on an item leads
 * the presenter back here to confirm deletion.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.view.dialog.ConfirmDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_rv)
public class NoticeReviewFragment extends BaseFragment implements NoticeReviewContract.View {

    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;
    NoticeReviewContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // mPresenter must already be set through setPresenter when the views are bound, since the
        // adapter comes from it.
        rv.setAdapter(mPresenter.getAdapter());
    }

    /**
     * 消息删除
     * @param msgId
     */
    @Override
    public void deleteDialog(String msgId) {
        final ConfirmDialog dialogConfirm = new ConfirmDialog();
        dialogConfirm.setTitle(getString(R.string.confirm_delete));
        // Deletion is sent only on confirm; the list refresh comes later from the presenter's
        // delete success callback, not from here.
        dialogConfirm.setConformClickListener(v -> {
            mPresenter.noticeDelete(msgId);
            dialogConfirm.dismiss();
        });
        dialogConfirm.show(getFragmentManager(), "noticeDelete");
    }

    @Override
    public void empty(boolean isflag) {
        emptyLL.setVisibility(isflag?View.VISIBLE:View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start comes first because the presenter obtains its repository there; the event
        // subscription must be active before the request so the loaded result is delivered back.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.noticeReviews();

    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NoticeReviewContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
