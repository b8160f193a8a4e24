/*
 * Loads review notices from the member repository and feeds them to a single adapter that it
 * creates lazily. Requests go out through the repository, and results arrive on the methods tagged
 * with OnApiSuccess, matched by event type. mList is the shared backing list: the click handlers
 * and the load callback all index into it. An item click opens the detail screen and reports the
 * notice as changed; a long click asks the view to confirm deletion, and a successful delete
 * reloads the list.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.NoticeReviewModel;
import hczx.hospital.patient.app.data.models.NoticeReviewsModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticeIdModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.NoticeReviewAdapter;
import hczx.hospital.patient.app.view.main.mess.notice.review.detail.NoticeReviewDetailActivity_;

import java.util.List;

public class NoticeReviewPresenterImpl extends BasePresenterClass implements NoticeReviewContract.Presenter {
    NoticeReviewContract.View mView;
    MemberDataRepository mRepository;
    NoticeReviewAdapter mAdapter;
    /**
     * One instance for the presenter's lifetime: the load callback clears and refills it rather
     * than replacing it, and adapter click positions index into it.
     */
    List<NoticeReviewModel> mList = Lists.newArrayList();

    NoticeReviewPresenterImpl(@NonNull NoticeReviewContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is created once, on the first start; noticeReviews and noticeDelete rely
        // on start having run before them.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());

        }
    }

    @Override
    public NoticeReviewAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new NoticeReviewAdapter(mView.getContext());

            mAdapter.setOnItemClickListener((view, position, data) -> {

                NoticeReviewDetailActivity_.intent(mView.getContext())
                        .revId(mList.get(position).getRevId())
                        .docId(mList.get(position).getDocId()).start();
                // Reports the opened notice by its message id, with this presenter as the callback
                // target.
                mRepository.noticeChange(this, new RequestNoticeIdModel(mList.get(position).getMsgId()));

            });

            mAdapter.setOnItemLongClickListener((view, position, data) -> mView.deleteDialog(mList.get(position).getMsgId()));
        }
        return mAdapter;
    }

    @Override
    public void noticeReviews() {
        mRepository.noticeReviews(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_REVIEW)
    public void noticeReviews(NoticeReviewsModel data) {
        // Example: a response with three reviews hides the empty view and shows three rows, while
        // a null review list clears the rows but leaves the empty view as it was. mAdapter must
        // already exist, which getAdapter in the fragment ensures.
        mList.clear();
        if (data.getReviews() != null) {
            mView.empty(data.getReviews().size() == 0);
            mList.addAll(data.getReviews());
        }
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noticeDelete(String msgId) {
        mRepository.noticeDelete(this, new RequestNoticeIdModel(msgId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_DELETE)
    public void noticeDelete(ResultModel data) {
        // Only a successful result triggers a reload, which sends a new request instead of
        // removing the row locally.
        if (data.getSuccess()) {

            noticeReviews();

        }
    }
}
