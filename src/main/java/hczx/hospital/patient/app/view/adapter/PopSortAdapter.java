/*
 * Lists sort options as one text row each and forwards a tap on any row to the listener set
 * through setOnItemClickListener, along with the row's position and model.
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
import hczx.hospital.patient.app.data.models.PopSortModel;

/**
 * 排序弹窗列表的适配器
 */

public class PopSortAdapter extends BaseRecyclerViewAdapter<PopSortAdapter.Holder, PopSortModel> {

    public PopSortAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_sort, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView textTv;

        public Holder(View itemView) {
            super(itemView);
            textTv = (TextView) itemView.findViewById(R.id.tv_text);
        }

        public void bindData(int position) {
            final PopSortModel data = mDatas.get(position);
            // A non-empty card number is appended in parentheses, so text "A" with card "123"
            // shows as "A(123)". A null or empty card number shows the text alone.
            if(data.getCardNo() != null && data.getCardNo().length()>0){
                textTv.setText(data.getText()+"("+data.getCardNo()+")");
            }else{
                textTv.setText(data.getText());
            }


                // The colour is reset on every bind, so each row gets the same colour whatever a
                // recycled view held before.
                textTv.setTextColor(mContext.get().getResources().getColor(R.color.black02));


            itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(itemView, position, data);
            });
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
