/*
 * An empty screen that drives the scan request. On each resume it starts the presenter, turns on
 * event delivery and submits the barcode, and on pause it stops both. When the presenter reports
 * back, doScan finishes the host activity.
 */
package hczx.hospital.patient.app.view.scan;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;

@EFragment(R.layout.fragment_rv)
public class DoScanFragment extends BaseFragment implements DoScanContract.View {
    @FragmentArg @InstanceState String barCode;

    DoScanContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
    }

    @Override
    public void doScan() {
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // start must come first because it creates the repository that doScan uses; calling doScan
        // before it would hit a null repository.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The barcode is submitted again on every resume.
        mPresenter.doScan(barCode);
    }

    @Override
    public void onPause() {
        super.onPause();

        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(DoScanContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
