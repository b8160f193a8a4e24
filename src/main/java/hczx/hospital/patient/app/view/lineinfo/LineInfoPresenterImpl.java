/*
 * Connects the queue-detail view to ExamDataRepository. Each Presenter call starts a repository
 * request with this instance as receiver, and the @OnApiSuccess method for the matching event type
 * hands the result back to the view. start must run before any request, because the repository is
 * obtained there.
 */
package hczx.hospital.patient.app.view.lineinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MyQueuesModel;
import hczx.hospital.patient.app.data.models.QueueConfirmModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestQueueConfirmModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;

public class LineInfoPresenterImpl extends BasePresenterClass implements LineInfoContract.Presenter {

    private LineInfoContract.View mView;

    private ExamDataRepository mExamDataRepository;


    LineInfoPresenterImpl(@NonNull LineInfoContract.View mView) {
        // Throws at once on a null view, then registers itself as the view's presenter, so
        // fragment and presenter reference each other from construction on.
        this.mView = Preconditions.checkNotNull(mView);
        this.mView.setPresenter(this);
    }


    //region ====Override =======

    @Override
    public void start() {
        super.start();
        // Obtained once, lazily, from the view's context; later start calls reuse the same
        // instance.
        if (mExamDataRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getQueue(String queueId) {
        mExamDataRepository.getMyQueueList(this,null,queueId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEARCH_LINE_LIST)
    public void getQueue(MyQueuesModel myQueuesModel) {
        // Null or empty queue lists are dropped without a callback, so the view's get(0) always
        // finds an element and the screen keeps its last content.
        if (myQueuesModel.getQueues() != null && myQueuesModel.getQueues().size() > 0){
            mView.getQueue(myQueuesModel);
        }
    }

    @Override
    public void cancelQueue(String queueId) {
        mExamDataRepository.putQueueCancel(this,queueId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CANCEL_QUEUE)
    public void onCancelSuccess(Object object) {
        mView.onCancelSuccess();
    }

    @Override
    public void putQueueConfirm(String regId) {
        // Wraps the registration id in a request model; the queue id from the reply is what
        // reaches the view.
        mExamDataRepository.startQueue(this,new RequestQueueConfirmModel(regId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_QUEUE_CONFIRM)
    public void putQueueConfirm(QueueConfirmModel queueConfirmModel) {
        mView.putQueueConfirm(queueConfirmModel.getQueueId());
    }

    @Override
    public void putQueueRemove(String queueId) {
        mExamDataRepository.putQueueRemove(this,queueId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_QUEUE_REMOVE)
    public void putQueueRemove(ResultModel resultModel) {
        mView.putQueueRemove();
    }

    //endregion
}
