/*
 * Lists the alarm groups for one advice id in a RecyclerView whose adapter comes from the
 * presenter. Each time the fragment resumes, it starts the presenter and asks it for the groups;
 * the presenter calls back adv, empty, delete and refresh. Deleting goes through a confirmation
 * dialog first, and the add menu item opens the add screen with the last loaded model and the
 * advice id.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.add.MedAlarmAddActivity_;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;
import hczx.hospital.patient.app.view.dialog.DeleteDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_rv)
@OptionsMenu(R.menu.menu_add)
public class MedAlarmFragment extends BaseFragment implements MedAlarmContract.View {
    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyll;

    /**
     * Set only through setPresenter, which the presenter's constructor calls; every method below
     * depends on it.
     */
    MedAlarmContract.Presenter mPresenter;
    @FragmentArg
    @InstanceState
    String advId;

    /**
     * Holds the most recent model from the presenter, passed on to the add screen; it stays null
     * until the first load succeeds.
     */
    private AlarmMecsListModel adv;

    /**
     * Calls getAdapter on the presenter, so setPresenter must already have run. The presenter's
     * medAlarms callback uses that adapter without a null check.
     */
    @AfterViews
    void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new SimpleDividerDecoration(mActivity));
        rv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void delete(String grpId) {
        DeleteDialog dd = new DeleteDialog();
        // Only confirming sends the delete request; the group id is captured from this call.
        dd.setOnConfirmClickListener((DialogInterface dialog, int which) -> mPresenter.deleteAdviceAlarm(grpId));
        dd.show(getFragmentManager(),"");
    }

    @Override
    public void delete() {
        Toast.makeText(mActivity,"删除成功",Toast.LENGTH_SHORT).show();
        // Reloads the list so the deleted group disappears and the alarms of the remaining groups
        // are set up again.
        mPresenter.medAlarms(advId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // MedAlarmActivity inflates menu_add too; the first add item found, the activity's, is hidden
        // here, so the screen shows one.
        menu.findItem(R.id.action_add).setVisible(false);
    }

    @Override
    public void empty(boolean b) {
        // Shows the empty-state layout when no groups came back; otherwise it is hidden, leaving
        // the list visible.
        if (b) {
            emptyll.setVisibility(View.VISIBLE);
        } else {
            emptyll.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Called after a group is switched on or off; reloading re-syncs the local alarms with the
        // new state.
        mPresenter.medAlarms(advId);
    }

    @OptionsItem(R.id.action_add)
    void add() {
        // adv may still be null here if the add item is tapped before any load has finished.
        MedAlarmAddActivity_.intent(mActivity).adv(adv).advId(advId).start();
    }

    @Override
    public void adv(AlarmMecsListModel adv) {
        this.adv = adv;
    }

    @Override
    public void onResume() {
        // Order matters: start() creates the repository that medAlarms uses, so calling medAlarms
        // first would fail on the first resume. The data-event subscription is started before the
        // request is sent.
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mPresenter.medAlarms(advId);
    }

    @Override
    public void onPause() {
        // Undoes what onResume started, in the same order: the event subscription, then the
        // presenter.
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(MedAlarmContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
