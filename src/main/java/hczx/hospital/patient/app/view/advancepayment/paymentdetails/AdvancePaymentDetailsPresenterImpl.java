/*
 * Presenter for payment records. It gets the member repository in start and sends payRecord
 * requests for a card. On API_PAY_RECORD success it copies the records into its own list, pushes
 * them into the adapter and notifies the view. That same list backs item clicks, which open the
 * detail screen for the tapped record's invoice number. getAdapter must be called before a success
 * arrives, since the handler uses the adapter field directly.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.PayRecordModel;
import hczx.hospital.patient.app.data.models.RecordModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.PaymentListAdapter;
import hczx.hospital.patient.app.view.advancepayment.paymentdetails.details.AdvanceDetailsActivity_;

import java.util.ArrayList;
import java.util.List;

public class AdvancePaymentDetailsPresenterImpl extends BasePresenterClass implements AdvancePaymentDetailsContract.Presenter {

    AdvancePaymentDetailsContract.View mView;
    /**
     * Holds the latest records; it is cleared and refilled on each success, so adapter positions
     * index into it.
     */
    private List<RecordModel> dataSource = new ArrayList<>();

    AdvancePaymentDetailsPresenterImpl(@NonNull AdvancePaymentDetailsContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // start must come before payRecord, since mRepository stays null until here.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    MemberDataRepository mRepository;
    private PaymentListAdapter mPaymentListAdapter;

    @Override
    public PaymentListAdapter getAdapter() {
        if (mPaymentListAdapter == null) {
            mPaymentListAdapter = new PaymentListAdapter(mView.getContext());
            // The record is read from dataSource by position rather than from the data argument.
            mPaymentListAdapter.setOnItemClickListener((view, position, data) -> {
                AdvanceDetailsActivity_.intent(mView.getContext()).invoiceNo(dataSource.get(position).getInvoiceNo()).start();
            });
        }
        return mPaymentListAdapter;
    }

    @Override
    public void payRecord(String cardNo, String refresh) {
        mRepository.payRecord(this, cardNo, refresh);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PAY_RECORD)
    public void payRecord(PayRecordModel data) {
        // The switcher shows only when the response has at least one card name. Example: a null or
        // empty list gives payments(false).
        mView.payments(data.getCardNameList() == null || data.getCardNameList().size() == 0 ? false : true);
        // Clearing before addAll replaces the rows rather than appending, so a refresh or card
        // switch does not duplicate them.
        dataSource.clear();
        dataSource.addAll(data.getRecords());
        mPaymentListAdapter.setDataSource(dataSource);
        mPaymentListAdapter.notifyDataSetChanged();
        // The view is told last, after the adapter already holds the new rows.
        mView.getList(data);
    }
}
