/*
 * Shows the offices of one payment order, each with its department name and a nested list of
 * recipes drawn by PaymentInvoiceAdapter. When the isOver flag is set, each row also shows a
 * cents-summed total, a state label and a divider. Recipe taps in the nested list are passed up
 * through the OnItemClick callback. That callback must be set before a tap, because it is called
 * without a null check.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.PaymentOfficeModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeModel;

import java.text.DecimalFormat;
import java.util.List;

public class MyPaymentOfficeAdapter extends BaseRecyclerViewAdapter<MyPaymentOfficeAdapter.Holder, PaymentOfficeModel> {
    /**
     * The flag is read in bindData, so a change shows only in rows bound afterwards, and the
     * caller must notify the adapter to refresh rows already on screen.
     */
    private boolean isOver = false;
    private OnItemClick onItemClick;

    public MyPaymentOfficeAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypayment_office, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView officeTv;
        private TextView totalTv;
        private TextView stateTv;
        private View line;
        private RecyclerView rv;
        private PaymentInvoiceAdapter mAdapter;
        /**
         * The holder's own list is cleared and refilled on each bind, and the nested adapter keeps
         * a reference to it.
         */
        private List<PaymentRecipeModel> mList = Lists.newArrayList();

        public Holder(View itemView) {
            super(itemView);
            officeTv = (TextView) itemView.findViewById(R.id.tv_office);
            totalTv = (TextView) itemView.findViewById(R.id.tv_total);
            stateTv = (TextView) itemView.findViewById(R.id.tv_state);
            line = (View) itemView.findViewById(R.id.line);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
            mAdapter = new PaymentInvoiceAdapter(mContext.get());
            rv.setLayoutManager(new LinearLayoutManager(mContext.get()));
            rv.setAdapter(mAdapter);
        }

        public void bindData(int position) {
            PaymentOfficeModel data = mDatas.get(position);
            officeTv.setText("执行科室：" + data.getExecDept());
            // Sum the recipe totals in cents
            int money = 0;
            // Example: "1,234.50" has its comma removed and becomes 1234.5, then 123450 cents,
            // rounded to the nearest cent.
            if (data.getRecList() != null) {
                for (PaymentRecipeModel recipe : data.getRecList()) {
                    // Recipes with an empty total are skipped, and later recipes are still
                    // counted.
                    if (TextUtils.isEmpty(recipe.getTotal())) continue;
                    // Summing in whole cents keeps float error from building up across recipes. A
                    // total that fails to parse throws NumberFormatException.
                    money += Math.round(Float.parseFloat(recipe.getTotal().replace(",", "")) * 100);
                }
            }
            // The cents are turned back into units for display; for example 123450 becomes 1234.5
            // and is shown as "¥1,234.50".
            totalTv.setText("合计：" + new DecimalFormat("¥###,##0.00").format(money / 100.0f));
            // The total, state label and divider all follow the same flag.
            totalTv.setVisibility(isOver ? View.VISIBLE : View.GONE);
            stateTv.setVisibility(isOver ? View.VISIBLE : View.GONE);
            line.setVisibility(isOver ? View.VISIBLE : View.GONE);
            mList.clear();
            if (data.getRecList() != null)
                mList.addAll(data.getRecList());
            mAdapter.setDataSource(mList);
            mAdapter.notifyDataSetChanged();
            // Each recipe-number tap in the nested list is forwarded unchanged to the callback set
            // on this adapter.
            mAdapter.setOnItemClickListener(recipeNo -> {
                onItemClick.click(recipeNo);
            });
        }
    }

    /**
     * Carries only the recipe number, which MyPayAdapter uses to open the payment detail screen.
     */
    public interface OnItemClick {
        void click(String recipeNo);
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }
}
