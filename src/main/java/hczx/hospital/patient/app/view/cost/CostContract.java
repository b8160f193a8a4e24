/*
 * Pairs the cost view and presenter: the presenter fetches paged cost lists by type and keyword,
 * and the view receives check or medicine results through separate callbacks.
 */
package hczx.hospital.patient.app.view.cost;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.CostsModel;

public interface CostContract {
    interface View extends BaseView<Presenter> {

        void getCheckCostSuccess(CostsModel stdModelList);

        void getCheckMedicineSuccess(CostsModel stdModelList);

    }

    interface Presenter extends BasePresenter {

        void getCheckCost(String type, String keyword, String page);
    }
}
