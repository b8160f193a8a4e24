/*
 * Contract between the notice list view and its presenter: the view shows a delete confirmation
 * and an empty state, while the presenter supplies the adapter, loads notices and deletes one by
 * message id.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.NoticeReviewAdapter;

public interface NoticeReviewContract {


    interface View extends BaseView<Presenter> {

        void deleteDialog(String msgId );

        void empty(boolean isflag);

    }

    interface Presenter extends BasePresenter {

        NoticeReviewAdapter getAdapter();

        void noticeReviews();

        void noticeDelete(String msgId);


    }
}
