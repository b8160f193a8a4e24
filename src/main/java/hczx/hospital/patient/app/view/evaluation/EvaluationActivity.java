/*
 * Opens the evaluation form for one doctor. The DoctorModel arrives as an intent extra and is also
 * kept in saved state; it goes into the fragment's arguments when a new fragment is made. A
 * presenter is then attached to whichever fragment is in evaluation_frame.
 */
package hczx.hospital.patient.app.view.evaluation;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.DoctorModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_evaluation)
public class EvaluationActivity extends BaseAppCompatActivity {
    EvaluationContract.Presenter mPresenter;

    @InstanceState
    @Extra
    DoctorModel doctorModel;

    @AfterViews
    void initViews() {
        EvaluationFragment evaluationFragment = (EvaluationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.evaluation_frame);
        // After recreation, an existing fragment keeps its own arguments, so doctorModel is used
        // only when the fragment is first created.
        if (evaluationFragment == null) {
            evaluationFragment = EvaluationFragment_.builder()
                    .doctorModel(doctorModel)
                    .build();
            loadRootFragment(R.id.evaluation_frame, evaluationFragment);
        }
        mPresenter = new EvaluationPresenterImpl(evaluationFragment);
        setupToolbarReturn(getString(R.string.evaluation));
    }
}
