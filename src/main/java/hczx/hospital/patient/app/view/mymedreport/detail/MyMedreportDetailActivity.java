/*
 * Hosts the report detail screen for the medId passed in the launching intent. It reuses the
 * detail fragment in frame_my_record_detail or creates one with that id, then binds a new
 * presenter to it and sets the toolbar title.
 */
package hczx.hospital.patient.app.view.mymedreport.detail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_myrecord_detail)
public class MyMedreportDetailActivity extends BaseAppCompatActivity {

    /**
     * This field is filled from the extra that the list presenter's click handler sets, and it is
     * kept through state restoration.
     */
    @Extra
    @InstanceState
    String medId;

    MyMedreportDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        MyMedreportDetailFragment fragment =
                (MyMedreportDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frame_my_record_detail);
        if (fragment == null) {
            // A restored fragment keeps its own medId argument, so only a newly made fragment
            // receives the id here.
            fragment = MyMedreportDetailFragment.newInstance(medId);
            loadRootFragment(R.id.frame_my_record_detail, fragment);
        }
        mPresenter = new MyMedreportDetailPresenterImpl(fragment);

        setupToolbarReturn(getResources().getString(R.string.record_detail));

    }

}
