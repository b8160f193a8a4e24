/*
 * Presenter for the in-hospital bill details screen. It hands itself to the view when built, gets
 * the member repository in start, forwards each payInhosInfo query to that repository, and passes
 * the success result back to the view. start must run before the query method, because the
 * repository field stays null until then.
 */
package hczx.hospital.patient.app.view.advancepayment.billdetails;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.InHosListModel;
import hczx.hospital.patient.app.data.models.PayInhosInfoModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.AdvanceBillListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdvanceBillDetailsPresenterImpl extends BasePresenterClass implements AdvanceBillDetailsContract.Presenter {
    AdvanceBillDetailsContract.View mView;
    private List<InHosListModel> mList = new ArrayList<>();
    private MemberDataRepository mRepository;

    /**
     * Rejects a null view before storing it, then registers this presenter with the view through
     * setPresenter.
     */
    AdvanceBillDetailsPresenterImpl(@NonNull AdvanceBillDetailsContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The null check keeps one repository across repeated start calls.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    private AdvanceBillListAdapter mAdapter;

    @Override
    public AdvanceBillListAdapter getAdapter() {
        // Built on the first request only, so every later call returns the same adapter.
        if (mAdapter == null) {
            mAdapter = new AdvanceBillListAdapter(mView.getContext());
        }
        return mAdapter;
    }

    @Override
    public void payInhosInfo(String page, String cardNo, String dateStart, String dateEnd, String keyword, String refresh) {
        mRepository.payInhosInfo(this, page, cardNo, dateStart, dateEnd, keyword, refresh);
    }

    /**
     * Marked as the success handler for the API_PAY_INHOS_INFO event; the model reaches the view
     * unchanged.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PAY_INHOS_INFO)
    public void payInhosInfo(PayInhosInfoModel data) {
        mView.getSuccess(data);
    }

}
