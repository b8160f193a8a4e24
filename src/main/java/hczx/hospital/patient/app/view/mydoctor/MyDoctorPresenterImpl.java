/*
 * Loads the member's doctors through the repository; when the API_MY_DOCTOR result arrives, it
 * refills mList and refreshes the adapter. Tapping a row's ask button opens a chat with that
 * doctor. Tapping the row itself requests the doctor's home page and remembers the doctor, so the
 * API_DOCTOR_HOME result can be shown under that doctor's name. getAdapter must run before any
 * list result is handled, because getMyDoctor uses mAdapter directly.
 */
package hczx.hospital.patient.app.view.mydoctor;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.view.adapter.MyDoctorAdapter;

import java.util.List;

public class MyDoctorPresenterImpl extends BasePresenterClass implements MyDoctorContract.Presenter {

    /**
     * Backing list handed to the adapter. Click positions index into it, so it must hold the rows
     * in the order the adapter shows them.
     */
    private List<DoctorModel> mList = Lists.newArrayList();
    private MemberDataRepository mDataRepository;
    @NonNull
    private MyDoctorContract.View mView;
    private MyDoctorAdapter mAdapter;
    /**
     * The doctor whose home page is being fetched; it is read when the page result arrives, then
     * cleared.
     */
    private DoctorModel mSelectedDoctorModel;

    @SuppressWarnings("unused")
    MyDoctorPresenterImpl(@NonNull MyDoctorContract.View myDoctorView, MemberDataRepository dataRepository) {
        mDataRepository = dataRepository;
        mView = Preconditions.checkNotNull(myDoctorView);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
    }

    public MyDoctorAdapter getAdapter() {
        if(null == mAdapter) {
            // Built lazily on the first call from the view's context, so the view must be attached
            // by then.
            mAdapter = new MyDoctorAdapter(mView.getContext());
            mAdapter.setOnAskClickListener((v, position, data) -> mView.ask(mList.get(position).getLoginName()));
            mAdapter.setOnItemClickListener((v, position, data) -> getDoctorHome(mList.get(position)));
        }

        return mAdapter;
    }

    @Override
    public void getMyDoctors() {
        mDataRepository.getMyDoctors(this);
    }

    @SuppressWarnings("unused")
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_DOCTOR)
    public void getMyDoctor(DoctorsModel response) {
        mList.clear();
        // A response without doctors leaves the list empty instead of failing.
        if (response.getDoctors() != null) {
            mList.addAll(response.getDoctors());
        }
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
        mView.setBack(response);
    }

    private void getDoctorHome(DoctorModel selectedDoctorModel) {
        mSelectedDoctorModel = selectedDoctorModel;
        if (selectedDoctorModel != null) {
            mDataRepository.getDoctorHome(this, selectedDoctorModel.getId());
        }
    }

    @SuppressWarnings("unused")
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DOCTOR_HOME)
    public void getDoctor(WebModel response) {
        mView.openWebView(response.getData(), mSelectedDoctorModel.getName());
        mSelectedDoctorModel = null;
    }

}
