/*
 * Shows payable items grouped by executing department: each outer row holds one department, its
 * total, and a nested list of prescriptions that the user checks or unchecks. Tapping a
 * prescription flips its check state and adds or removes that prescription's cost, in cents, on
 * the row total. It then notifies three listeners in order: the amount change, the prescription's
 * new state with its detail ids, and whether every prescription in the row is now checked. Rows
 * and their totals live in the inherited data list, and the click handler changes them in place.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.PaymentOfficeModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeDetailModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeModel;

import java.text.DecimalFormat;
import java.util.List;

public class PaymentAdapter extends BaseRecyclerViewAdapter<PaymentAdapter.Holder,PaymentOfficeModel> {

    /**
     * These listeners are only stored here and are read by the prescription click handler in
     * Holder, which runs its body only when the prescription listener is set and then calls the
     * other two as well.
     */
    private OnRecipeCheckedChangeListener onRecipeCheckedChangeListener;
    private OnItemCheckedAllChangeListener onItemCheckedAllChangeListener;
    private moneyChangeListener moneyChangeListener;

    public PaymentAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public void setOnRecipeCheckedChangeListener(OnRecipeCheckedChangeListener l) {
        onRecipeCheckedChangeListener = l;
    }

    public void setOnItemCheckedAllChangeListener(OnItemCheckedAllChangeListener l) {
        onItemCheckedAllChangeListener = l;
    }

    public void setMoneyChangeListener(moneyChangeListener moneyChangeListener) {
        this.moneyChangeListener = moneyChangeListener;
    }

    /**
     * Each row owns one nested prescription adapter and one list; both are created once in the
     * constructor and refilled on every bind, so a recycled row shows the newly bound department's
     * prescriptions.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView officeTv;
        private TextView moneyTv;
        private RecyclerView rv;
        private PaymentRecipeAdapter mAdapter;
        /**
         * Backing list handed to the nested adapter; the index passed to the click handler is a
         * position in this list.
         */
        private List<PaymentRecipeModel> mList = Lists.newArrayList();

        public Holder(View itemView) {
            super(itemView);
            officeTv = (TextView) itemView.findViewById(R.id.tv_office);
            moneyTv = (TextView) itemView.findViewById(R.id.tv_money);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
            mAdapter = new PaymentRecipeAdapter(mContext.get());
            rv.setLayoutManager(new LinearLayoutManager(mContext.get()));
            rv.setAdapter(mAdapter);
        }

        public void bindData(int position) {
            final PaymentOfficeModel data = mDatas.get(position);
            officeTv.setText("执行科室：" + data.getExecDept());
            // Totals are kept in cents, so dividing by 100 before formatting turns 123456 into
            // ¥1,234.56, with grouping and two decimals.
            moneyTv.setText("合计：" + new DecimalFormat("¥###,##0.00").format(data.getTotal() / 100f));
            // The handler is replaced on every bind and captures this row's data and position; it
            // reads mList only at click time, after the refill further down.
            mAdapter.setOnItemClickListener((view1, index, obj) -> {
                if (onRecipeCheckedChangeListener != null) {
                    // The toggle comes first so that both the all-checked scan and the
                    // add-or-subtract choice see the new state.
                    mList.get(index).setChecked(!mList.get(index).isChecked());
                    // flag stays true only when every prescription in the row is checked after the
                    // toggle; the first unchecked one ends the scan.
                    boolean flag = true;
                    for (PaymentRecipeModel model : mList) {
                        if (!model.isChecked()) {
                            flag = false;
                            break;
                        }
                    }
                    // Each detail cost string is parsed, multiplied by 100 and rounded to the
                    // nearest cent. For example, "12.5" becomes 1250 cents. The row total on
                    // the model is raised on check and lowered on uncheck, so a rebind shows the
                    // adjusted amount.
                    if (mList.get(index).isChecked()){
                        int money =0;
                        for (PaymentRecipeDetailModel detail : mList.get(index).getDetails()) {
                            money += Math.round(Float.parseFloat(detail.getCost()) * 100);
                            data.setTotal(data.getTotal() + Math.round(Float.parseFloat(detail.getCost()) * 100));
                        }
                        // money holds only this prescription's amount, not the row total; for
                        // example, details costing "12.5" and "3" give 1550.
                        moneyChangeListener.onMoneyChange(true,money);
                    }else {
                        int money =0;
                        for (PaymentRecipeDetailModel detail : mList.get(index).getDetails()) {
                            money += Math.round(Float.parseFloat(detail.getCost()) * 100);
                            data.setTotal(data.getTotal() - Math.round(Float.parseFloat(detail.getCost()) * 100));
                        }
                        // Reports the same per-prescription amount as the checked branch, with add
                        // set to false.
                        moneyChangeListener.onMoneyChange(false,money);
                    }
                    // The label is refreshed directly because the outer adapter is not notified
                    // that the total changed.
                    moneyTv.setText("合计：" + new DecimalFormat("¥###,##0.00").format(data.getTotal() / 100f));
                    onRecipeCheckedChangeListener.onCheckedChange(mList.get(index).isChecked(), mList.get(index).getRecipeNo(), getIds(mList.get(index)));
                    // position is this row's bind position, so the listener can tell which
                    // department row became fully checked or stopped being so.
                    onItemCheckedAllChangeListener.onItemCheckedAllChange(flag, position);
                }
            });
            // Clearing first keeps the previously bound department's prescriptions out of a
            // recycled holder.
            mList.clear();
            if (data.getRecList() != null) {
                mList.addAll(data.getRecList());
                // checkAll can only force every prescription to checked; when it is false, the
                // existing checked states are left as they are.
                if (data.isCheckAll()){
                    for (PaymentRecipeModel model : mList) {
                        model.setChecked(true);
                    }
                }
            }
            // Rebinding the source and then notifying redraws the nested list from the refilled
            // entries.
            mAdapter.setDataSource(mList);
            mAdapter.notifyDataSetChanged();

        }

        /**
         * Collects the id of each detail line of one prescription, in detail order, for the
         * checked-change listener.
         */
        private List<String> getIds(PaymentRecipeModel model) {
            List<String> list = Lists.newArrayList();
            for (PaymentRecipeDetailModel detail : model.getDetails()) {
                list.add(detail.getId());
            }
            return list;
        }

    }

    public interface OnRecipeCheckedChangeListener {
        void onCheckedChange(boolean isChecked, String recipeNo, List<String> ids);
    }

    public interface OnItemCheckedAllChangeListener {
        void onItemCheckedAllChange(boolean checkAll, int index);
    }

    /**
     * add is true when the prescription was just checked, and money is that prescription's amount
     * in cents.
     */
    public interface moneyChangeListener {
        void onMoneyChange(boolean add , int money);
    }
}
