/*
 * Hosts the screen for editing an existing medical report. It receives the report as an intent
 * extra and reuses the fragment already in the container, or creates one from that report. It then
 * builds the presenter around that fragment and forwards activity results to it.
 */
package hczx.hospital.patient.app.view.mymedreport.edit;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.MedreportDetailModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_myrecord_edit)
public class MyMedreportEditActivity extends BaseAppCompatActivity {
    MyMedreportEditFragment mFragment;

    MyMedreportEditContract.Presenter mPresenter;

    @Extra
    @InstanceState
    MedreportDetailModel medreportModel;

    @AfterViews
    void initViews() {
        mFragment = (MyMedreportEditFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_my_record_edit);
        // After a recreation the fragment manager already holds the fragment, so a new one is made
        // and loaded only when the container is empty; the presenter is rebuilt either way.
        if (mFragment == null) {
            mFragment = MyMedreportEditFragment.newInstance(medreportModel);
            loadRootFragment(R.id.frame_my_record_edit, mFragment);
        }

        mPresenter = new MyMedreportEditPresenterImpl(mFragment);

        setupToolbarReturn(getResources().getString(R.string.edit_record));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment starts its photo picker with this activity, so it sees the picker's result
        // only through this call.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
