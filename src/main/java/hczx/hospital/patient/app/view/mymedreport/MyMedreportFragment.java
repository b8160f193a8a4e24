/*
 * Shows the patient header and a vertical list of medical reports, and offers an upload button.
 * The activity injects the presenter before the views are set up. On each resume the fragment
 * starts the presenter and requests the reports, and the presenter pushes the patient back through
 * setPatient. The adapter it hands out holds the report rows.
 */
package hczx.hospital.patient.app.view.mymedreport;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.PatientModel;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.mymedreport.upload.MyMedreportUploadActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_myrecord)
public class MyMedreportFragment extends BaseFragment implements MyMedreportContract.View {

    @ViewById(R.id.iv_icon)
    ImageView iconIv;
    @ViewById(R.id.tv_name)
    TextView nameTv;
    @ViewById(R.id.tv_age)
    TextView ageTv;
    @ViewById(R.id.tv_sex)
    TextView sexTv;
    @ViewById(R.id.tv_main_diagnose)
    TextView diagnoseTv;
    @ViewById(R.id.tv_diagnose_date)
    TextView diagnoseDateTv;
    @ViewById(R.id.lv_record)
    RecyclerView recordLv;

    MyMedreportContract.Presenter mPresenter;

    public static MyMedreportFragment newInstance() {
        return MyMedreportFragment_.builder().build();
    }

    @AfterViews
    void initViews() {
        recordLv.setLayoutManager(new LinearLayoutManager(mActivity));
        // mPresenter must already be set here, because the list's adapter comes from the presenter
        // rather than being built here.
        recordLv.setAdapter(mPresenter.getAdapter());
    }

    @Click(R.id.upload_btn)
    public void uploadRecordClick() {
        MyMedreportUploadActivity_.intent(this).start();
    }

    @Override
    public void setPresenter(MyMedreportContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setPatient(PatientModel patientModel) {
        nameTv.setText(patientModel.getPatName());
        sexTv.setText(patientModel.getPatSex());
        ageTv.setText(patientModel.getPatAge());
        diagnoseTv.setText(patientModel.getMainDiag());
        diagnoseDateTv.setText(patientModel.getDiagTime());
        // The avatar comes from the photo saved in preferences, not from the patient model.
        Glide.with(mActivity).load(PrefUtils.loadPhoto(mActivity)).into(iconIv);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() creates the repository on first use, so it has to run before myMedreports(),
        // which calls into that repository. The list is requested again on every resume, so it is
        // refreshed after returning from another screen.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.myMedreports();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event delivery is switched off while paused and switched back on in onResume.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }
}
