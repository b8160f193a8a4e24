/*
 * Shows a member's payment orders in one of two lists. The view asks for data through getMyPay,
 * and the repository sends the reply to getSuccess through the OnApiSuccess annotation. getSuccess
 * fills either the order adapter or the office-detail adapter, chosen by the first request
 * argument. Both adapters are created lazily and read from backing lists held here, so a click
 * position indexes into the same list the adapter shows. cancelPay sends a cancel request, and its
 * reply reaches cancleSuccess, which tells the view the cancel is done.
 */
package hczx.hospital.patient.app.view.mypaylist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.MyPayOrdersModel;
import hczx.hospital.patient.app.data.models.PaymentOfficeModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestCancelPayModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.MyPayAdapter;
import hczx.hospital.patient.app.view.adapter.MyPaymentOfficeAdapter;
import hczx.hospital.patient.app.view.payment.detail.PaymentDetailActivity_;

import java.util.List;

/**
 * 我的支付
 */

public class MyPayListPresenterImpl extends BasePresenterClass implements MyPayListContract.Presenter {


    MyPayListContract.View mView;
    private MemberDataRepository mExamDataRepository;

    /**
     * Backing list for MyPayAdapter; cancel clicks read the order id from it by adapter position,
     * so it must stay in step with the adapter's data source.
     */
    private List<MyPayOrderModel> mList = Lists.newArrayList();
    /**
     * Office detail rows gathered from every returned order, shown by MyPaymentOfficeAdapter.
     */
    private List<PaymentOfficeModel> mList1 = Lists.newArrayList();
    private MyPayAdapter mAdapter;
    private MyPaymentOfficeAdapter mAdapter1;

    private String cardName;
    private String cardNo;


    MyPayListPresenterImpl(@NonNull MyPayListContract.View view) {
        // The presenter registers itself with the view at once, so the view holds it before any
        // lifecycle call.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Created on the first start and reused on later starts.
        if (mExamDataRepository == null)
            mExamDataRepository = MemberDataRepository_.getInstance_(mView.getContext());
    }


    @Override
    public MyPayAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MyPayAdapter(mView.getContext());
            // Cancel passes the view the order's record id, looked up by position in mList, while
            // pay passes only the position.
            mAdapter.setOnCancelListener((view, position, data) -> mView.cancelPay(mList.get(position).getRecOrdId()));
            mAdapter.setOnPayListener((view, position, data) -> mView.payOrderIntent(position));
        }
        return mAdapter;
    }

    @Override
    public MyPaymentOfficeAdapter getAdapter1() {
        if (mAdapter1 == null) {
            mAdapter1 = new MyPaymentOfficeAdapter(mView.getContext());
            mAdapter1.setOnItemClick(recipeNo -> PaymentDetailActivity_.intent(mView.getContext()).recipeNo(recipeNo).start());
            mAdapter1.setOver(true);
        }
        return mAdapter1;
    }

    @Override
    public void getMyPay(String paySts, String keyword, String cardName, String cardNo) {
        this.cardName = cardName;
        // The reply arrives later at getSuccess, and the repository exists only after start, so
        // start must run before this.
        mExamDataRepository.getMyPay(this, paySts, keyword, null, cardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MYPAY)
    public void getSuccess(Object[] obj, MyPayOrdersModel data) {
        mView.getFinish(data);
        // obj holds the original request arguments, and the first one is compared as text: paySts
        // "3" sends the reply to the office-detail list, and any other value sends it to the order
        // list.
        if (!obj[0].toString().equals("3")) {
            mList.clear();
            if (data.getOrds() != null)
                mList.addAll(data.getOrds());

            mAdapter.setDataSource(mList);
            mAdapter.notifyDataSetChanged();
        } else {
            mList1.clear();

            if (data.getOrds() != null) {
                for (MyPayOrderModel model : data.getOrds()) {
                    // Each order adds all of its office details, so two orders with 2 and 3
                    // details give five rows.
                    mList1.addAll(model.getOffDetails());
                }
            }

            mAdapter1.setDataSource(mList1);
            mAdapter1.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelPay(String payId) {
        mExamDataRepository.cancelPay(this, new RequestCancelPayModel(payId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CANCEL_PAY)
    public void cancleSuccess(ResultModel data) {
        mView.cancelFinish();
    }
}
