/*
 * Lists payment records, one row per record, showing the name, invoice number, amount, pay time,
 * pay type and pay mode. Any field whose value is empty is shown as blank text, and labels or
 * suffixes are added only to values that are present. Taps and long presses on a row are passed to
 * optional listeners along with the row's position.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.RecordModel;

public class PaymentListAdapter extends BaseRecyclerViewAdapter<PaymentListAdapter.SearchLineListHolder, RecordModel> {

    /**
     * Both listeners are optional; the row handlers check for null before calling them.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public PaymentListAdapter(Context context) {
        super(context);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SearchLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_item, parent, false);
        SearchLineListHolder holder = new SearchLineListHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchLineListHolder holder, int position) {

        final RecordModel info = mDatas.get(position);

        // An empty value gives blank text instead of a bare prefix; a money value of "50" becomes
        // "50元".
        holder.nameTv.setText(TextUtils.isEmpty(info.getName()) ? "" : "预交金-" + info.getName());
        holder.invoiceNoTv.setText(TextUtils.isEmpty(info.getInvoiceNo()) ? "" : "票据号:" + info.getInvoiceNo());
        holder.moneyTv.setText(TextUtils.isEmpty(info.getMoney()) ? "" : info.getMoney() + "元");
        holder.payTimeTv.setText(TextUtils.isEmpty(info.getPayTime()) ? "" : info.getPayTime());
        // The trailing slash separates pay type from pay mode when both are present; type A and
        // mode B show as "A/" followed by "B".
        holder.payTypeNameTv.setText(TextUtils.isEmpty(info.getPayTypeName()) ? "" : info.getPayTypeName() + "/");
        holder.payModeNameTv.setText(TextUtils.isEmpty(info.getPayModeName()) ? "" : info.getPayModeName());

        // pos and info are fixed at bind time, so the listeners report the position and record the
        // row had when it was last bound.
        final int pos = position;
        holder.itemView.setOnClickListener(view -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(view, pos,info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (null != mOnItemLongClickListener) {
                mOnItemLongClickListener.onItemLongClick(v,pos);
            }
            // Returning false marks the long press as not consumed.
            return false;
        });
    }

    public class SearchLineListHolder extends RecyclerView.ViewHolder {

        /**
         * Public field set to the row's root view so that onBindViewHolder can attach the click
         * and long-press listeners.
         */
        public View itemView;

        private TextView nameTv, invoiceNoTv, moneyTv, payTimeTv, payTypeNameTv, payModeNameTv;

        private SearchLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            invoiceNoTv = (TextView) itemView.findViewById(R.id.tv_invoiceNo);
            moneyTv = (TextView) itemView.findViewById(R.id.tv_money);
            payTimeTv = (TextView) itemView.findViewById(R.id.tv_payTime);
            payTypeNameTv = (TextView) itemView.findViewById(R.id.tv_payTypeName);
            payModeNameTv = (TextView) itemView.findViewById(R.id.tv_payModeName);

        }
    }


    /**
     * Receives the pressed view and the position that row had when it was bound.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
