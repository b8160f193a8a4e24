/*
 * Sends a scanned barcode to the member repository and reacts to the API_DO_SCAN outcome. start
 * must run before doScan(String), because it obtains the repository lazily from the view's
 * context. The annotations pick the handler: success opens WebviewActivity on the URL the server
 * returned, and failure does nothing more. Both handlers then tell the view to close the screen.
 */
package hczx.hospital.patient.app.view.scan;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.models.request.RequestContentModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

public class DoScanPresenterImpl extends BasePresenterClass implements DoScanContract.Presenter  {
    DoScanContract.View mView;
    private MemberDataRepository mRepository;

    DoScanPresenterImpl(@NonNull DoScanContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        if (null == mRepository) {
            // Fetched once and reused on later starts.
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void doScan(String barCode) {
        // The result comes back through the annotated handlers below, not as a return value.
        mRepository.doScan(this, new RequestContentModel(barCode));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DO_SCAN)
    public void doScan(UrlModel data) {
        // The result page opens as a new activity before this screen is closed.
        WebviewActivity_.intent(mView.getContext())
                .url(data.getUrl())
                .title("扫描结果")
                .needHtmlTitle(true)
                .start();

        mView.doScan();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_DO_SCAN)
    public void doScanError(ResultModel data) {
        // The error data is not shown; the screen just closes.
        mView.doScan();
    }
}
