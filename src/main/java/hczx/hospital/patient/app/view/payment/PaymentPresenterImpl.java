/*
 * Keeps the payment selection for the fragment and turns it into a total and a count. Lists arrive
 * from MemberDataRepository through the API_PAYMENT success handler. That handler rebuilds the
 * office list, re-checks recipes selected earlier and recomputes the totals. The adapter built in
 * getAdapter reports office, recipe and money changes back here, and checkAll rebuilds the whole
 * selection at once. Amounts are kept in whole cents and divided by 100 only for display, and
 * getIds sets a flag that makes the next start() clear the selection.
 */
package hczx.hospital.patient.app.view.payment;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.PaymentModel;
import hczx.hospital.patient.app.data.models.PaymentOfficeModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeDetailModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.PaymentAdapter;

import java.util.List;

/**
 * <p><b>缴费支付的presenter<b/></p>
 *
 * @see PaymentFragment
 * @see MemberDataRepository
 */
public class PaymentPresenterImpl extends BasePresenterClass implements PaymentContract.Presenter {

    private MemberDataRepository mRepository;
    private PaymentAdapter mAdapter;
    PaymentContract.View mView;

    /**
     * Offices of the last loaded list, which also serve as the adapter's data source.
     */
    private List<PaymentOfficeModel> mList = Lists.newArrayList();
    /**
     * Prescription numbers of the selected recipes; after a single recipe change, their count is
     * the settlement count.
     */
    private List<String> recipeNos = Lists.newArrayList();
    /**
     * Detail ids of the selected recipes, joined by getIds for settlement.
     */
    private List<String> ids = Lists.newArrayList();
    /**
     * Set by getIds; the next start() then clears recipeNos and ids.
     */
    private boolean pay = false;
    /**
     * Selected total in cents, so 1250 means 12.50.
     */
    private int money;

    PaymentPresenterImpl(@NonNull PaymentContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // The presenter hands itself to the view here, so the fragment holds its presenter from
        // construction on.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Created lazily here because it needs the view's context.
        if (mRepository == null) mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        if (pay) {
            recipeNos.clear();
            ids.clear();
            pay = false;
        }
    }

