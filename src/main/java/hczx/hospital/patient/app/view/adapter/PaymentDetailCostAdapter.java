/*
 * Lists the fee lines of one prescription, one row per detail entry, showing the item name, price,
 * quantity and price unit exactly as the model's strings hold them. Each holder looks up its views
 * once, and each bind refills them from the inherited data list at that position.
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

public class PaymentDetailCostAdapter extends BaseRecyclerViewAdapter<PaymentDetailCostAdapter.Holder,PaymentRecipeDetailModel>{

    public PaymentDetailCostAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_detail_cost, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    /**
     * Caches the four text views at creation so that binding only has to set text.
     */
    public class Holder extends RecyclerView.ViewHolder{
        private TextView nameTv;
        private TextView priceTv;
        private TextView numTv;
        private TextView unitTv;

        public Holder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            numTv = (TextView) itemView.findViewById(R.id.tv_num);
            unitTv = (TextView) itemView.findViewById(R.id.tv_unit);
        }

        /**
         * Values are shown without parsing or formatting, so price and quantity appear exactly as
         * received.
         */
        public void bindData(int position){
            PaymentRecipeDetailModel data = mDatas.get(position);
            nameTv.setText(data.getItemName());
            priceTv.setText(data.getPrice());
            numTv.setText(data.getQty());
            unitTv.setText(data.getPriceUnit());

        }
    }
}
