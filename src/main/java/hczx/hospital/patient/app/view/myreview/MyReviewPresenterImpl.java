/*
 * Loads the member's follow-up visits and shows them in a ReviewAdapter. myReviews asks the
 * repository for the visits, and the reply reaches the annotated myReviews overload. That handler
 * refills the shared list, updates the adapter and tells the view whether the list is empty.
 * Clicking a row opens the visit detail screen, with the doctor id and review id read from the
 * same list by position.
 */
package hczx.hospital.patient.app.view.myreview;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.ReviewModel;
import hczx.hospital.patient.app.data.models.ReviewsModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.ReviewAdapter;
import hczx.hospital.patient.app.view.main.mess.notice.review.detail.NoticeReviewDetailActivity_;

import java.util.List;

/**
 * 我的复诊
 */

public class MyReviewPresenterImpl extends BasePresenterClass implements MyReviewContract.Presenter {
    List<ReviewModel> mReviewList = Lists.newArrayList();
    MyReviewContract.View mView;
    MemberDataRepository mRepository;
    ReviewAdapter mAdapter;

    MyReviewPresenterImpl(@NonNull MyReviewContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched on every start, so myReviews has no repository until start has
        // run.
        mRepository = MemberDataRepository_.getInstance_(mView.getContext());
    }

    @Override
    public ReviewAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new ReviewAdapter(mView.getContext());
            // Row clicks look up the doctor and review ids by position in mReviewList, which the
            // reply handler keeps in step with the adapter.
            mAdapter.setOnItemClickListener((view, position, data) -> NoticeReviewDetailActivity_.intent(mView.getContext()).docId(mReviewList.get(position).getDocId()).revId(mReviewList.get(position).getRevId()).start());
        }
        return mAdapter;
    }

    @Override
    public void myReviews() {
        mRepository.myReviews(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_REVIEWS)
    public void myReviews(ReviewsModel reviewsModel) {
        mReviewList.clear();
        if (reviewsModel.getReviews() != null) {
            // The empty state is set only when the reply carries a list; a null list clears the
            // rows but leaves the empty layout as it was.
            mView.empty(reviewsModel.getReviews().size() == 0);
            mReviewList.addAll(reviewsModel.getReviews());
        }
        mAdapter.setDataSource(mReviewList);
        mAdapter.notifyDataSetChanged();
    }

}