    @Override
    public PaymentAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PaymentAdapter(mView.getContext());
            // An office's own check box updates that office and then recomputes the footer
            // select-all box.
            mAdapter.setOnItemCheckedAllChangeListener((checked, position) -> {
                mList.get(position).setCheckAll(checked);
                calculateCheckedAll();
            });
            mAdapter.setOnRecipeCheckedChangeListener((checked, recipeNo, detailIds) -> {
                if (checked) {
                    recipeNos.add(recipeNo);
                    ids.addAll(detailIds);
                } else {
                    // List.remove drops only the first match, so a number added twice needs two
                    // unchecks to disappear.
                    recipeNos.remove(recipeNo);
                    ids.removeAll(detailIds);
                }
                mView.count(recipeNos.size());
            });
            // Amounts here are in cents like the field: adding 1250 to 0 shows ¥12.50.
            mAdapter.setMoneyChangeListener((isAdd, money) -> {
                this.money += isAdd ? money : -money;
                mView.money((float) this.money / 100);
            });
        }
        return mAdapter;
    }

    private void calculateCheckedAll() {
        // The result is true only when every office is fully checked, and an empty list also gives
        // true.
        boolean checkedAll = true;

        for (PaymentOfficeModel paymentList : mList) {
            if (!paymentList.isCheckAll()) checkedAll = false;
        }

        mView.checkAll(checkedAll);
    }

    @Override
    public void checkAll(boolean isChecked) {
        // The selection is rebuilt from scratch, so earlier individual checks are not kept.
        recipeNos.clear();
        ids.clear();

        for (PaymentOfficeModel model : mList) {
            model.setCheckAll(isChecked);
            if (isChecked) for (PaymentRecipeModel mod : model.getRecList()) {
                recipeNos.add(mod.getRecipeNo());
                for (PaymentRecipeDetailModel modelList : mod.getDetails()) {
                    ids.add(modelList.getId());
                }
            }

            for (PaymentRecipeModel mod : model.getRecList()) mod.setChecked(isChecked);
        }
        // The count is the number of recipes across all offices, so offices with 2 and 1 recipes
        // give 3.
        if (isChecked) {
            int countAll = 0;
            for (PaymentOfficeModel paymentList : mList) {
                countAll += paymentList.getRecList().size();
            }
            mView.count(countAll);
        } else {
            mView.count(0);
        }
        if (isChecked) {
            money = 0;
            for (PaymentOfficeModel paymentList : mList) {
                int officeTotal = 0;
                for (PaymentRecipeModel paymentModel : paymentList.getRecList()) {
                    for (PaymentRecipeDetailModel paymentDetailModel : paymentModel.getDetails()) {
                        // A cost of "12.50" adds 1250. The value is rounded to the nearest cent, and a
                        // non-numeric cost throws NumberFormatException.
                        money += Math.round(Float.parseFloat(paymentDetailModel.getCost()) * 100);
                        officeTotal += Math.round(Float.parseFloat(paymentDetailModel.getCost()) * 100);
                    }
                }
                // Stores each office's subtotal in cents alongside the overall total.
                paymentList.setTotal(officeTotal);
            }
            mView.money((float) money / 100);
        } else {
            money = 0;
            mView.money(money);
            for (PaymentOfficeModel paymentList : mList) {
                paymentList.setTotal(0);
            }
        }
        // Relies on getAdapter having already created the adapter; refreshing it makes every check
        // box follow the new state.
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    private void calculateMoney() {
    }

    @Override
    public void payments(String cardNo) {
        mRepository.getPaysList(this, cardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_PAYMENT)
    public void payments(PaymentModel data) {
        // A missing or empty office list shows the empty layout.
        mView.payments(data.getOffDetails() != null && data.getOffDetails().size() != 0);
        mList.clear();
        if (data.getOffDetails() != null) {
            mList.addAll(data.getOffDetails());
            for (PaymentOfficeModel model : mList) {
                int officTotal = 0;
                for (PaymentRecipeModel model1 : model.getRecList()) {
                    // Recipes chosen before the reload are matched by prescription number and
                    // checked again, and office subtotals count only those recipes.
                    if (recipeNos.contains(model1.getRecipeNo())) {
                        model1.setChecked(true);
                        for (PaymentRecipeDetailModel model2 : model1.getDetails()) {
                            officTotal += Math.round(Float.parseFloat(model2.getCost()) * 100);
                        }
                    }
                }
                model.setTotal(officTotal);
                // An office is fully checked only when all its recipes are, so an office with no
                // recipes counts as fully checked.
                boolean checkedAll = true;
                for (PaymentRecipeModel recd : model.getRecList()) {
                    if (!recd.isChecked()) {
                        checkedAll = false;
                        break;
                    }
                }
                model.setCheckAll(checkedAll);
            }
        }
        // The total and count are recomputed from the checked flags rather than adjusted. For
        // example, checked recipes of 10.00 and 2.50 give 1250 cents and a count of 2.
        money = 0;
        int count = 0;
        for (PaymentOfficeModel model : mList) {
            for (PaymentRecipeModel model1 : model.getRecList()) {
                if (model1.isChecked()) {
                    for (PaymentRecipeDetailModel detail : model1.getDetails()) {
                        money += Math.round(Float.parseFloat(detail.getCost()) * 100);
                    }
                    count++;
                }
            }
        }
        mView.money((float) money / 100);
        mView.count(count);
        // Passes the whole response on so the fragment can fill its card list on first load.
        mView.getData(data);
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String getIds() {
        // Marks the selection as sent to settlement, so the next start() resets it.
        pay = true;
        StringBuffer buffer = new StringBuffer();
        for (String id : ids) {
            buffer.append(id).append(",");
        }
        // nothing selected: no trailing comma to strip
        if (buffer.length() == 0) return "";
        // Strips the final comma, so ids a and b give "a,b".
        return (buffer.toString()).substring(0, (buffer.toString()).length() - 1);
    }

    @Override
    public String getTotal() {
        // Converts cents to a decimal string, so 1250 gives "12.5" with no trailing zero.
        return "" + money / 100.0F;
    }
}
