/*
 * Loads one payment record for the detail view. The constructor links it to the view. start
 * fetches the member data repository once, which payRecordDetail needs before it can send a
 * request. The record comes back through the success handler, which passes it on to the view.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails.details;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.PayRecordDetailModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class  AdvanceDetailsPresenterImpl extends BasePresenterClass
        implements AdvanceDetailsContract.Presenter {

    AdvanceDetailsContract.View mView;

    MemberDataRepository mRepository;

    AdvanceDetailsPresenterImpl(@NonNull AdvanceDetailsContract.View view) {
        // Fails at once on a null view instead of failing later on the first callback.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Looked up only when missing, so repeated resumes reuse one repository.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void payRecordDetail(String invoiceNo) {
        // Passes this presenter as the receiver, so the result comes back to the annotated handler
        // below.
        mRepository.payRecordDetail(this, invoiceNo);
    }

    /**
     * Its annotation ties this method to a successful API_PAY_RECORD_DETAIL result, and the model
     * goes straight to the view.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PAY_RECORD_DETAIL)
    public void payRecord(PayRecordDetailModel payRecordDetailModel) {
        mView.getData(payRecordDetailModel);
    }

}
