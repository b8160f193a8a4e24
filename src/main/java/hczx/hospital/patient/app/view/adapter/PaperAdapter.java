/*
 * Lists questionnaires (PaperModel) as rows with send time, name, reply time and state.
 * onBindViewHolder gives the Holder the position and a click callback. The inner Holder reads the
 * model from the adapter's mDatas itself and colours the state label through the adapter's
 * context. The callback reports the view and position but null for the model, so the listener has
 * to look the item up by position. The listener is called without a null check, so it must be set
 * before any row is tapped.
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
import hczx.hospital.patient.app.data.models.PaperModel;

public class PaperAdapter extends BaseRecyclerViewAdapter<PaperAdapter.Holder, PaperModel> {

    private OnItemClickListener mOnItemClickListener;

    public PaperAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the RecyclerView's layout
        // params, while leaving the RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_question, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.bindData(position, v -> mOnItemClickListener.onItemClick(v, position, null));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {

        View itemView;
        TextView datetimeTv;
        TextView titleTv;
        TextView typeTv;
        TextView replyDatetimeTv;
        TextView stateTv;
        TextView topLineTv;//顶部线条

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            datetimeTv = (TextView) itemView.findViewById(R.id.tv_datetime);
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
            replyDatetimeTv = (TextView) itemView.findViewById(R.id.tv_reply_datetime);
            stateTv = (TextView) itemView.findViewById(R.id.tv_state);
            topLineTv = (TextView) itemView.findViewById(R.id.tvTopLine);
        }

        public void bindData(int position, View.OnClickListener onClickListener) {

            // The first row hides its top line with INVISIBLE, which keeps its space so rows stay
            // aligned. Every other row shows it, which also resets recycled rows.
            if (position == 0) {
                topLineTv.setVisibility(View.INVISIBLE);
            } else {
                topLineTv.setVisibility(View.VISIBLE);
            }

            PaperModel paperModel = mDatas.get(position);
            datetimeTv.setText(paperModel.getSendTime());  //发送时间
            titleTv.setText(paperModel.getPaperName());

            // "0" and "1" get the same label and "2" gets the reply label; any other value keeps
            // whatever label the recycled row already had.
            switch (paperModel.getSubmitter()) {
                case "0":
                    typeTv.setText("帮填时间:");
                    break;
                case "1":
                    typeTv.setText("帮填时间:");
                    break;
                case "2":
                    typeTv.setText("回复时间:");
                    break;
            }
            replyDatetimeTv.setText(paperModel.getRepTime());
            String type = paperModel.getPaperState();// 0:新建,1:进行中,2:已完成,-1:失效
            // Each known state sets its label, and every state except "-1" also sets a colour from
            // the adapter's context.
            switch (type) {
                case "0":
                    stateTv.setText("新建");
                    stateTv.setTextColor(mContext.get().getResources().getColor(R.color.blue01));
                    break;
                case "1":
                    stateTv.setText("进行中");
                    stateTv.setTextColor(mContext.get().getResources().getColor(R.color.green01));
                    break;
                case "2":
                    stateTv.setText("已完成");
                    stateTv.setTextColor(mContext.get().getResources().getColor(R.color.yellow01));
                    break;
                case "-1":
                    stateTv.setText("失效");
                    break;
            }
            // Installed on every bind so that the callback's captured position matches the row
            // currently shown.
            itemView.setOnClickListener(onClickListener);
        }
    }
}
