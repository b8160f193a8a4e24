/*
 * Lists cost entries in a RecyclerView, showing each StdModel's name, price and rate type in an
 * item_cost row. The data list mDatas and the context holder mContext come from
 * BaseRecyclerViewAdapter. Each bind reads the model at the given position.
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

public class CheckCostAdapter extends BaseRecyclerViewAdapter<CheckCostAdapter.SignLineListHolder,StdModel> {
    public CheckCostAdapter(Context context){
        super(context);
    }

    @Override
    public SignLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the RecyclerView's layout
        // params and the RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.item_cost, parent, false);
        SignLineListHolder vh = new SignLineListHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(SignLineListHolder holder, int position) {
        StdModel model = mDatas.get(position);
        holder.nameTv.setText(model.getName());
        holder.priceTv.setText(model.getPrice());
        // A null or empty rate type is shown as "-" instead of a blank cell.
        holder.typeTv.setText(TextUtils.isEmpty(model.getRateType())?"-":model.getRateType());
    }


    /**
     * Looks up the three text views once per holder, so binding only sets text.
     */
    public class  SignLineListHolder extends RecyclerView.ViewHolder{
        public View itemView;
        public TextView nameTv;
        public TextView priceTv;
        public TextView typeTv;

        public SignLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTv = (TextView)itemView.findViewById(R.id.tv_name);
            priceTv = (TextView)itemView.findViewById(R.id.tv_price);
            typeTv = (TextView)itemView.findViewById(R.id.tv_type);
         }
    }

}
