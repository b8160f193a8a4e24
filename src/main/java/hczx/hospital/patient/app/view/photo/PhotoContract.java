/*
 * Pairs the photo screen's view and presenter, adding nothing beyond their base interfaces.
 */
package hczx.hospital.patient.app.view.photo;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface PhotoContract {

  interface View extends BaseView<Presenter> {
  }

  interface Presenter extends BasePresenter {
  }
}
