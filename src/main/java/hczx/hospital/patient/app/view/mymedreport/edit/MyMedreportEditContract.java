/*
 * Pairs the edit screen's view and presenter. The view asks the presenter to load clinic types, to
 * load detail types for a chosen type, to build the photo list adapter and to save. The presenter
 * answers through the view methods of the same names.
 */
package hczx.hospital.patient.app.view.mymedreport.edit;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;
import hczx.hospital.patient.app.base.recyclerview.HeaderAndFooterWrapper;
import hczx.hospital.patient.app.data.models.MedreportDetailTypesModel;
import hczx.hospital.patient.app.data.models.MedreportTypesModel;
import hczx.hospital.patient.app.data.models.PhotoModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestMedreportUploadModel;

import java.util.List;

public interface MyMedreportEditContract {
    interface View extends BaseView<MyMedreportEditContract.Presenter> {
        void addPicture();
        void deletePicture(PhotoModel photo);
        void myMedreportTypes(MedreportTypesModel medreportTypesModel);
        void myMedreportDetailTypes(MedreportDetailTypesModel medreportDetailTypesModel);
        void saveMedreport(ResultModel<Object> data);
    }

    interface Presenter extends BasePresenter {
        void addPicture(List<String> photos);
        /**
         * Receives the listener that opens the photo picker and the report's existing photos, and
         * returns the adapter the photo list shows.
         */
        HeaderAndFooterWrapper getAdapter(android.view.View.OnClickListener listener, List<PhotoModel> photos);
        void myMedreportTypes();
        void myMedreportDetailTypes(String typeId);
        /**
         * The result comes back through View.saveMedreport, which decides success from it.
         */
        void saveMedreport(RequestMedreportUploadModel requestMedreportUploadModel);
    }
}
