/*
 * Declares the contract between the queue-start screen and its presenter: the view shows a result
 * dialog, and the presenter supplies the list adapter, fills it from the queue models and sends
 * the queue-start request.
 */
package hczx.hospital.patient.app.view.startlineinfo;

import android.support.annotation.StringRes;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.DoctorQueueModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.view.adapter.StartLineInfoAdapter;

public interface StartLineInfoContract {

    interface View extends BaseView<Presenter> {

        void showDialog(@StringRes int stringId);

    }

    interface Presenter extends BasePresenter {

        /**
         * The implementation creates the adapter on first call; initData writes into that same
         * adapter, so this must be called first.
         */
        StartLineInfoAdapter getAdapter();

        void initData(QueueModel queueModel, DoctorQueueModel doctorQueueModel);

        /**
         * Sends the start request for the registration id carried by menCodeModel.
         */
        void startQueueRequest(TodayMenCodeModel menCodeModel);

        void refresh();
    }

}
