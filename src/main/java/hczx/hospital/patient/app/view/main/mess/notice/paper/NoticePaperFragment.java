/*
 * Lists the questionnaire notices in a vertical RecyclerView whose adapter belongs to the
 * presenter, toggles an empty placeholder when told to, and confirms deletions in a dialog. Each
 * resume starts the presenter, subscribes it to data events and requests the papers, and each
 * pause undoes the first two steps.
 */
package hczx.hospital.patient.app.view.main.mess.notice.paper;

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
public class NoticePaperFragment extends BaseFragment implements NoticePaperContract.View {

    NoticePaperContract.Presenter mPresenter;
    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;


    /**
     * mPresenter is dereferenced here, so setPresenter must have run before the views are bound.
     */
    @AfterViews
    void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void deleteDialog(String msgId) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(getString(R.string.confirm_delete));
        // The captured msgId goes to the presenter, and the list only reloads once the server
        // reports a successful delete.
        dialog.setConformClickListener(view -> {
            mPresenter.noticeDelete(msgId);
            dialog.dismiss();
        });
        dialog.show(getFragmentManager(), "noticeDelete");
    }

    @Override
    public void empty(boolean isShow) {
        emptyLL.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // start has to come before the fetch, because it creates the repository that noticePapers
        // calls.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.noticePapers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the subscription stopped, responses that arrive while the screen is paused never
        // reach the handlers.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NoticePaperContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
