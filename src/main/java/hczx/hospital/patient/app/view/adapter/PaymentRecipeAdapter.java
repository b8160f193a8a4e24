/*
 * Shows one card per prescription in a RecyclerView, and each card holds its own nested
 * RecyclerView of that prescription's line items, drawn by PaymentRecipeDetailAdapter. Binding
 * reads the model from the base class's data list by position. It then fills the labelled text
 * fields, restores the checkbox from the model and refills the nested list. Taps on the
 * prescription number or the checkbox go to the listener set through setOnItemClickListener, so
 * that listener must be set before rows are bound and tapped. The enter button opens the payment
 * detail screen for the card's prescription number.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.PaymentRecipeDetailModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeModel;
import hczx.hospital.patient.app.view.payment.detail.PaymentDetailActivity_;

import java.util.List;

/**
 * 处方列表的适配器
 */

public class PaymentRecipeAdapter extends BaseRecyclerViewAdapter<PaymentRecipeAdapter.Holder, PaymentRecipeModel> {
    public PaymentRecipeAdapter(Context context) {
        super(context);
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_recipe, parent, false);
        return new Holder(view);
    }
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }
    /**
     * Each holder builds its nested list and detail adapter once, in its constructor, and reuses
     * them for every prescription it is later bound to.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView numTv;
        private TextView codeTv;
        private TextView doctorTv;
        private TextView dateTv;
        private TextView enterBtn;
        private CheckBox cb;
        private RecyclerView rv;
        private PaymentRecipeDetailAdapter mAdapter;
        /**
         * This list is owned by the holder and handed to the nested adapter. It is cleared and
         * refilled on each bind, so a recycled holder does not keep showing the previous
         * prescription's items.
         */
        private List<PaymentRecipeDetailModel> mList = Lists.newArrayList();

        public Holder(View itemView) {
            super(itemView);
            numTv = (TextView) itemView.findViewById(R.id.tv_num);
            codeTv = (TextView) itemView.findViewById(R.id.tv_code);
            doctorTv = (TextView) itemView.findViewById(R.id.tv_doctor);
            dateTv = (TextView) itemView.findViewById(R.id.tv_date);
            enterBtn = (TextView) itemView.findViewById(R.id.btn_enter);
            cb = (CheckBox) itemView.findViewById(R.id.cb);

            rv = (RecyclerView) itemView.findViewById(R.id.rv);
            mAdapter = new PaymentRecipeDetailAdapter(mContext.get());
            rv.setLayoutManager(new LinearLayoutManager(mContext.get()));
            rv.setAdapter(mAdapter);
        }

        public void bindData(int position) {
            final PaymentRecipeModel data = mDatas.get(position);

            numTv.setText("处方号：" + data.getRecipeNo());
            codeTv.setText("流水号：" + data.getHisMenCode());
            doctorTv.setText("开立医生：" + data.getDocName());
            dateTv.setText("开立时间：" + data.getOperDate());
            // The checkbox is set from the model on every bind, because a recycled checkbox would
            // otherwise keep the state of the row it showed before.
            cb.setChecked(data.isChecked());
            mList.clear();
            // A prescription with null details binds an empty nested list instead of failing.
            if (data.getDetails() != null) {
                mList.addAll(data.getDetails());
            }
            mAdapter.setDataSource(mList);
            mAdapter.notifyDataSetChanged();

            enterBtn.setOnClickListener(v->PaymentDetailActivity_.intent(mContext.get()).recipeNo(data.getRecipeNo()).start());
            // The number text is a second tap target: it reports the row and then flips the
            // checkbox by hand. A tap on the checkbox itself only reports the row, since the box
            // toggles on its own.
            numTv.setOnClickListener(v -> {
                onItemClickListener.onItemClick(itemView, position, data);
                cb.setChecked(!cb.isChecked());
            });
            cb.setOnClickListener(v -> {
                onItemClickListener.onItemClick(itemView, position, data);
            });
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
