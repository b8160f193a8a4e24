/*
 * Defines the upload screen's view and presenter pair. The presenter asks for report types and
 * subtypes, saves uploads and supplies the photo adapter. The view receives the results and photo
 * deletions.
 */
package hczx.hospital.patient.app.view.mymedreport.upload;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.base.recyclerview.HeaderAndFooterWrapper;
import hczx.hospital.patient.app.data.models.MedreportDetailTypesModel;
import hczx.hospital.patient.app.data.models.MedreportTypesModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestMedreportUploadModel;

import java.util.List;

public interface MyMedreportUploadContract {

    interface View extends BaseView<Presenter> {

        void myMedreportTypes(MedreportTypesModel mMedreportTypesModel);

        void myMedreportDetailTypes(MedreportDetailTypesModel myMedreportDetailTypesModel);

        void saveMedreport(ResultModel<Object> result);


        /**
         * Receives the removed picture's path as a string, not a photo model.
         */
        void deletePicture(String path);
    }


    interface Presenter extends BasePresenter {

        void myMedreportTypes();
        void myMedreportDetailTypes(String typeId);
        void saveMedreport(RequestMedreportUploadModel model);

        /**
         * Takes only the footer click listener, so the adapter starts with no photos.
         */
        HeaderAndFooterWrapper getAdapter(android.view.View.OnClickListener listener);

        /**
         * Takes file paths of pictures to add to the shown list.
         */
        void addPicture(List<String> list);
    }
}
