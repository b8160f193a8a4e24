/*
 * Shows follow-up visit reminders in a RecyclerView fed by the presenter's adapter, with an add
 * menu action and an empty-state panel. Loading and data events run only while the fragment is
 * resumed. A delete request from the presenter goes through a confirmation dialog first.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.view.alarmclock.reviewalarm.detail.ReviewAlarmDetailActivity_;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;
import hczx.hospital.patient.app.view.dialog.ConfirmDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@OptionsMenu(R.menu.menu_add)
@EFragment(R.layout.fragment_rv)
public class ReviewAlarmClockFragment extends BaseFragment implements
        ReviewAlarmClockContract.View {
    @ViewById(R.id.rv) RecyclerView rv;
    @ViewById(R.id.ll_empty) LinearLayout emptyLL;

    @FragmentArg @InstanceState String revId, docId, ringId, revflag;

    ReviewAlarmClockContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // mPresenter must already be set here, since the adapter comes from it.
        rv.setAdapter(mPresenter.getAdapter());
    }

    @OptionsItem(R.id.action_add)
    void add() {
        // Opens the detail screen without passing any ids.
        ReviewAlarmDetailActivity_.intent(mActivity).start();
    }

    @Override
    public void delete(String almId) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle("删除");
        // The presenter's delete only runs from the confirm button, after which the dialog closes.
        dialog.setConformClickListener(v -> {
            mPresenter.delete(almId);
            dialog.dismiss();
        });
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void setPresenter(ReviewAlarmClockContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void empty(boolean isEmpty) {
        // Only the empty panel is toggled; the list itself stays visible either way.
        emptyLL.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // With a revId from the arguments, one reminder is loaded; otherwise the full list is
        // refreshed. For example, an activity given an empty revId builds the fragment without
        // arguments, so revId stays null here and reviewAlarms(true) runs.
        if (revId != null) {
            mPresenter.reviewAlarms(revId, docId, ringId, revflag);
        } else {
            mPresenter.reviewAlarms(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so events are not received while the fragment is paused.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }
}
