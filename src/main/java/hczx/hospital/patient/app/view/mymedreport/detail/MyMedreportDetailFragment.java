/*
 * Shows one medical report: who added it, the clinic and record types, a remark, and a horizontal
 * strip of photos. On each resume it requests the report for medId. The presenter calls back
 * myMedreportDetail, which fills the texts, attaches the photo adapter and keeps the model. The
 * edit menu item passes that stored model to the edit screen.
 */
package hczx.hospital.patient.app.view.mymedreport.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MedreportDetailModel;
import hczx.hospital.patient.app.view.mymedreport.edit.MyMedreportEditActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@OptionsMenu(R.menu.menu_edit)
@EFragment(R.layout.fragment_myrecord_detail)
public class MyMedreportDetailFragment extends BaseFragment implements MyMedreportDetailContract.View {
    /**
     * This value arrives as a fragment argument and is kept through recreation, so a restored
     * fragment still knows which report to load.
     */
    @FragmentArg
    @InstanceState
    String medId;

    @ViewById(R.id.tv_add_type)
    TextView addTypeTv;
    @ViewById(R.id.tv_user)
    TextView userTv;
    @ViewById(R.id.tv_clinic_type)
    TextView clinicTypeTv;
    @ViewById(R.id.tv_record_type)
    TextView recordTypeTv;
    @ViewById(R.id.tv_remark)
    TextView remarkTv;
    @ViewById(R.id.lv_photo)
    RecyclerView photoLv;

    private MedreportDetailModel mMedreportModel;
    MyMedreportDetailContract.Presenter mPresenter;


    public static MyMedreportDetailFragment newInstance(String medId) {
        return MyMedreportDetailFragment_.builder().medId(medId).build();
    }

    @AfterViews
    void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoLv.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setPresenter(MyMedreportDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void myMedreportDetail(MedreportDetailModel medreportModel) {

        // After the first response the presenter returns the same adapter whatever is passed. The
        // presenter then refreshes the photos itself once this method returns.
        photoLv.setAdapter(mPresenter.getAdapter(medreportModel.getPhotos()));

        clinicTypeTv.setText(medreportModel.getTypeName());
        recordTypeTv.setText(medreportModel.getTypeDetName());
        remarkTv.setText(medreportModel.getMedMemo());

        // The flag chooses who is shown as the author. "0" shows the doctor's name between two
        // resource strings, "1" means a nurse and "2" means the patient. Any other value leaves
        // userTv unchanged.
        if (medreportModel.getFlag().equals("0")) {
            userTv.setText(getString(R.string.by) + medreportModel.getName() + getString(R.string.doctor_add));
        } else if (medreportModel.getFlag().equals("1")) {
            userTv.setText(getString(R.string.add_by_nurse));
        } else if (medreportModel.getFlag().equals("2")) {
            userTv.setText(getString(R.string.add_by_patient));
        }

        // Stored for the edit action. Until the first response arrives, the value is null and
        // editMenu does nothing.
        mMedreportModel = medreportModel;

    }


    @OptionsItem(R.id.action_edit)
    public void editMenu() {
        if (mMedreportModel == null) {
            return;
        }
        // The whole model goes to the edit screen, not just medId, so that screen starts from the
        // loaded values.
        MyMedreportEditActivity_.intent(this).medreportModel(mMedreportModel).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // start() must come first because it creates the repository that this request uses. The
        // report is fetched again on every resume, so changes made in the edit screen appear after
        // returning.
        mPresenter.myMedreportDetail(medId);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }
}
