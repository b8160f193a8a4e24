/*
 * Pairs a paper list view that only toggles its empty state with a presenter that supplies the
 * list adapter and triggers loading.
 */
package hczx.hospital.patient.app.view.mypaper;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.PaperAdapter;

public interface MyPaperContract {
    interface View extends BaseView<Presenter> {

        void empty(boolean isShow);
    }

    public interface Presenter extends BasePresenter {
        PaperAdapter getAdapter();
        void myPapers();
    }
}
