/*
 * Presenter for the about screen. Each of the three requests asks the member repository for a
 * document URL and passes the presenter as receiver. The matching @OnApiSuccess method then opens
 * a web view titled with a fixed label and showing the returned URL. The repository is fetched in
 * start(), so start() must run before any request.
 */
package hczx.hospital.patient.app.view.about;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.UrlModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

class AboutPresenterImpl extends BasePresenterClass implements AboutContract.Presenter {

	private AboutContract.View mView;

	private MemberDataRepository mRepository;

	/** 构造方法 */
	AboutPresenterImpl(      @NonNull AboutContract.View about) {
		// A null view is rejected here. The presenter then registers itself with the view, which
		// links the two in both directions.
		mView = Preconditions.checkNotNull(about);
		mView.setPresenter(this);
	}

	@Override
	public void start() {
		super.start();
		// The repository is fetched only once; later starts after a pause reuse it.
		if (mRepository == null) {
			mRepository = MemberDataRepository_.getInstance_(mView.getContext());
		}
	}

	@Override
	public void serviceUrl() {
		mRepository.serviceUrl(this);
	}

	/**
	 * This is the reply to serviceUrl(). It is chosen by the event type in the annotation, and it
	 * opens the service-agreement page at the returned URL.
	 */
	@OnApiSuccess(DataNotifyEvent.ApiEventType.API_SERVICE_URL)
	public void serviceUrl(UrlModel data){
		WebviewActivity_.intent(mView.getContext())
				.title("服务协议")
				.url(data.getUrl())
				.start();
	}

	@Override
	public void polUrl() {
		mRepository.polUrl(this);
	}

	/**
	 * This is the reply to polUrl() and opens the privacy-policy page.
	 */
	@OnApiSuccess(DataNotifyEvent.ApiEventType.API_POL_URL)
	public void polUrl(UrlModel data){
		WebviewActivity_.intent(mView.getContext())
				.title("隐私政策")
				.url(data.getUrl())
				.start();
	}

	@Override
	public void permissUrl() {
		mRepository.permissUrl(this);
	}

	/**
	 * This is the reply to permissUrl() and opens the app-permissions page.
	 */
	@OnApiSuccess(DataNotifyEvent.ApiEventType.API_PERMISS_URL)
	public void permissUrl(UrlModel data){
		WebviewActivity_.intent(mView.getContext())
				.title("应用权限")
				.url(data.getUrl())
				.start();
	}
}
