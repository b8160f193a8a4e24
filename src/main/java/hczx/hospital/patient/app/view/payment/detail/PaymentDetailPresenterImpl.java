/*
 * Loads one recipe's payment details and feeds both lists. start obtains the repository, and
 * paymentDetail sends the request by recipe number. The success callback passes the recipe to the
 * view, then refills one shared item list that backs both adapters. The adapters are created
 * lazily by the view's getAdapter calls.
 */
package hczx.hospital.patient.app.view.payment.detail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.PaymentRecipeDetailModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeMapModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.PaymentDetailCostAdapter;
import hczx.hospital.patient.app.view.adapter.PaymentDetailUsageAdapter;

import java.util.List;

public class PaymentDetailPresenterImpl extends BasePresenterClass implements PaymentDetailContract.Presenter {


    @NonNull
    PaymentDetailContract.View mView;

    private MemberDataRepository mRepository;

    private PaymentDetailCostAdapter mAdapter;

    private PaymentDetailUsageAdapter mAdapter1;

    /**
     * One list instance backs both adapters, so refilling it updates both lists.
     */
    private List<PaymentRecipeDetailModel> mList = Lists.newArrayList();


    PaymentDetailPresenterImpl(@NonNull PaymentDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Registering with the view here is what gives the fragment its presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is obtained lazily on the first start; paymentDetail relies on start
        // having run.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public PaymentDetailCostAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PaymentDetailCostAdapter(mView.getContext());
        }
        return mAdapter;
    }

    @Override
    public PaymentDetailUsageAdapter getAdapter1() {
        if (mAdapter1 == null) {
            mAdapter1 = new PaymentDetailUsageAdapter(mView.getContext());
        }
        return mAdapter1;
    }

    @Override
    public void paymentDetail(String recipeNo) {
        // The result arrives through the annotated paymentDetail callback below.
        mRepository.paymentRecipeDetail(this, recipeNo);
    }

    /**
     * Handles the success event for the recipe-detail request.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PAYMENT_RECIPE_DETAIL)
    public void paymentDetail(PaymentRecipeMapModel data) {
        mView.paymentDetail(data.getRecipe());
        // The list is cleared first so that a reload replaces items rather than appending; when
        // details is null, both lists end up empty.
        mList.clear();
        if(data.getRecipe().getDetails() != null){
            mList.addAll(data.getRecipe().getDetails());
        }
        // Both adapters must already exist, as the fragment's initViews creates them through
        // getAdapter and getAdapter1.
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
        mAdapter1.setDataSource(mList);
        mAdapter1.notifyDataSetChanged();

    }
}
