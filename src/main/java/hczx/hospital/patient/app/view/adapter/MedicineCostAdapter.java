/*
 * Lists cost items in a RecyclerView, one item_costs row per StdModel taken by position from the
 * base adapter's data, showing rate type, name, spec and price. Binding only copies text into the
 * holder's views; there is no click handling.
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
import hczx.hospital.patient.app.data.models.StdModel;

public class MedicineCostAdapter extends BaseRecyclerViewAdapter<MedicineCostAdapter.SignLineListHolder, StdModel> {
    public MedicineCostAdapter(Context context) {
        super(context);
    }

    //创建ViewHolder
    @Override
    public SignLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's stored context rather than the parent's context, with
        // attachToRoot false.
        View itemLayout = LayoutInflater.from(mContext.get()).inflate(R.layout.item_costs, parent, false);
        return new SignLineListHolder(itemLayout);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(SignLineListHolder holder, final int position) {
        StdModel data = mDatas.get(position);
        // An empty or null rate type shows "-" so that column is not blank; the other fields are
        // shown as they come.
        holder.typeTv.setText(TextUtils.isEmpty(data.getRateType()) ? "-" : data.getRateType());
        holder.nameTv.setText(data.getName());
        holder.specTv.setText(data.getSpecs());
        holder.priceTv.setText(data.getPrice());
    }

    //自定义ViewHolder
    public class SignLineListHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that is passed to the base ViewHolder constructor.
         */
        public View itemView;
        public TextView nameTv;
        public TextView priceTv;
        public TextView typeTv;
        public TextView specTv;


        public SignLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            this.priceTv = (TextView) itemView.findViewById(R.id.tv_price);
            this.typeTv = (TextView) itemView.findViewById(R.id.tv_type);
            this.specTv = (TextView) itemView.findViewById(R.id.tv_spec);
        }
    }

}
