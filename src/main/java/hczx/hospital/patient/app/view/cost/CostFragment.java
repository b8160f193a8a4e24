/*
 * Two-tab container that shows either CheckFragment or MedicineFragment in pay_list_frame_layout
 * and relays the presenter's results to them. It gets the presenter through setPresenter and
 * passes it to each child it creates. It starts and stops the presenter and its data-event
 * delivery with its own resume and pause. The selected state of the two tab layouts follows the
 * tab being shown.
 */
package hczx.hospital.patient.app.view.cost;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.CostsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * A simple {@link Fragment} subclass.
 */
@EFragment(R.layout.fragment_cost)
public class CostFragment extends BaseFragment implements CostContract.View {
    @ViewById(R.id.not_pay_layout)
    LinearLayout notPayLayout;
    @ViewById(R.id.pay_all_layout)
    LinearLayout payAllLayout;
    private final int CHECK = 0;
    private final int MEDICINE = 1;
    private FragmentManager mFragmentManager;    //Fragment 管理器
    CostContract.Presenter mPresenter;
    private MedicineFragment medicineFragment;
    private CheckFragment checkFragment;

    @Click(R.id.not_pay_layout)
    void onNotPayClick() {
        changeTab(CHECK);
    }

    @Click(R.id.pay_all_layout)
    void onAllPayClick() {
        changeTab(MEDICINE);
    }

    @AfterViews
    void initViews() {
        mFragmentManager = getChildFragmentManager();
        // Whatever fragment already sits in the frame decides the starting tab. If it is a
        // CheckFragment, or there is none, the check tab shows. A ClassCastException means another
        // fragment is there, and it is then treated as a MedicineFragment.
        try {
            checkFragment = (CheckFragment) mFragmentManager.findFragmentById(R.id.pay_list_frame_layout);
            if (checkFragment == null) {
                checkFragment = CheckFragment_.builder().build();
                loadRootFragment(R.id.pay_list_frame_layout, checkFragment);
            }
            // Passes the presenter held at this moment; a later setPresenter on this fragment does
            // not reach a child that already exists.
            checkFragment.setPresenter(mPresenter);
            changeTabStatus(CHECK);

        } catch (ClassCastException e) {
            medicineFragment = (MedicineFragment) mFragmentManager.findFragmentById(R.id.pay_list_frame_layout);
            if (medicineFragment == null) {
                medicineFragment = MedicineFragment_.builder().build();
                loadRootFragment(R.id.pay_list_frame_layout, medicineFragment);
            }
            medicineFragment.setPresenter(mPresenter);
            // Replaces the frame with the same medicine instance already in it, which also updates
            // the tab selection.
            changeTab(MEDICINE);
        }
    }

    private void changeTab(int type) {
        changeTabStatus(type);
        switch (type) {
            case CHECK:
                // A child is created only on the first switch to its tab. After that the instance
                // is reused, so its fields last across switches, although its onResume reloads
                // from page 1.
                if (checkFragment == null) {
                    checkFragment = CheckFragment_.builder().build();
                    checkFragment.setPresenter(mPresenter);
                }
                replaceFragment(checkFragment);
                break;
            case MEDICINE:
                if (medicineFragment == null) {
                    medicineFragment = MedicineFragment_.builder().build();
                    medicineFragment.setPresenter(mPresenter);
                }

                replaceFragment(medicineFragment);
                break;
            default:
                break;
        }
    }

    private void changeTabStatus(int type) {
        notPayLayout.setSelected(type == CHECK);
        payAllLayout.setSelected(type == MEDICINE);
    }

    /**
     * replace removes whatever fragment occupies the frame; the transaction is not added to the
     * back stack, so Back does not return to the previous tab.
     */
    private void replaceFragment(BaseFragment fragment) {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.pay_list_frame_layout, fragment);
        mFragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start obtains the repository the first time it runs, and getCheckCost, which the
        // children call, needs that repository.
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
    public void setPresenter(CostContract.Presenter p) {
        mPresenter = p;
    }

    @Override
    public void getCheckCostSuccess(CostsModel costsModel) {
        // Results for type "0" reach this method; the presenter sends every other type to
        // getCheckMedicineSuccess.
        checkFragment.update(costsModel);
    }

    @Override
    public void getCheckMedicineSuccess(CostsModel costsModel) {
        medicineFragment.update(costsModel);
    }

}
