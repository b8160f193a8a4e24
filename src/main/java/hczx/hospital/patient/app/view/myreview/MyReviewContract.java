/*
 * Pairs a follow-up visit presenter, which supplies the list adapter and loads the reviews, with a
 * view that can show or hide an empty-state layout.
 */
package hczx.hospital.patient.app.view.myreview;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.ReviewAdapter;

/**
 * 我的复诊
 */

public interface MyReviewContract {

    interface Presenter extends BasePresenter {

        ReviewAdapter getAdapter();

        void myReviews();
    }

    interface View extends BaseView<Presenter> {

        void empty(boolean isShow);
    }
}
