/*
 * Presenter for the pay list: it asks the member repository for payment data by card number,
 * reshapes the office-grouped answer into one row per recipe, and passes the results of list,
 * order and delete calls to the view. Methods marked @OnApiSuccess receive the repository's
 * answers by API event type. start must run before any request because it is where the repository
 * is created.
 */
package hczx.hospital.patient.app.view.paylist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.PayListModel;
import hczx.hospital.patient.app.data.models.PayListsModel;
import hczx.hospital.patient.app.data.models.PayOfficeModel;
import hczx.hospital.patient.app.data.models.PaymentModel;
import hczx.hospital.patient.app.data.models.PaymentOfficeModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeModel;
import hczx.hospital.patient.app.data.models.request.RequestDeleteModel;
import hczx.hospital.patient.app.data.models.request.RequestOrderModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

import java.util.List;

public class PayListPresenterImpl extends BasePresenterClass implements PayListContract.Presenter {

    /**
     * Null until start runs; created from the view's context.
     */
    private MemberDataRepository mExamDataRepository;

    // mView是来自fragment的view
    PayListContract.View mView;

    /**
     * Rejects a null view and registers itself with it, so the view has its presenter as soon as
     * this returns.
     */
    PayListPresenterImpl(
            @NonNull PayListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    // 用来初始化Presenter
    @Override
    public void start() {
        super.start();
        // Kept across start calls so later starts reuse the same instance.
        if (mExamDataRepository == null) {
            mExamDataRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }

    }

    @Override
    public void getPaysList(String cardNo) {
        // The answer arrives in getSuccess.
        mExamDataRepository.getPaysList(this, cardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PAYMENT)
    public void getSuccess(PaymentModel paymentModel) {
        // The call answers the recipes grouped by office (PaymentModel); this list shows one row
        // per recipe, each with its own office and lines, and the patient cards on the first row.
        Gson gson = new Gson();
        PayListsModel payListsModel = new PayListsModel();
        payListsModel.setList(Lists.newArrayList());
        for (PaymentOfficeModel office : paymentModel.getOffDetails()) {
            for (PaymentRecipeModel recipe : office.getRecList()) {
                // Round-tripping through JSON copies the recipe's fields into PayListModel and
                // PayOfficeModel by matching field names.
                String json = gson.toJson(recipe);
                PayListModel pay = gson.fromJson(json, PayListModel.class);
                pay.setOffDetails(Lists.newArrayList(gson.fromJson(json, PayOfficeModel.class)));
                // Only the first row gets the card list; the rest get an empty list, so the
                // fragment adds each card once. E.g. office A with two recipes and office B with
                // one give three rows, and only row 0 carries cards.
                pay.setCardNameList(payListsModel.getList().isEmpty() ? paymentModel.getCardNameList() : Lists.newArrayList());
                payListsModel.getList().add(pay);
            }
        }
        // With no offices or recipes the view gets an empty list.
        mView.getFinish(payListsModel);
    }

    @Override
    public void putOrder(List<String> detailIds, String total) {
        // The request carries the checked detail ids; its other two fields are null.
        mExamDataRepository.putOrder(this, new RequestOrderModel(detailIds, null, null));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PUT_ORDER)
    public void putSuccess(MyPayOrderModel payOrderModel) {
        mView.putFinish(payOrderModel);
    }

    @Override
    public void deletePay(String recipeNo) {
        // Success comes back in deleteSuccess, which makes the view reload.
        mExamDataRepository.deletePay(this, new RequestDeleteModel(recipeNo));

    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DELETE_ORDER)
    public void deleteSuccess(Object object) {
        mView.deleteFinish();
    }

}
