/*
 * Drives the queue-start screen. The constructor binds the presenter to its view. start() gets the
 * exam repository once, getAdapter() creates the list adapter once, and initData() turns the queue
 * and doctor models into labelled rows for that adapter. startQueueRequest() sends a confirmation
 * for the registration id through the repository with this object as the receiver. On the
 * API_QUEUE_CONFIRM success event, the view is told to show the success dialog.
 */
package hczx.hospital.patient.app.view.startlineinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.DoctorQueueModel;
import hczx.hospital.patient.app.data.models.QueueConfirmModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.adapter.StartLineInfoAdapter;

import java.util.HashMap;

public class StartLineInfoPresenterImpl extends BasePresenterClass
        implements StartLineInfoContract.Presenter {

    private StartLineInfoAdapter mStartLineInfoAdapter;
    private ExamDataRepository mExamDataRepository;
    private StartLineInfoContract.View mView;

    StartLineInfoPresenterImpl(@NonNull StartLineInfoContract.View view) {
        // A null view throws NullPointerException here, before setPresenter runs.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched only on the first start; later resumes reuse it.
        if (mExamDataRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public StartLineInfoAdapter getAdapter() {
        if (mStartLineInfoAdapter == null) {
            mStartLineInfoAdapter = new StartLineInfoAdapter();
        }
        return mStartLineInfoAdapter;
    }

    @Override
    public void initData(QueueModel queueModel, DoctorQueueModel doctorQueueModel) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("office", queueModel.getOfficeName());
        // Joins the name and level with two spaces. A null name gives text such as "null  Chief",
        // and the empty-name check below still marks the row as having no doctor.
        hashMap.put("doctor", doctorQueueModel.getName() + "  " + doctorQueueModel.getLevel());
        // The date comes as a yyyyMMdd string, is parsed to a Calendar, then formatted for display
        // with the context's locale resources.
        hashMap.put("date", CalendarUtils.toyyyyMMddEEString(
                mView.getContext(), CalendarUtils.yyyyMMddToCalendar(queueModel.getDate())));
        hashMap.put("time", queueModel.getTime());
        String waitCnt = doctorQueueModel.getWaitCnt();
        // A missing count falls back to line_default_count; either way the value is then inserted
        // as the argument of line_people_unit_text, so "3" becomes that unit string formatted with
        // 3.
        if (TextUtils.isEmpty(waitCnt)) {
            waitCnt = mView.getContext().getString(R.string.line_default_count);
        }
        waitCnt = mView.getContext().getString(R.string.line_people_unit_text, waitCnt);
        hashMap.put("number", waitCnt);
        String waitTime = doctorQueueModel.getWaitTime();
        if (TextUtils.isEmpty(waitTime)) {
            waitTime = mView.getContext().getString(R.string.line_wait_time_default_text);
        }
        hashMap.put("wait", waitTime);
        // noDoctor is applied before load so that the adapter knows there is no doctor when the
        // rows arrive.
        if (TextUtils.isEmpty(doctorQueueModel.getName())) {
            mStartLineInfoAdapter.noDoctor();
        }
        mStartLineInfoAdapter.load(hashMap);
    }

    @Override
    public void startQueueRequest(TodayMenCodeModel menCodeModel) {
        // Needs start() to have created the repository, and menCodeModel must not be null; either
        // missing throws NullPointerException.
        mExamDataRepository.startQueue(this, new RequestQueueConfirmModel(menCodeModel.getRegId()));
    }

    @Override
    public void refresh() {
        //do nothing;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_QUEUE_CONFIRM)
    public void onConfirmQueueSuccess(QueueConfirmModel queueConfirmModel) {
        mView.showDialog(R.string.sign_line_line_success_text);
    }

}
