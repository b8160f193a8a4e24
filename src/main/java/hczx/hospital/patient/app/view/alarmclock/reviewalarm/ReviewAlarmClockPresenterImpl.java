/*
 * Presenter for the review alarm list: start() gets the repository, getAdapter() builds the list
 * adapter, and repository calls report back through methods tagged @OnApiSuccess with the matching
 * event type. Each reply replaces the shared mList, which is both the adapter's data and the list
 * that click positions index into. After a full reload, setAlarm schedules or cancels a local
 * alarm for every entry. Toggling or deleting an entry asks the repository for the change and
 * reloads the list with dialog false once it succeeds.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmModel;
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmsModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.ReviewAlarmAdapter;
import hczx.hospital.patient.app.view.alarmclock.reviewalarm.detail.ReviewAlarmDetailActivity_;
import hczx.hospital.patient.app.view.warn.WarnUtil;

import java.util.List;

public class ReviewAlarmClockPresenterImpl extends BasePresenterClass implements ReviewAlarmClockContract.Presenter {

    ReviewAlarmClockContract.View mView;
    MemberDataRepository mRepository;

    /**
     * Holds the entries of the latest reply in the order the adapter shows them, so an adapter
     * position is also an index here.
     */
    private List<NoticeReviewAlarmModel> mList = Lists.newArrayList();
    private ReviewAlarmAdapter mAdapter;

    ReviewAlarmClockPresenterImpl(@NonNull ReviewAlarmClockContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        mRepository = MemberDataRepository_.getInstance_(mView.getContext());
    }

    @Override
    public ReviewAlarmAdapter getAdapter() {
        // Listeners are attached only when the adapter is first built, so later calls return the
        // same adapter with the same listeners.
        if (mAdapter == null) {
            mAdapter = new ReviewAlarmAdapter(mView.getContext());
            mAdapter.setOnItemClickListener((view, position, data) -> {
                ReviewAlarmDetailActivity_.intent(mView.getContext())
                        .model(mList.get(position))
                        .start();
            });
            mAdapter.setOnOnClickListener((view, position, data) -> {
                // The toggle and delete handlers pass only the alarm id; the list then changes
                // through the reload that follows success.
                mRepository.closeReviewAlarm(this, new RequestReviewAlarmIdModel(mList.get(position).getAlmId()));
            });
            mAdapter.setOnOffClickListener((view, position, data) -> {
                mRepository.openReviewAlarm(this, new RequestReviewAlarmIdModel(mList.get(position).getAlmId()));
            });
            mAdapter.setOnItemLongClickListener((view, position, data) -> {
                mView.delete(mList.get(position).getAlmId());
            });
        }
        return mAdapter;
    }

    @Override
    public void reviewAlarms(boolean dialog) {
        mRepository.reviewAlarms(this, "1", dialog);
    }

    @Override
    public void reviewAlarms(String revId, String docId, String ringId, String revflag) {
        mRepository.reviewAlarms(this, revId, docId, ringId, revflag, "0");
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REVIEW_ALARMS)
    public void reviewAlarms(NoticeReviewAlarmsModel noticeReviewAlarmsModel) {
        // The list is cleared even when the reply has no alarms, so a null list shows as empty
        // without calling mView.empty.
        mList.clear();
        if (noticeReviewAlarmsModel.getAlms() != null) {
            mView.empty(noticeReviewAlarmsModel.getAlms().size() == 0);
            mList.addAll(noticeReviewAlarmsModel.getAlms());
            setAlarm();
        }
        // mAdapter must already exist through getAdapter, because this handler uses it without a
        // null check.
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * For each alarm, openCls "1" schedules a one-time warning at the date and time joined by one
     * space, with almIndex as its id. Any other value cancels the warning with that same id. A
     * non-numeric almIndex makes parseInt throw.
     */
    private void setAlarm() {
        for (NoticeReviewAlarmModel alarmModel : mList) {
            if (alarmModel.getOpenCls().equals("1")) {
                WarnUtil.setOneTimeWarn(mView.getContext(),
                        alarmModel.getAlmDate() + " " + alarmModel.getAlmTime(),
                        Integer.parseInt(alarmModel.getAlmIndex()),
                        alarmModel.getRevOffName(),
                        2);
            } else {
                WarnUtil.closeWarn(mView.getContext(), Integer.parseInt(alarmModel.getAlmIndex()));
            }
        }
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REVIEW_ALARMS_ONE)
    public void reviewAlarmsOne(NoticeReviewAlarmsModel noticeReviewAlarmsModel) {
        mList.clear();
        if (noticeReviewAlarmsModel.getAlms() != null) {
            mView.empty(noticeReviewAlarmsModel.getAlms().size() == 0);
            mList.addAll(noticeReviewAlarmsModel.getAlms());
        }
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REVIEW_ALARM_CLOSE)
    public void closeReviewAlarm(ResultModel data) {
        // Reloading with dialog false also reruns setAlarm, so the scheduled warning follows the
        // new openCls.
        reviewAlarms(false);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REVIEW_ALARM_OPEN)
    public void openReviewAlarm(ResultModel data) {
        reviewAlarms(false);
    }

    @Override
    public void delete(String almId) {
        // The deleted alarm is no longer listed after the reload, so setAlarm cannot close it.
        for (NoticeReviewAlarmModel alarmModel : mList) {
            if (alarmModel.getAlmId().equals(almId)) {
                WarnUtil.closeWarn(mView.getContext(), Integer.parseInt(alarmModel.getAlmIndex()));
            }
        }
        // The local warning is already cancelled before the delete request is sent, so it stays
        // cancelled even if the request fails.
        mRepository.deleteReviewAlarm(this, new RequestReviewAlarmIdModel(almId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REVIEW_ALARM_DELETE)
    public void delete(ResultModel data) {
        Toast.makeText(mView.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        reviewAlarms(false);
    }
}
