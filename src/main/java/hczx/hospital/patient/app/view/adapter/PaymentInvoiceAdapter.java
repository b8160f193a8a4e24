/*
 * Displays prescriptions for payment records. Each row shows the prescription number, serial
 * number, doctor, issue time, a status icon and a nested list of detail lines. Each holder builds
 * its nested detail adapter once and refills it on every bind. The row's enter button passes that
 * row's prescription number to the registered click listener.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.PaymentRecipeDetailModel;
import hczx.hospital.patient.app.data.models.PaymentRecipeModel;

import java.util.List;

public class PaymentInvoiceAdapter extends BaseRecyclerViewAdapter<PaymentInvoiceAdapter.Holder,PaymentRecipeModel> {

    /**
     * Receives the prescription number when a row's enter button is tapped; it is set through
     * setOnItemClickListener.
     */
    private OnItemClick onItemClickListener;

    public PaymentInvoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypayment_invoice, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public void setOnItemClickListener(OnItemClick itemClickListener){
        this.onItemClickListener = itemClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder{
        private TextView numTv;
        private TextView codeTv;
        private TextView doctorTv;
        private TextView dateTv;
        private TextView enterBtn;
        private RecyclerView rv;
        private PaymentRecipeDetailAdapter mAdapter;
        /**
         * List owned by the holder and given to the nested adapter; it is cleared and refilled on
         * each bind.
         */
        private List<PaymentRecipeDetailModel> mList = Lists.newArrayList();
        private ImageView medStateIv;

        public Holder(View itemView) {
            super(itemView);
            numTv = (TextView) itemView.findViewById(R.id.tv_num);
            codeTv = (TextView) itemView.findViewById(R.id.tv_code);
            doctorTv = (TextView) itemView.findViewById(R.id.tv_doctor);
            dateTv = (TextView) itemView.findViewById(R.id.tv_date);
            enterBtn = (TextView) itemView.findViewById(R.id.btn_enter);
            medStateIv = (ImageView) itemView.findViewById(R.id.iv_state_med);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
            mAdapter = new PaymentRecipeDetailAdapter(mContext.get());
            rv.setLayoutManager(new LinearLayoutManager(mContext.get()));
            rv.setAdapter(mAdapter);
        }

        public void bindData(int position){
            final PaymentRecipeModel data = mDatas.get(position);
            numTv.setText("处方号："+data.getRecipeNo());
            codeTv.setText("流水号："+data.getHisMenCode());
            doctorTv.setText("开立医生："+data.getDocName());
            dateTv.setText("开立时间："+data.getOperDate());
            // drugFlag "1" selects the two medicine drawables and any other value selects the
            // other pair; within each pair, confirmFlag "1" picks the first drawable, so drugFlag
            // "0" with confirmFlag "1" shows tab_mypay_yizhixing.
            if (data.getDrugFlag().equals("1")){
                medStateIv.setImageResource(data.getConfirmFlag().equals("1") ? R.drawable.tab_mypay_takemedicine:R.drawable.tab_mypay_notmedicine);
            }else {
                medStateIv.setImageResource(data.getConfirmFlag().equals("1") ? R.drawable.tab_mypay_yizhixing : R.drawable.tab_mypay_weizhixing);
            }
            // An empty confirmFlag hides the icon, whichever image was chosen above.
            medStateIv.setVisibility(TextUtils.isEmpty(data.getConfirmFlag())?View.GONE:View.VISIBLE);
            // Clearing first stops a recycled holder from showing the previous prescription's
            // details; a null detail list leaves the nested list empty.
            mList.clear();
            if (data.getDetails() != null) {
                mList.addAll(data.getDetails());
            }
            mAdapter.setDataSource(mList);
            mAdapter.notifyDataSetChanged();
            // The button listener is replaced on every bind and captures this row's data, so a tap
            // reports the prescription currently shown.
            enterBtn.setOnClickListener(v -> onItemClickListener.click(data.getRecipeNo()));

        }
    }


    public interface OnItemClick{
        void click(String recipeNo);
    }

}
