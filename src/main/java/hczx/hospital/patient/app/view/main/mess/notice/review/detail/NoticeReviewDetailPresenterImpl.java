/*
 * Fetches one review notice for the detail view. getOne with revId and docId asks the member
 * repository, and the result arrives on the getOne overload tagged for the single-notice event,
 * which passes it straight to the view. The repository is obtained on the first start, so start
 * must come before any request.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review.detail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.NoticeOneReviewsModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class NoticeReviewDetailPresenterImpl extends BasePresenterClass implements NoticeReviewDetailContract.Presenter {

    NoticeReviewDetailContract.View mView;

    MemberDataRepository mRepository;

    /**
     * Registers itself on the view at once, so constructing the presenter is what gives the
     * fragment its presenter.
     */
    NoticeReviewDetailPresenterImpl(@NonNull NoticeReviewDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getOne(String revId, String docId) {
        mRepository.reviewOne(this, revId, docId);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_ONE)
    public void getOne(NoticeOneReviewsModel data) {
        mView.getOne(data);
    }
}
