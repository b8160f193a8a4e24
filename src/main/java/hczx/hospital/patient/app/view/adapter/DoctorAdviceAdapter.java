/*
 * Lists doctor's advice entries, each row showing office, doctor, advice class name and exam date,
 * plus an on/off button pair. onBindViewHolder hands Holder.bindData the position and a row-click
 * lambda that calls the adapter's item listener. bindData reads the DoctorAdviceModel from mDatas,
 * fills the texts and wires the on and off buttons to their own listeners with the row's model.
 * The item, on and off listeners all have to be set through the setters before use, since none of
 * the calls checks for null.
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
import hczx.hospital.patient.app.data.models.DoctorAdviceModel;

public class DoctorAdviceAdapter extends BaseRecyclerViewAdapter<DoctorAdviceAdapter.Holder,DoctorAdviceModel>{
    private OnItemClickListener mOnItemClickListener;
    private OnItemClickListener mOnOnClickListener;
    private OnItemClickListener mOnOffClickListener;

    public DoctorAdviceAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adv_list, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A row click passes only the position; the view and model arguments are null, so the
        // listener has to look the entry up itself.
        holder.bindData(position,v -> {
            mOnItemClickListener.onItemClick(null, position, null);
        } );
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnOnClickListener(OnItemClickListener mOnOnClickListener) {
        this.mOnOnClickListener = mOnOnClickListener;
    }

    public void setOnOffClickListener(OnItemClickListener mOnOffClickListener) {
        this.mOnOffClickListener = mOnOffClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Shadows ViewHolder's itemView with the same reference.
         */
        private View itemView;
        private TextView mOfficeName;
        private TextView mDoctorName;
        private TextView mContent;
        private TextView mDate;
        private TextView onBtn;
        private TextView offBtn;
        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mOfficeName = (TextView)itemView.findViewById(R.id.item_adv_office);
            mDoctorName = (TextView)itemView.findViewById(R.id.item_adv_doctor);
            mContent = (TextView)itemView.findViewById(R.id.item_adv_content);
            mDate = (TextView)itemView.findViewById(R.id.item_adv_date);
            onBtn = (TextView)itemView.findViewById(R.id.btn_on);
            offBtn = (TextView)itemView.findViewById(R.id.btn_off);
        }

        public void bindData(final int position, View.OnClickListener onClickListener){
            itemView.setOnClickListener(onClickListener);
            DoctorAdviceModel data = mDatas.get(position);
            mOfficeName.setText(data.getOfficeName());
            mDoctorName.setText(data.getDoctorName());
            mContent.setText(data.getAdvClsName());
            mDate.setText(data.getExamDate());
            // Advice open flag "0" shows offBtn and hides onBtn; any other value shows onBtn only,
            // matching the toggle logic of the custom alarm rows.
            if (data.getAdvOpenCls().equals("0")) {
                onBtn.setVisibility(View.GONE);
                offBtn.setVisibility(View.VISIBLE);
            } else {
                onBtn.setVisibility(View.VISIBLE);
                offBtn.setVisibility(View.GONE);
            }
            // Button taps, unlike row clicks, deliver the row view and the bound DoctorAdviceModel
            // captured at bind time.
            onBtn.setOnClickListener(v -> mOnOnClickListener.onItemClick(itemView, position, data));
            offBtn.setOnClickListener(v -> mOnOffClickListener.onItemClick(itemView, position, data));

        }
    }
}
