/*
 * Shows system notice messages as a list, one row per MsgsModel in the base adapter's mDatas.
 * onCreateViewHolder builds a Holder. onBindViewHolder gives that Holder a click callback that
 * reports the position and model to the listener from setOnItemClickListener. The Holder fills its
 * views from the same list and sends long presses to the listener from setOnItemLongClickListener.
 * Neither listener is null-checked before it is called, so both need to be set before the user
 * taps or long-presses a row.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.MsgsModel;

public class NoticeSystemAdapter extends BaseRecyclerViewAdapter<NoticeSystemAdapter.Holder, MsgsModel> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Long presses use the same listener type as clicks, and this field is read only inside
     * Holder.bindData.
     */
    private OnItemClickListener mOnItemLongClickListener;

    public NoticeSystemAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the inflater ignores the attach flag and returns the row itself, so the
        // row gets no layout params from the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_notice_system, null, true);
        return new Holder(view);
    }

    //点击事件
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        MsgsModel model = mDatas.get(position);
        // The callback passes null as the view, plus the position and model captured when this row
        // was bound.
        holder.bindData(position, v -> mOnItemClickListener.onItemClick(null, position, model));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //长按事件
    public void setOnItemLongClickListener(OnItemClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Non-static so that bindData can read the enclosing adapter's mDatas and its long-press
     * listener.
     */
    public class Holder extends RecyclerView.ViewHolder {

        View itemView;
        ImageView iconIv;  //图标
        ImageView noticeIv;  //未读标志
        TextView contentTv; //标题
        TextView contentSystemTv; //系统内容
        TextView tipsTv;  // 消息类型
        TextView dateTv;  // 消息日期

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconIv = (ImageView) itemView.findViewById(R.id.iv_icon);

            noticeIv = (ImageView) itemView.findViewById(R.id.img_notice);

            contentTv = (TextView) itemView.findViewById(R.id.tv_content);

            contentSystemTv = (TextView) itemView.findViewById(R.id.tv_system_content);

            tipsTv = (TextView) itemView.findViewById(R.id.tv_tips);

            dateTv = (TextView) itemView.findViewById(R.id.tv_date);
        }

        /**
         * 绑定数据
         *
         * @param position        位置
         * @param onClickListener 点击事件
         */
        public void bindData(final int position, View.OnClickListener onClickListener) {
            MsgsModel model = mDatas.get(position);

            contentTv.setText(model.getMsgTitle());

            contentSystemTv.setText(model.getMsgCont());

            tipsTv.setText(model.getMsgTypeName());

            dateTv.setText(model.getMsgDttm());

            // Every row gets the same icon, whatever its message type.
            iconIv.setImageResource(R.drawable.ic_wj_notice);
            //已读状态
            if (model.getRead().equals("0")) {
                noticeIv.setVisibility(View.VISIBLE);
            } else if (model.getRead().equals("1")) {
                noticeIv.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(onClickListener);
            //长按事件
            itemView.setOnLongClickListener(view -> {
                mOnItemLongClickListener.onItemClick(view, position, model);
                return true;
            });
        }
    }
}
