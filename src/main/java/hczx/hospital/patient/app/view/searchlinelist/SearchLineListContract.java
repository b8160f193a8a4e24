/*
 * Pairs the queue search presenter, which owns the list adapter and runs searches and removals,
 * with a view that shows the empty state and reports removals.
 */
package hczx.hospital.patient.app.view.searchlinelist;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.SearchLineListAdapter;

public interface SearchLineListContract {

    interface Presenter extends BasePresenter {

        SearchLineListAdapter getAdapter();

        void startSearch(String keyWord);

        /**
         * position is a row index into the latest search results.
         */
        void queueRemove(int position);
    }

    interface View extends BaseView<Presenter> {

        void empty(boolean isShow);

        void removeSuccess();
    }
}
