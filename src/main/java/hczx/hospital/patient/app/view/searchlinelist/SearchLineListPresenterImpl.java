/*
 * Loads the patient's queue list for a keyword through the exam repository and keeps the results
 * in a list handed to the adapter. Each request passes the presenter itself to the repository, and
 * replies come back through the methods marked with a matching API event type. The adapter with
 * its list and the repository are all created lazily: the list in getAdapter and the repository in
 * start. Both must run before a search or removal, and a search must finish before a removal has
 * rows to index.
 */
package hczx.hospital.patient.app.view.searchlinelist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MyQueueModel;
import hczx.hospital.patient.app.data.models.MyQueuesModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.view.adapter.SearchLineListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLineListPresenterImpl extends BasePresenterClass implements SearchLineListContract.Presenter {

    private SearchLineListContract.View  mView;

    private ExamDataRepository mExamDataRepository;

    private SearchLineListAdapter mSearchLineListAdapter;

    private List<MyQueueModel> mQueueDataSource;

    SearchLineListPresenterImpl(@NonNull SearchLineListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        // The repository is fetched once and reused on every later resume.
        if (mExamDataRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public SearchLineListAdapter getAdapter() {
        if(mSearchLineListAdapter == null) {
            // The result list is created only together with the adapter, so search responses
            // depend on getAdapter having been called earlier.
            mQueueDataSource = new ArrayList<>();
            mSearchLineListAdapter = new SearchLineListAdapter(mView.getContext());
        }

        return mSearchLineListAdapter;
    }

    @Override
    public void startSearch(String keyWord) {
        mExamDataRepository.getMyQueueList(this, keyWord);
    }

    @Override
    public void queueRemove(int position) {
        // Maps the row position to a queue id from the latest results. The list's order matches
        // the rows because the same list is set on the adapter.
        mExamDataRepository.putQueueRemove(this, mQueueDataSource.get(position).getQueueId());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEARCH_LINE_LIST)
    public void onSearchApiResponse(MyQueuesModel myQueuesModel) {
        // Zero returned queues shows the empty layout. One or more hides it.
        mView.empty(myQueuesModel.getQueues().size() == 0);
        // The list is refilled in place, so the object held by the adapter stays the same.
        mQueueDataSource.clear();
        mQueueDataSource.addAll(myQueuesModel.getQueues());
        initData();
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_QUEUE_REMOVE)
    public void removeQueue(ResultModel data) {
        // Only notifies the view. The view refreshes the list by searching again.
        mView.removeSuccess();
    }

    private void initData() {
        mSearchLineListAdapter.setDataSource(mQueueDataSource);
        mSearchLineListAdapter.notifyDataSetChanged();
    }
}
