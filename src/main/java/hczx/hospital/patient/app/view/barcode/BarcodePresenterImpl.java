/*
 * Forwards barcode memo requests from the view to the member data repository and passes the
 * MemoModel from the API_BARCODE_MEMO success result back to the view.
 */
package hczx.hospital.patient.app.view.barcode;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MemoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

/**
 *  <pre>
 *      本业务的Presenter来控制.
 *  </pre>
 */
public class BarcodePresenterImpl extends BasePresenterClass implements BarcodeContract.Presenter {

	BarcodeContract.View mView;
	private MemberDataRepository mRepository;



	BarcodePresenterImpl(@NonNull BarcodeContract.View view) {
		this.mView = Preconditions.checkNotNull(view);
		this.mView.setPresenter(this);
	}

	@Override
	public void start() {
		super.start();

		// The repository is assigned only here, so start() must run before barcodeMemo(String).
		if (mRepository == null) {
			mRepository = MemberDataRepository_.getInstance_(mView.getContext());
		}
	}

	@Override
	public void barcodeMemo(String type) {

		mRepository.barcodeMemo(this,type);
	}

	/**
	 * This overload takes the MemoModel, while the String overload sends the request.
	 */
	@OnApiSuccess(DataNotifyEvent.ApiEventType.API_BARCODE_MEMO)
	public void barcodeMemo(MemoModel data) {

		mView.barcodeMemo(data);
	}
}
