/*
 * Hosts the upload fragment and attaches a presenter to it. It reuses a fragment already in the
 * container or creates and loads a new one, then sets the toolbar title. Activity results are
 * passed on to the fragment.
 */
package hczx.hospital.patient.app.view.mymedreport.upload;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_myrecord_upload)
public class MyMedreportUploadActivity extends BaseAppCompatActivity {

    private MyMedreportUploadFragment mFragment;

    MyMedreportUploadContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        // A fragment found here is reused rather than loaded a second time.
        mFragment = (MyMedreportUploadFragment) getSupportFragmentManager().findFragmentById(R.id.frame_my_record_detail_upload);

        if (null == mFragment) {
            mFragment = MyMedreportUploadFragment.newInstance();
            loadRootFragment(R.id.frame_my_record_detail_upload, mFragment);
        }

        // A new presenter is made on every initViews call and takes the fragment as its view.
        mPresenter = new MyMedreportUploadPresenterImpl(mFragment);

        setupToolbarReturn(getResources().getString(R.string.upload_records));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed on whatever its request code, so the fragment must ignore codes
        // it did not start.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }

}
