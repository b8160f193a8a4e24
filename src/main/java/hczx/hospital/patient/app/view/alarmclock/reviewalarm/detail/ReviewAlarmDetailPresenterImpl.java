/*
 * Passes review-alarm save and delete requests from the detail view to the member data repository
 * and hands the repository's success results back to that view. The constructor registers itself
 * with the view through setPresenter. start() must run before save or delete, because the
 * repository is only assigned there.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm.detail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

/**
 *  <pre>
 *      本业务的Presenter来控制.
 *  </pre>
 */
public class ReviewAlarmDetailPresenterImpl extends BasePresenterClass implements ReviewAlarmDetailContract.Presenter {

    ReviewAlarmDetailContract.View mView;
    MemberDataRepository mRepository;

    ReviewAlarmDetailPresenterImpl(@NonNull ReviewAlarmDetailContract.View mView) {
        this.mView = Preconditions.checkNotNull(mView);
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        // The repository is fetched once, so later start() calls reuse the same instance.
        if(mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void save(RequestReviewAlarmModel model) {
        mRepository.saveReviewAlarm(this, model);
    }

    /**
     * Receives the API_REVIEW_SAVE success result and hands it to the view unchanged.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REVIEW_SAVE)
    public void save(Object obj) {

        mView.save(obj);
    }

    @Override
    public void delete(RequestReviewAlarmIdModel requestReviewAlarmModel) {
        mRepository.deleteReviewAlarm(this, requestReviewAlarmModel);
    }

    /**
     * A null or empty message counts as success, so the view gets delete(true); any non-empty
     * message, such as "x", gives delete(false).
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REVIEW_ALARM_DELETE)
    public void delete(ResultModel<Object> resultModelObjectMessage) {
        String msg = resultModelObjectMessage.getMessage();
        if (TextUtils.isEmpty(msg)) {
            mView.delete(true);
        } else {
            mView.delete(false);
        }
    }
}
