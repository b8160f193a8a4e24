/*
 * Splits the card list screen into two roles. The presenter supplies the list adapter, loads cards
 * for a type, and performs unbinding and default-card changes. The view confirms unbinding,
 * toggles the empty state, warns when a card cannot be made default, and returns a chosen card to
 * its caller.
 */
package hczx.hospital.patient.app.view.mymedcard;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MedCardModel;
import hczx.hospital.patient.app.data.models.MyMedCardModel;
import hczx.hospital.patient.app.view.adapter.MedCardAdapter;

public interface MyMedCardContract {
    interface Presenter extends BasePresenter {

        MedCardAdapter getAdapter(String type);

        void myMedCards(String type);

        void medCardUnbind(String cardNo);

        void medCardDefaulSave(String cardNo);

    }

    interface View extends BaseView<Presenter> {
        void medCardUnbind(String cardNo);

        void medCardDefaulSave(String cardNo);

        /**
         * Delivers the loaded card data, which also carries the help document addresses.
         */
        void finishView(MyMedCardModel data);

        void empty(boolean empty);

        void getDialog();

        /**
         * Returns the picked card to the screen that launched this one.
         */
        void finish(MedCardModel medcardModel);
    }
}
