/*
 * Presenter that fetches cost lists through ExamDataRepository and hands the API_STD_LIST success
 * result to the view's check or medicine callback. The constructor binds itself to the view. start
 * obtains the repository from the view's context on its first call, so it must run before
 * getCheckCost. The type of the latest request decides which callback gets the result.
 */
package hczx.hospital.patient.app.view.cost;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.CostsModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;

public class CostPresenterImpl  extends BasePresenterClass implements CostContract.Presenter {
    private CostContract.View mView;

    CostPresenterImpl(@NonNull CostContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    private String type;

    @Override
    public void start() {
        super.start();
        if (mExamDataRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    private ExamDataRepository mExamDataRepository;
    @Override
    public void getCheckCost(String type, String keyword,String page) {
        // Stored so the shared success callback can tell which list asked: "0" goes to check
        // costs, and anything else goes to medicine.
        this.type=type;
        mExamDataRepository.getStdList(this,type, keyword, page);

    }


    /**
     * Receives API_STD_LIST success events. If no request has been made yet, type is still null
     * and equals would throw.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_STD_LIST)
    public void getCheckCostSuccess(CostsModel stdModelList) {

        if(type.equals("0")){
            mView.getCheckCostSuccess(stdModelList);
        }else{
            mView.getCheckMedicineSuccess(stdModelList);
        }
    }
}
