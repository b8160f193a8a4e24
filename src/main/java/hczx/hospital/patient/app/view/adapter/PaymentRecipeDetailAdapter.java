/*
 * Display-only adapter for the line items of one prescription, used as the nested list inside each
 * PaymentRecipeAdapter card. Each row shows one item's name, price, quantity and price unit.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.PaymentRecipeDetailModel;

/**
 * 处方详情的适配器
 */

public class PaymentRecipeDetailAdapter extends BaseRecyclerViewAdapter<PaymentRecipeDetailAdapter.Holder, PaymentRecipeDetailModel> {
    public PaymentRecipeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_office_detail, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    /**
     * The holder looks up its four text views once, when it is created, so that binding only has
     * to set text.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView nameTv;
        private TextView moneyTv;
        private TextView numTv;
        private TextView unitTv;

        public Holder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            moneyTv = (TextView) itemView.findViewById(R.id.tv_money);
            numTv = (TextView) itemView.findViewById(R.id.tv_num);
            unitTv = (TextView) itemView.findViewById(R.id.tv_unit);
        }

        /**
         * Reads the item at the given position from the base class's data list and copies its
         * fields straight into the views. No listeners are set, so these rows do not respond to
         * taps.
         */
        public void bindData(int position) {
            final PaymentRecipeDetailModel data = mDatas.get(position);

            nameTv.setText(data.getItemName());
            moneyTv.setText(data.getPrice());
            numTv.setText(data.getQty());
            unitTv.setText(data.getPriceUnit());
        }
    }
}
