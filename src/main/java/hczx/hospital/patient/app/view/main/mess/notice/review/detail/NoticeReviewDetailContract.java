/*
 * Contract for the detail screen: the presenter fetches one notice by revId and docId, and the
 * view receives the loaded model to display.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review.detail;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.NoticeOneReviewsModel;

public interface NoticeReviewDetailContract {


    interface View extends BaseView<Presenter> {

        void getOne(NoticeOneReviewsModel model);

    }

    interface Presenter extends BasePresenter {

        void getOne(String revId, String docId);

    }
}
