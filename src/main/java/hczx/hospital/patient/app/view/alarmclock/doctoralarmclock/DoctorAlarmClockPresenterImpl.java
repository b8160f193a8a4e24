/*
 * Loads a patient's doctor-advice alarms and lets the list open or switch each one. getAlarm
 * stores the card number and asks the repository for advices, and the API_DOCTOR_ADVICES handler
 * refills mList and the adapter. Tapping a row opens the medication alarm screen for that advice
 * id, and both switch buttons send a request whose success handler reloads the list with the
 * stored card number. start must run before any request because it sets the repository.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.DoctorAdviceModel;
import hczx.hospital.patient.app.data.models.DoctorAdvicesModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.DoctorAdviceAdapter;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.MedAlarmActivity_;

import java.util.List;

public class DoctorAlarmClockPresenterImpl extends BasePresenterClass implements DoctorAlarmClockContract.Presenter {

    DoctorAlarmClockContract.View mView;

    private DoctorAdviceAdapter mAdapter;

    private MemberDataRepository mRepository;

    /**
     * Backs the adapter, and click positions index into it, so it has to match what the adapter is
     * showing.
     */
    private List<DoctorAdviceModel> mList = Lists.newArrayList();

    private String cardNo;


    public DoctorAlarmClockPresenterImpl(@NonNull DoctorAlarmClockContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is looked up again on every start.
        mRepository = MemberDataRepository_.getInstance_(mView.getContext());
    }

    @Override
    public DoctorAdviceAdapter getAdapter() {
        // The adapter is built once, and its listeners use mRepository only when clicked, so it
        // can be created before start runs.
        if (mAdapter == null) {
            mAdapter = new DoctorAdviceAdapter(mView.getContext());

            mAdapter.setOnItemClickListener(((view, position, data) -> {
                MedAlarmActivity_.intent(mView.getContext()).advId(mList.get(position).getAdvId()).start();
            }));

            // The on-button click sends the close-alarm request, and the off-button click sends
            // the open-alarm request.
            mAdapter.setOnOnClickListener((view, position, data) -> {
                mRepository.switchCloseAdviceAlarm(this,new RequestAdviceAlarmSwitchModel(mList.get(position).getAdvId()));
            });

            mAdapter.setOnOffClickListener((view, position, data) -> {
                mRepository.switchOpenAdviceAlarm(this,new RequestAdviceAlarmSwitchModel(mList.get(position).getAdvId()));
            });

        }
        return mAdapter;
    }


    @Override
    public void getAlarm(String cardNo) {
        this.cardNo = cardNo;
        mRepository.doctorAdvices(this, cardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DOCTOR_ADVICES)
    public void getSuccess(DoctorAdvicesModel doctorAdvicesModels) {
        // The list is cleared first, so a response with null advices leaves it empty without
        // changing the empty view. For example, zero advices shows the placeholder and three
        // advices hide it.
        mList.clear();
        if (doctorAdvicesModels.getAdvices()!=null){
            mView.empty(doctorAdvicesModels.getAdvices().size()==0);
            mList.addAll(doctorAdvicesModels.getAdvices());
        }
        // mAdapter must exist at this point, which holds because the fragment calls getAdapter
        // during its view setup.
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * After either switch succeeds, the list is fetched again with the stored card number so each
     * row reflects the new state.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CLOSE_ADVICE_ALARM)
    public void switchCloseAdviceAlarm(ResultModel doctorAdvicesModels) {
        mRepository.doctorAdvices(this, cardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_OPEN_ADVICE_ALARM)
    public void switchOpenAdviceAlarm(ResultModel doctorAdvicesModels) {
        mRepository.doctorAdvices(this, cardNo);
    }

}
