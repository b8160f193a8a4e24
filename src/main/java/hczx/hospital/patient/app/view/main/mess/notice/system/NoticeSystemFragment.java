/*
 * Lists system notices in a RecyclerView whose adapter is owned by the presenter, and toggles an
 * empty view when the presenter calls empty(). The presenter is subscribed and queried on each
 * resume and unsubscribed on pause. A delete goes through deleteDialog, which calls noticeDelete
 * only after confirmation.
 */
package hczx.hospital.patient.app.view.main.mess.notice.system;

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

/**
 * The system notice list. A tap opens the notice (the presenter starts NoticeSystemDetailActivity),
 * a long press asks before deleting it.
 */
@EFragment(R.layout.fragment_rv)
public class NoticeSystemFragment extends BaseFragment implements NoticeSystemContract.View {

    NoticeSystemContract.Presenter mPresenter;

    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    /**
     * The adapter comes from the presenter, so setPresenter must have run before the views are
     * bound.
     */
    @AfterViews
    void initViews() {
        // mActivity comes from BaseFragment and serves as the context for the vertical list.
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void deleteDialog(String id) {
        // A new dialog is built for each request, and its listener captures this call's notice id.
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(getString(R.string.confirm_delete));
        // Only a confirm click sends the delete request.
        dialog.setConformClickListener(view -> {
            mPresenter.noticeDelete(id);
            dialog.dismiss();
        });
        // The tag names the dialog in the FragmentManager.
        dialog.show(getFragmentManager(), "noticeDelete");
    }

    @Override
    public void empty(boolean enabled) {
        // true shows the empty view and false hides it. The RecyclerView itself is not touched.
        emptyLL.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * start() creates the repository the list request uses, and events flow before the request so
     * its reply is received. The list is fetched again on every resume, e.g. back from a notice.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.noticeSystem();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes both start calls from onResume, in the same order.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NoticeSystemContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
