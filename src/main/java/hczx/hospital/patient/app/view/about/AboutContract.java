/*
 * Pairs the about view with its presenter: the view receives a presenter, and the presenter offers
 * three document-link requests.
 */
package hczx.hospital.patient.app.view.about;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface AboutContract {

	interface View extends BaseView<Presenter> {
	}

	interface Presenter extends BasePresenter {
		void serviceUrl();

		void polUrl();

		void permissUrl();
	}
}
