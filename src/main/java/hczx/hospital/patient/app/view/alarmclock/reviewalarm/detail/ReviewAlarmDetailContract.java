/*
 * Links the detail view and its presenter: the presenter sends save and delete requests, and the
 * view gets their results.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm.detail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmIdModel;
import hczx.hospital.patient.app.data.models.request.RequestReviewAlarmModel;

public interface ReviewAlarmDetailContract {
    interface View extends BaseView<Presenter> {

        void save(Object data);

        /**
         * The view is given only a success flag for a delete, not the result data.
         */
        void delete(boolean success);
    }

    interface Presenter extends BasePresenter {
        void save(RequestReviewAlarmModel request);

        void delete(RequestReviewAlarmIdModel request);
    }

}
