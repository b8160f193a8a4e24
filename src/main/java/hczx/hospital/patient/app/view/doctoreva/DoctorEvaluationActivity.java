/*
 * Hosts the list of the member's doctor evaluations. It reuses the fragment already in
 * content_frame or adds a new one, sets the toolbar title with a back action, and creates the
 * presenter, whose constructor hands itself to the fragment.
 */
package hczx.hospital.patient.app.view.doctoreva;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_myevaluation)
public class DoctorEvaluationActivity extends BaseAppCompatActivity {
    DoctorEvaluationContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        DoctorEvaluationFragment doctorEvaluationFragment=(DoctorEvaluationFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if(doctorEvaluationFragment==null){
            doctorEvaluationFragment=DoctorEvaluationFragment_.builder().build();
            loadRootFragment(R.id.content_frame, doctorEvaluationFragment);
        }
        setupToolbarReturn( getString(R.string.evalutae));
        // This runs on every view setup, including after recreation, so a restored fragment also
        // receives a fresh presenter.
        mPresenter=new DoctorEvaluationPresenterImpl(doctorEvaluationFragment);
    }
}
