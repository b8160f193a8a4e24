/*
 * Acts as a two-tab container for reports: CheckReportFragment and TestReportFragment share one
 * child frame and are swapped by replace transactions when a tab header is clicked. Both children
 * use this fragment's presenter. Whichever child requests a report, the result comes back here
 * through setViewData and is routed to the child matching the report type. changeTabStatus keeps
 * the header selection in step with the tab that is shown.
 */
package hczx.hospital.patient.app.view.report;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MyReportsModel;
import hczx.hospital.patient.app.data.models.ReportModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_list_report)
public class ReportListFragment extends BaseFragment implements ReportListContract.View {
    ReportListContract.Presenter mPresenter;

    private FragmentManager mFragmentManager;
    private CheckReportFragment mCheckReportFragment;
    private TestReportFragment mTestReportFragment;
    /**
     * Tab ids used by changeTab and changeTabStatus; CHECK belongs to the not_pay header and
     * MEDICINE to the pay_all header.
     */
    private final int CHECK=0;
    private final int MEDICINE=1;
    @ViewById(R.id.not_pay_layout)
    LinearLayout notPayLayout;
    @ViewById(R.id.pay_all_layout)
    LinearLayout payAllLayout;

    @Override
    public View generateListItem(ReportModel itemData, int position, View convertView, ViewGroup parent) {
        // Returns no list item; rows are built by the child fragments' adapters.
        return null;
    }


    @Click(R.id.not_pay_layout)
    void onNotPayClick() {
        changeTab(CHECK);
    }
    @Click(R.id.pay_all_layout)
    void onAllPayClick() {
        changeTab(MEDICINE);
    }
    public static ReportListFragment newInstance() {
        return ReportListFragment_.builder().build();
    }

    @AfterViews
    void initViews(){

        mFragmentManager = getChildFragmentManager();

        // On a fresh start the frame is empty and findFragmentById returns null (casting null
        // never throws), so the check tab is created. If the frame already holds a
        // TestReportFragment, the cast throws, and the catch branch reattaches that fragment and
        // selects the second tab instead.
        try {
            mCheckReportFragment = (CheckReportFragment) mFragmentManager.findFragmentById(R.id.pay_list_frame_layout);
            if (mCheckReportFragment == null) {
                mCheckReportFragment = CheckReportFragment_.builder().build();
                loadRootFragment(R.id.pay_list_frame_layout, mCheckReportFragment);
            }
            // Children receive this fragment's presenter, so setPresenter must have run before
            // views are set up for them to get a non-null one.
            mCheckReportFragment.setPresenter(mPresenter);
            changeTabStatus(CHECK);
        }catch (ClassCastException e){
            mTestReportFragment = (TestReportFragment) mFragmentManager.findFragmentById(R.id.pay_list_frame_layout);
            if (mTestReportFragment == null) {
                mTestReportFragment = TestReportFragment_.builder().build();
                loadRootFragment(R.id.pay_list_frame_layout, mTestReportFragment);
            }
            mTestReportFragment.setPresenter(mPresenter);
            // Unlike the try branch, this path goes through changeTab, which also commits a
            // replace transaction with the test fragment.
            changeTab(MEDICINE);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }
    /**
     * Builds the target child lazily on first use and wires the presenter into it, then swaps it
     * into the frame. An unknown type only updates the headers, leaving both deselected.
     */
    private void changeTab(int type) {
        changeTabStatus(type);
        switch (type) {
            case CHECK: {
                if (mCheckReportFragment == null) {
                    mCheckReportFragment = CheckReportFragment_.builder().build();
                    mCheckReportFragment.setPresenter(mPresenter);
                }
                replaceFragment(mCheckReportFragment);
            }
            break;
            case MEDICINE: {
                if (mTestReportFragment == null) {
                    mTestReportFragment = TestReportFragment_.builder().build();
                    mTestReportFragment.setPresenter(mPresenter);
                }
                replaceFragment(mTestReportFragment);
            }
            break;

            default:
                break;
        }
    }
    private void changeTabStatus(int type) {
        notPayLayout.setSelected(type == CHECK);
        payAllLayout.setSelected(type == MEDICINE);
    }
    private void replaceFragment(BaseFragment replace){
        FragmentTransaction mFragmentTransaction = mFragmentManager
                .beginTransaction();
        mFragmentTransaction.replace(R.id.pay_list_frame_layout,
                replace);
        // commit() is asynchronous, so the new child is not yet attached when this method returns.
        mFragmentTransaction.commit();
    }
    @Override
    public void setPresenter(ReportListContract.Presenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void setViewData(MyReportsModel myReportsModel) {
        // Type "1" results belong to the test tab and "2" results to the check tab; any other type
        // is dropped. getReportType must be non-null for these equals calls.
        if(myReportsModel.getReportType().equals("1")){
            mTestReportFragment.setList(myReportsModel);
        }else if(myReportsModel.getReportType().equals("2")){
            mCheckReportFragment.setList(myReportsModel);
        }

    }
}
