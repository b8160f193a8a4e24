/*
 * Pairs the barcode view with its presenter: the presenter fetches a memo for a barcode type
 * string and the view displays the MemoModel it receives.
 */
package hczx.hospital.patient.app.view.barcode;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MemoModel;

public interface BarcodeContract {

	interface View extends BaseView<Presenter> {

		void barcodeMemo(MemoModel data);
	}

	interface Presenter extends BasePresenter {

		void barcodeMemo(String type);

	}

}
