/*
 * Pairs the presenter's operations (fetching the list, changing or deleting a notice by message
 * id, and exposing the list adapter) with the two callbacks the presenter drives on the view:
 * toggling the empty placeholder and asking for delete confirmation.
 */
package hczx.hospital.patient.app.view.main.mess.notice.medreport;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.NoticeMedreportAdapter;

public interface NoticeMedReportContract {
    interface Presenter extends BasePresenter {

        void noticeChange(String msgId);

        void noticeDelete(String msgId);

        void noticeMedreports();

        NoticeMedreportAdapter getAdapter();
    }

    interface View extends BaseView<Presenter> {

        void empty(boolean isShow);

        void deleteDialog(String msgId);
    }
}
