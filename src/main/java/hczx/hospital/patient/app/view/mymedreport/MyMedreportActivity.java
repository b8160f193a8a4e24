/*
 * Hosts the medical report list screen. When the views are ready, it reuses the list fragment that
 * is already in frame_my_record, or loads a new one, then binds a fresh presenter to that fragment
 * and sets the toolbar title.
 */
package hczx.hospital.patient.app.view.mymedreport;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_mymedreport)
public class MyMedreportActivity extends BaseAppCompatActivity {

    MyMedreportContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        MyMedreportFragment medreportFragment =
                (MyMedreportFragment) getSupportFragmentManager().findFragmentById(R.id.frame_my_record);
        if (medreportFragment == null) {
            medreportFragment = MyMedreportFragment.newInstance();
            loadRootFragment(R.id.frame_my_record, medreportFragment);
        }
        // The presenter constructor calls setPresenter on the fragment. The fragment's initViews
        // and onResume both call through mPresenter.
        mPresenter = new MyMedreportPresenterImpl(medreportFragment);

        setupToolbarReturn(getResources().getString(R.string.my_record));
    }

}
