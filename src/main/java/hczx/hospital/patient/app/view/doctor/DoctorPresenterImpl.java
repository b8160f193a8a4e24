/*
 * Loads doctor and nurse pages through the member repository and keeps the collected results in
 * two lists, one per user type, which feed the matching adapters. Repository replies arrive
 * through the annotated success and failure methods; these update the lists and then notify the
 * view. Tapping a doctor stores that doctor and requests a time-out value. When the value returns,
 * the stored doctor and the value are used to open the registration web page.
 */
package hczx.hospital.patient.app.view.doctor;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.view.adapter.DoctorAdapter;
import hczx.hospital.patient.app.view.adapter.NurseAdapter;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;

import java.util.ArrayList;
import java.util.List;

public class DoctorPresenterImpl extends BasePresenterClass implements DoctorContract.Presenter,
        BaseRecyclerViewAdapter.OnItemClickListener {
    private DoctorContract.View mView;
    private DoctorAdapter mMyDoctorAdapter;
    private NurseAdapter mNurseAdapter;
    private MemberDataRepository mDataRepository;
    /**
     * Collected results for user type "1"; its positions match the doctor adapter's rows.
     */
    private List<DoctorModel> mList = new ArrayList<>();
    /**
     * Collected results for every other user type; the nurse adapter shows them.
     */
    private List<DoctorModel> mList1 = new ArrayList<>();
    /**
     * The doctor tapped last, read back when the time-out request succeeds.
     */
    private DoctorModel doctorModel;
    /**
     * Fails at once on a null view or repository, then registers itself with the view.
     */
    DoctorPresenterImpl(@NonNull DoctorContract.View view ,MemberDataRepository repository) {
        mDataRepository = Preconditions.checkNotNull(repository);
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
    }


    /**
     * The adapter is created once, but the click listener is set again on every call.
     */
    @Override
    public DoctorAdapter getAdapter() {
        if (mMyDoctorAdapter == null) {
            mMyDoctorAdapter = new DoctorAdapter(mView.getContext());
        }
        mMyDoctorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // position indexes mList, which is the list the doctor adapter displays.
                doctorModel = mList.get(position);
                mDataRepository.getTimeOut(DoctorPresenterImpl.this,mList.get(position).getLoginName());

            }
        });
        return mMyDoctorAdapter;
    }

    @Override
    public NurseAdapter getNurseAdapter() {
        if (mNurseAdapter == null){
            mNurseAdapter = new NurseAdapter(mView.getContext());
        }
        return mNurseAdapter;
    }


    @Override
    public void onItemClick(View view, int position, Object o) {
    }


    @Override
    public void getDoctorList(String keyword, int offset,String userType) {
        // For example, offset 0 gives page 1 and offset 40 gives page 3. Any offset inside a page
        // rounds down to that page.
        int pageSize = 20;
        mDataRepository.getDoctorList(this, keyword,(offset / pageSize) + 1, pageSize,userType);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DOCTOR)
    public void getDoctorSuccess(Object[] params, DoctorsModel data) {
        //判断空
        mView.empty(data.getDoctors() == null || data.getDoctors().size() == 0);

        // Expects params[0] to hold the requested page as a String. Page 1 starts a fresh result
        // set, so the list for that user type is cleared before new rows are added.
        int page = Integer.valueOf((String) params[0]);

        if (page == 1 ) {
            if (data.getUserType().equals("1")){
                mList.clear();
            }else {
                mList1.clear();
            }
        }
        if (data.getDoctors() != null) {
            if (data.getUserType().equals("1")){
                mList.addAll(data.getDoctors());
            }else {
                mList1.addAll(data.getDoctors());
            }
        }

        // 适配器只在对应列表页显示后才创建
        if (mMyDoctorAdapter != null) {
            mMyDoctorAdapter.setDataSource(mList);
            mMyDoctorAdapter.notifyDataSetChanged();
        }
        if (mNurseAdapter != null){
            mNurseAdapter.setDataSource(mList1);
            mNurseAdapter.notifyDataSetChanged();
        }
        // canLoadMore is true only when this page had rows.
        mView.updateViewComplete(data.getDoctors() != null && data.getDoctors().size() != 0, data);

    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_DOCTOR)
    public void getDoctorFailed(Object[] params, DoctorsModel data) {
        // On failure, load-more stays enabled.
        mView.updateViewComplete(true,data);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_TIME_OUT)
    public void getTimeOutSuccess(TimeOutModel timeOutModel) {
        // Relies on doctorModel having been set by the click that started this request.
        mView.getContext().startActivity(WebForRegisterActivity.createIntent(mView.getContext(), doctorModel.getDocUrl(),doctorModel.getName(),doctorModel,timeOutModel));
    }

}
