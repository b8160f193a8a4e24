/*
 * Rows come from BaseRecyclerViewAdapter's mDatas and are filled by Holder, which formats each
 * field with UseMethodAdapter's helpers, so a missing value shows blank instead of the text
 * "null". Nothing in a row is clickable or editable.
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
 * Read-only list of how each item of one recipe is taken: name and specs, usage, frequency and
 * single dose.
 */
public class PaymentDetailUsageAdapter extends BaseRecyclerViewAdapter<PaymentDetailUsageAdapter.Holder, PaymentRecipeDetailModel> {

    public PaymentDetailUsageAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_detail_usage, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // All formatting happens in the holder; the adapter only passes the position.
        holder.bindData(position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private TextView methodTv;
        private TextView frequencyTv;
        private TextView doseTv;

        public Holder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_usage_name);
            methodTv = (TextView) itemView.findViewById(R.id.tv_usage_method);
            frequencyTv = (TextView) itemView.findViewById(R.id.tv_usage_frequency);
            doseTv = (TextView) itemView.findViewById(R.id.tv_usage_dose);
        }

        public void bindData(int position) {
            PaymentRecipeDetailModel data = mDatas.get(position);
            // The specs appear in brackets only when present; a null name shows as an empty
            // string.
            nameTv.setText(UseMethodAdapter.nameWithSpecs(data.getItemName(), data.getSpecs()));
            // The label prefix is always shown, so a null usage leaves "用法：" with nothing after
            // it.
            methodTv.setText("用法：" + UseMethodAdapter.orEmpty(data.getDrugUsage()));
            frequencyTv.setText("频次：" + UseMethodAdapter.orEmpty(data.getFrequency()));
            // Dose and unit are joined with no space: dose "2" and unit "片" give "每次：2片"; either
            // part may be missing on its own.
            doseTv.setText("每次：" + UseMethodAdapter.orEmpty(data.getDoseNoce()) + UseMethodAdapter.orEmpty(data.getDoseUnit()));
        }
    }
}
