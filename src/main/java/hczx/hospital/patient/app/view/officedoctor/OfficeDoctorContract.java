/*
 * Declares the two sides of the office doctor screen. The presenter loads a schedule for a
 * yyyyMMdd date and an office, and fetches the data for a doctor's home page. The view shows the
 * rows through BaseListView and takes back the date range, the empty state, the web data and the
 * card check.
 */
package hczx.hospital.patient.app.view.officedoctor;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.listview.BaseListAdapter;
import hczx.hospital.patient.app.base.listview.BaseListView;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeDoctorModel;

public interface OfficeDoctorContract {

  interface Presenter extends BasePresenter {

    /**
     * The adapter shown by the view's ListView, built over the presenter's own row list.
     */
    BaseListAdapter<DoctorTimesModel> getAdapter();

    /**
     * 获取排班信息列表
     */
    void getOfficeDoctor(String date, String officeId);

    /**
     * 点击预约，进前使用的html webview,获取数据
     * @param docId
     */
    void getDoctorHome(String docId);

  }

  interface View extends BaseListView<Presenter, DoctorTimesModel> {
    /**
     * 传出数据
     * @param model
     */
    void setData(OfficeDoctorModel model);

    /**
     * @param empty 是否为空
     */
    void empty(boolean empty);

    /**
     * Gets the data string returned for the doctor home request.
     */
    void openWebView(String data);

    /**
     * Gets the whole schedule result so the view can check whether a card is present.
     */
    void setCardDataUI(OfficeDoctorModel officesDoctorModel);
  }
}
