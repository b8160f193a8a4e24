/*
 * Pairs the line assistant view with a presenter that requests today's codes through
 * getTodayMenCode and exposes the latest list through getMenCodeList.
 */
package hczx.hospital.patient.app.view.lineassistant;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;

import java.util.List;

public interface LineAssistantContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
        void getTodayMenCode();

        List<TodayMenCodeModel> getMenCodeList();
    }
}
