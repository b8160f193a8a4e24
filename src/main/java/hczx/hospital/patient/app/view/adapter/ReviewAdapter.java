/*
 * Shows follow-up visit records as a vertical timeline in a RecyclerView, one row per ReviewModel
 * in the base adapter's mDatas. Each row shows the send time, the office name followed by 复诊, and
 * a start date. A revflag of "0" marks a recurring follow-up, which also shows an end date and a
 * cycle text; any other value shows a single visit date. The first row hides its top connector
 * line, and an optional click listener receives the row view, its position and the model.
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
import hczx.hospital.patient.app.data.models.ReviewModel;

public class ReviewAdapter extends BaseRecyclerViewAdapter<ReviewAdapter.Holder, ReviewModel> {

    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public ReviewAdapter(Context context) {
        super(context);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the row layout params from the
        // RecyclerView without adding it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_review, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The holder reads its model from mDatas itself, so only the position is passed.
        holder.bindData(position);
    }


    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Only the holder's own getItemViewType(int) below uses these two values; they decide the
         * connector line, not which layout is inflated.
         */
        private static final int TYPE_TOP = 0x0000;//复诊开始标志
        private static final int TYPE_NORMAL = 0x0001;//普通布局标志
        TextView datetimeTv;//时间
        TextView titleTv;//标题
        TextView startDatetimeTv;//开始时间
        TextView endDatetimeTv;//结束时间
        TextView cycleTv;//复诊周期
        TextView tvTopLine;//左侧起始复诊
        TextView endTextTv;//复诊结束时间
        TextView cycleTextTv;//复诊周期
        ImageView startIv;
        TextView startTextTv;

        public Holder(View itemView) {
            super(itemView);
            datetimeTv = (TextView) itemView.findViewById(R.id.tv_datetime);//时间
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            startDatetimeTv = (TextView) itemView.findViewById(R.id.tv_start_datetime);
            endDatetimeTv = (TextView) itemView.findViewById(R.id.tv_end_datetime);
            cycleTv = (TextView) itemView.findViewById(R.id.tv_cycle);
            tvTopLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            endTextTv = (TextView) itemView.findViewById(R.id.tv_text_end_datetime);
            cycleTextTv = (TextView) itemView.findViewById(R.id.tv_text_cycle);
            startIv = (ImageView) itemView.findViewById(R.id.iv_start_datetime);
            startTextTv = (TextView) itemView.findViewById(R.id.tv_text_start_datetime);
        }

        public void bindData(int position) {
            // revflag and, in the recurring branch, revCycle are compared with equals on the
            // value, so both must be non-null for every model.
            ReviewModel data = mDatas.get(position);
            datetimeTv.setText(data.getSendTime());
            titleTv.setText(data.getRevOffName() + "复诊");
            startDatetimeTv.setText(data.getRevFrom());

            if (data.getRevflag().equals("0")) {
                endDatetimeTv.setText(data.getRevTo());
                startIv.setImageResource(R.drawable.ic_message_fztx_act);
                //复诊周期
                cycleTv.setVisibility(View.VISIBLE);
                endTextTv.setVisibility(View.VISIBLE);
                cycleTextTv.setVisibility(View.VISIBLE);
                endDatetimeTv.setVisibility(View.VISIBLE);
                startTextTv.setText("复诊开始时间：");
                // Cycle codes "0" to "4" pick the day, week, month, season or year unit string;
                // for example code "1" with revNum "2" shows R.string.every, then 2, then
                // R.string.week_one_time. Any other code leaves cycleTv's text unchanged.
                String revCycle = data.getRevCycle();
                String count = data.getRevNum();
                if (revCycle.equals("0")) {
                    cycleTv.setText(mContext.get().getString(R.string.every) + count + mContext.get().getString(R.string.day_one_time));
                } else if (revCycle.equals("1")) {
                    cycleTv.setText(mContext.get().getString(R.string.every) + count + mContext.get().getString(R.string.week_one_time));
                } else if (revCycle.equals("2")) {
                    cycleTv.setText(mContext.get().getString(R.string.every) + count + mContext.get().getString(R.string.month_one_time));
                } else if (revCycle.equals("3")) {
                    cycleTv.setText(mContext.get().getString(R.string.every) + count + mContext.get().getString(R.string.season_one_time));
                } else if (revCycle.equals("4")) {
                    cycleTv.setText(mContext.get().getString(R.string.every) + count + mContext.get().getString(R.string.year_one_time));
                }
            } else {
                endTextTv.setVisibility(View.GONE);
                cycleTextTv.setVisibility(View.GONE);
                cycleTv.setVisibility(View.GONE);
                endDatetimeTv.setVisibility(View.GONE);
                startIv.setImageResource(R.drawable.fuzhenriqi);
                startTextTv.setText("复诊日期：");
            }

            // INVISIBLE rather than GONE hides the line above the first entry while keeping its
            // space, so the first row lays out like the others.
            if (getItemViewType(position) == TYPE_TOP) {//起始条目
                tvTopLine.setVisibility(View.INVISIBLE);
            } else if (getItemViewType(position) == TYPE_NORMAL) {
                tvTopLine.setVisibility(View.VISIBLE);
            }

            // The listener is attached only if one was set before this bind, and the lambda keeps
            // the position and model from this bind.
            if (onItemClickListener != null) {
                itemView.setOnClickListener(v -> onItemClickListener.onItemClick(itemView, position, data));
            }
        }

        public int getItemViewType(int position) {
            // Position 0 alone is the top of the timeline; every later row is normal.
            return position == 0 ? TYPE_TOP : TYPE_NORMAL;
        }
    }

}
