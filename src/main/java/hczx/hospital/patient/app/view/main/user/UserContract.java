/*
 * Pairs view and presenter for the user tab: the presenter uploads a profile photo and fetches
 * member info, while the view refreshes the photo and shows that info.
 */
package hczx.hospital.patient.app.view.main.user;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.data.models.MemberInfoModel;

public interface UserContract {
    interface View extends BaseView<Presenter> {
        void savePhotoView();
        void getMemberInfo(MemberInfoModel data);
    }

    interface Presenter extends BasePresenter {
        void putPhoto(String photo, String photoData);
        void getMemberInfo();
    }
}
