/*
 * Pairs view and presenter for the system-notice list: the view shows an empty state and delete
 * prompts, while the presenter loads, deletes and changes notices by id and supplies the list
 * adapter.
 */
package hczx.hospital.patient.app.view.main.mess.notice.system;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.NoticeSystemAdapter;

public interface NoticeSystemContract {
    interface View extends BaseView<Presenter> {
        void empty(boolean enabled);
        void deleteDialog(String id);
    }

    interface Presenter extends BasePresenter {
        void noticeSystem();
        void noticeDelete(String id);
        void noticeChange(String id);
        NoticeSystemAdapter getAdapter();
    }
}
