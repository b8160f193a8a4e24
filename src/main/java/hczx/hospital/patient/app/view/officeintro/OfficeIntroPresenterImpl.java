/*
 * Presenter for the guide office list, reusing the shared office list logic but fetching from the
 * introduce repository. List and detail requests pass the presenter itself as the callback;
 * replies come back through the methods marked with the matching success events. A detail reply
 * hands its data string to the view to open as a page.
 */
package hczx.hospital.patient.app.view.officeintro;

import android.support.annotation.NonNull;

import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.OfficesModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.repository.IntroduceRepository;
import hczx.hospital.patient.app.data.repository.IntroduceRepository_;
import hczx.hospital.patient.app.view.office.OfficeListContract;
import hczx.hospital.patient.app.view.office.OfficeListPresenterImpl;

/**
 * <p>function：科室导诊
 */

public class OfficeIntroPresenterImpl extends OfficeListPresenterImpl {

    /**
     * Created lazily on first request because it needs the view's context.
     */
    private IntroduceRepository mDataRepository;

    public OfficeIntroPresenterImpl(@NonNull OfficeListContract.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // No keyword means the unfiltered list, sent as an empty string.
        getData("");
    }

    @Override
    public void getData(String keyword) {
        if (mDataRepository == null) {
            mDataRepository = IntroduceRepository_.getInstance_(mView.getContext());
        }
        mDataRepository.getGuideOfficeList(this, keyword);
        // Refreshes the adapter with whatever data it already holds; the new list arrives later
        // through onGetOfficeList.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Re-declares the inherited handler with the office-list success event and passes the model on
     * unchanged.
     */
    @Override
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_OFFICE_LIST)
    public void onGetOfficeList(OfficesModel officesModel) {
        super.onGetOfficeList(officesModel);
    }

    @Override
    public void getOfficeDetail(String officeId) {
        if (mDataRepository == null) {
            mDataRepository = IntroduceRepository_.getInstance_(mView.getContext());
        }
        mDataRepository.getGuideOfficeDetail(this, officeId);
    }

    /**
     * The data string of the reply is passed straight to the view, which builds the web page from
     * it.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_WEB_OFFICE)
    public void onGetOfficeDetail(WebModel webModel) {
        String url = webModel.getData();
        mView.showWebView(url);
    }
}
