/*
 * Pairs the card-binding view and presenter: the presenter takes the card number, name, type and
 * relationship, and the view's medCardSave is the callback for a successful save.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface MyMedVisitingCardContract  {

    interface View extends BaseView<Presenter> {

        void medCardSave();

    }

    interface Presenter extends BasePresenter {

        void medCardSave(String MedCardId,String cardName,String cardType,String relationship);

    }
}
