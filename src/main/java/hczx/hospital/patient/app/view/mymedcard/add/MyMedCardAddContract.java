/*
 * Pairs the add-card view and presenter. The presenter sends ID photo parsing and card save
 * requests, and the view receives the parsed name and number or the save confirmation.
 */
package hczx.hospital.patient.app.view.mymedcard.add;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.ResolvingIdInfoModel;

/**
 * 绑定就诊卡/卡类型 绑卡p
 */

public interface MyMedCardAddContract {

    interface View extends BaseView<Presenter> {
        // 解析证件照回调
        void  resolvingIdInfoSuccess(ResolvingIdInfoModel resolvingIdInfo);

        void  medCardSave();;
    }

    interface Presenter extends BasePresenter {

        // 解析证件照
        void  resolvingIdInfo(String str);

        // 绑卡/办卡
        void  medCardSave(String cardNo, String cardName, String idCard, String relation);
    }
}
