/*
 * Shows print notices in a RecyclerView whose adapter comes from the presenter, with an
 * empty-state layout the presenter toggles. Each resume starts the presenter, turns on data events
 * and reloads the list, and each pause stops the first two, so coming back from any opened screen
 * refreshes the list. A long-pressed item reaches deleteDialog, which sends the delete only after
 * the user confirms.
 */
package hczx.hospital.patient.app.view.main.mess.notice.medprint;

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
public class NoticeMedPrintFragment extends BaseFragment implements NoticeMedPrintContract.View {

    NoticeMedPrintContract.Presenter mPresenter;

    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;


    @AfterViews
    void initViews(){
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Runs after the views are bound and before onResume, so the adapter exists by the time
        // the first list reply is applied to it.
        rv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void deleteDialog(String msgId) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(getString(R.string.confirm_delete));
        dialog.setConformClickListener(view -> {
            mPresenter.noticeDelete(msgId);
            dialog.dismiss();
        });
        dialog.show(getFragmentManager(),"noticeDelete");
    }

    @Override
    public void empty(boolean isShow) {
        emptyLL.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.noticeMedPrints();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NoticeMedPrintContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
