/*
 * Pairs the queue-detail view with its presenter: Presenter methods start requests by queue or
 * registration id, and the View methods are the callbacks the presenter invokes with each
 * successful result.
 */
package hczx.hospital.patient.app.view.lineinfo;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MyQueuesModel;

public interface LineInfoContract {
    interface View extends BaseView<Presenter> {

        void getQueue(MyQueuesModel myQueuesModel);

        void onCancelSuccess();

        void putQueueConfirm(String queueId);

        void putQueueRemove();
    }

    interface Presenter extends BasePresenter {
        void getQueue(String queueId);

        void cancelQueue(String queueId);

        /**
         * Takes a registration id, not a queue id; the matching View callback receives the queue
         * id that comes back.
         */
        void putQueueConfirm(String regId);

        void putQueueRemove(String queueId);
    }

}
