/*
 * Pairs the print-notice presenter and view: the presenter supplies the list adapter and sends the
 * list, change and delete requests by message id, while the view toggles the empty state and asks
 * the user to confirm a delete.
 */
package hczx.hospital.patient.app.view.main.mess.notice.medprint;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.view.adapter.NoticeMedPrintAdapter;

public interface NoticeMedPrintContract {

    interface Presenter extends BasePresenter{

        NoticeMedPrintAdapter getAdapter();

        void noticeMedPrints();

        void noticeChange(String msgId);

        void noticeDelete(String msgId);

    }

    interface View extends BaseView<Presenter>{

        void empty(boolean isShow);

        void deleteDialog(String msgId);

    }

}
