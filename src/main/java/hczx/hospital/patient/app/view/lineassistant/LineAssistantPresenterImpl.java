/*
 * Fetches today's codes through ExamDataRepository and keeps the received list for the view to
 * read on demand. The repository is created lazily in start, so getTodayMenCode needs start first.
 * The request passes this presenter, and the response arrives in the method marked OnApiSuccess
 * for API_GET_TODAY_MEN_CODE, which replaces mCodeList.
 */
package hczx.hospital.patient.app.view.lineassistant;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MenCodesModel;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;

import java.util.List;

public class LineAssistantPresenterImpl extends BasePresenterClass implements LineAssistantContract.Presenter {
    private LineAssistantContract.View mView;
    private ExamDataRepository mExamDataRepository;
    /**
     * Null until the first response arrives; each later response replaces the whole list.
     */
    private List<TodayMenCodeModel> mCodeList;

    LineAssistantPresenterImpl(@NonNull LineAssistantContract.View view) {
        this.mView = Preconditions.checkNotNull(view);
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mExamDataRepository == null) {
            mExamDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getTodayMenCode() {
        mExamDataRepository.getTodayMenCode(this);
    }

    @Override
    public List<TodayMenCodeModel> getMenCodeList() {
        // Returns the stored reference itself, so the view and the presenter share one list
        // object.
        return mCodeList;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_TODAY_MEN_CODE)
    public void onTodayMenCodeResponse(MenCodesModel menCodesModel) {
        // The whole list from the response model replaces the previous one; nothing is merged.
        mCodeList = menCodesModel.getList();
    }
}
