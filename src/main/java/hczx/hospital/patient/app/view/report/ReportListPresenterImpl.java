/*
 * Connects the report view to the exam data repository: the repository is obtained lazily on
 * start, each request passes this presenter as the receiver, and successful API_GET_REPORT results
 * are forwarded to the view.
 */
package hczx.hospital.patient.app.view.report;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MyReportsModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;

public class ReportListPresenterImpl extends BasePresenterClass implements ReportListContract.Presenter {
    private ExamDataRepository mExamDataRepository;
    ReportListContract.View mView;

    /**
     * Rejects a null view and registers itself with it at once, so constructing the presenter is
     * enough to connect it to the view.
     */
    ReportListPresenterImpl(@NonNull ReportListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override public void start() {
        super.start();
        // The repository is created only once, on the first start; getReport depends on start
        // having run before it.
        if(mExamDataRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getReport(String keyWord ,String reportType) {
        mExamDataRepository.getReport(this,keyWord, reportType);
    }

    /**
     * Called for the API_GET_REPORT success event; the view then picks the tab by the model's
     * report type.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_REPORT)
    public void onSuccess(MyReportsModel myReportsModel) {
        mView.setViewData(myReportsModel);
    }
}
