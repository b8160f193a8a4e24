/*
 * Contract between the office list fragment and its presenter: the view draws OfficeModel rows as
 * a BaseListView and shows the empty state and registration notes, while the presenter supplies
 * the adapter, the row at a position and the row index for an index letter.
 */
package hczx.hospital.patient.app.view.office;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.listview.BaseListAdapter;
import hczx.hospital.patient.app.base.listview.BaseListView;
import hczx.hospital.patient.app.data.models.OfficeModel;

public interface OfficeListContract {

    interface View extends BaseListView<Presenter,OfficeModel>{
        void empty(boolean isEmpty);

        void showWebView(String url);

        void showData(String regNotes);
    }

    interface Presenter extends BasePresenter {
        void getData(String keyword);

        BaseListAdapter<OfficeModel> getAdapter();

        int getIndexOf(String pinyin);

        OfficeModel getOfficeData(int index);

        void getOfficeDetail(String officeCode);
    }
}
