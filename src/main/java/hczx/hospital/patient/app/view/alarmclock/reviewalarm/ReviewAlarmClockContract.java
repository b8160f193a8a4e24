/*
 * Contract pairing the follow-up alarm list view with its presenter: the presenter loads all
 * reminders or one, deletes by id and supplies the list adapter, while the view shows the empty
 * state and confirms deletion.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.ReviewAlarmAdapter;

public interface ReviewAlarmClockContract {

    interface View extends BaseView<Presenter> {

        void empty(boolean isEmpty);

        void delete(String revId);
    }

    interface Presenter extends BasePresenter {

        void reviewAlarms(boolean isRefresh);

        void reviewAlarms(String revId, String docId, String ringId, String revflag);
        /**
         * 删除指定复诊提醒
         *
         * @param revId
         */
        void delete(String revId);

        ReviewAlarmAdapter getAdapter();
    }
}
