/*
 * Switches between a doctor list and a nurse list in one frame, with two tab layouts choosing
 * which child fragment is shown. The shared presenter is passed to each child when that child is
 * created or found. The presenter's results come back through updateViewComplete, which sends them
 * to the child matching the result's user type. The presenter is started on resume and stopped on
 * pause.
 */
package hczx.hospital.patient.app.view.doctor;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.DoctorsModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_doctor)
public class DoctorFragment  extends BaseFragment implements DoctorContract.View{

    private DoctorContract.Presenter mPresenter;
    /**
     * Tab for the doctor list; changeTabStatus sets its selected state.
     */
    @ViewById(R.id.not_pay_layout)
    LinearLayout notPayLayout;
    /**
     * Tab for the nurse list.
     */
    @ViewById(R.id.pay_all_layout)
    LinearLayout payAllLayout;
    private FragmentManager mFragmentManager;
    private DoctorListFragment mDoctorListFragment;
    private NurseListFragment mNurseListFragment;
    /**
     * Tab indexes used by changeTab and changeTabStatus: 0 is the doctor list and 1 is the nurse
     * list.
     */
    private final int DOCTOR_LSIT = 0;
    private final int NURSR_LIST = 1;

    @Click(R.id.not_pay_layout)
    void onNotPayClick() {
        changeTab(DOCTOR_LSIT);
    }

    @Click(R.id.pay_all_layout)
    void onAllPayClick() {
        changeTab(NURSR_LIST);
    }

    @AfterViews
    void initViews() {
        mFragmentManager = getChildFragmentManager();

        // The frame may already hold a child restored from saved state. If that child is a
        // NurseListFragment, the cast below throws ClassCastException and the catch branch takes
        // the nurse path instead.
        try {
            //查找DoctorListFragment
            mDoctorListFragment = (DoctorListFragment) mFragmentManager.findFragmentById(R.id.pay_list_frame_layout);
            if (mDoctorListFragment == null) {
                //创建DoctorListFragment
                mDoctorListFragment = DoctorListFragment_.builder().build();
                loadRootFragment(R.id.pay_list_frame_layout,mDoctorListFragment);
            }
            // mPresenter must already be set at this point, because this call is what gives the
            // child its presenter.
            mDoctorListFragment.setPresenter(mPresenter);
            changeTabStatus(DOCTOR_LSIT);
        }catch (ClassCastException e) {
            //查找NurseListFragment
            mNurseListFragment = (NurseListFragment) mFragmentManager.findFragmentById(R.id.pay_list_frame_layout);
            if (mNurseListFragment == null) {
                //创建NurseListFragment
                mNurseListFragment = NurseListFragment_.builder().build();
                loadRootFragment(R.id.pay_list_frame_layout,mNurseListFragment);
            }
            mNurseListFragment.setPresenter(mPresenter);
            // Calls changeTab rather than only changeTabStatus, so the nurse fragment is also
            // committed to the frame through replaceFragment.
            changeTab(NURSR_LIST);
        }


    }

    @Override
    public void empty(boolean isShow) {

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

    @Override
    public void setPresenter(DoctorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Creates the target list on first use and gives it the presenter, then swaps it into the
     * frame. The instances are kept in fields, so switching back reuses the same fragment and its
     * state.
     */
    private void changeTab(int index){
        changeTabStatus(index);
        switch (index){
            case DOCTOR_LSIT:
                if (mDoctorListFragment == null) {
                    mDoctorListFragment = DoctorListFragment_.builder().build();
                    mDoctorListFragment.setPresenter(mPresenter);
                }
                replaceFragment(mDoctorListFragment);
                break;
            case NURSR_LIST:
                if (mNurseListFragment == null) {
                    mNurseListFragment = NurseListFragment_.builder().build();
                    mNurseListFragment.setPresenter(mPresenter);
                }
                replaceFragment(mNurseListFragment);
                break;
        }
    }

    private void changeTabStatus(int index){
        notPayLayout.setSelected(index == DOCTOR_LSIT);
        payAllLayout.setSelected(index == NURSR_LIST);
    }

    /**
     * Replaces whatever child is in the list frame. A committed transaction runs later, not within
     * this call.
     */
    private void replaceFragment(BaseFragment baseFragment){
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.pay_list_frame_layout, baseFragment);
        mFragmentTransaction.commit();

    }

    @Override
    public void updateViewComplete(boolean canLoadMore, DoctorsModel listDto) {

        for (int i=0;i < listDto.getDoctors().size();i++){
            String name = ((DoctorModel) listDto.getDoctors().get(i)).getName();
        }

        // Results without a user type are ignored. A type of "1" goes to the doctor list and "2"
        // goes to the nurse list, matching the values those lists send with their requests.
        if (!TextUtils.isEmpty(listDto.getUserType())){
            if (listDto.getUserType().equals("1")){
                mDoctorListFragment.updateDoctor(canLoadMore);
            }else if (listDto.getUserType().equals("2")){
                mNurseListFragment.update(canLoadMore);
            }
        }

    }
}
