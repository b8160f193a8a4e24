/*
 * Pairs the guide screen's View, which opens a web page and reacts to a login refresh result, with
 * the Presenter that requests the guide link and the refresh.
 */
package hczx.hospital.patient.app.view.main.guide;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.RefLoginModel;

public interface GuideContract {

    interface View extends BaseView<Presenter>{
        void showWebActivity(String url);
        void refreshGuideSuccess(RefLoginModel refLoginModel);
    }

    interface Presenter extends BasePresenter {
        void getHospitalGuide(String type);
        void refreshLoing(String loginName,String accessToken);
    }

}
