/*
 * Lists follow-up visit alarms in a RecyclerView, one row per NoticeReviewAlarmModel in the base
 * adapter's mDatas, showing the office name, visit date, alarm date and alarm time. openCls
 * decides which of the two on and off controls is visible. Four listeners, set through their
 * setters, receive row clicks, long presses and taps on each control. None of the handlers checks
 * its listener for null, so every listener must be set before the user can touch a row.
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
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmModel;

public class ReviewAlarmAdapter extends BaseRecyclerViewAdapter<ReviewAlarmAdapter.Holder, NoticeReviewAlarmModel> {


    /**
     * The row-click listener receives null as its item, unlike the long-press, on and off
     * listeners, which receive the bound model.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;
    private BaseRecyclerViewAdapter.OnItemClickListener mOnOnClickListener;
    private BaseRecyclerViewAdapter.OnItemClickListener mOnOffClickListener;
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemLongClickListener;

    public ReviewAlarmAdapter(Context context) {
        super(context);
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_revisit_alarm, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The click callback is rebuilt on each bind, so it reports the position at bind time and
        // reads mOnItemClickListener only when the row is tapped.
        holder.bindData(position, v -> mOnItemClickListener.onItemClick(v, position, null));
    }


    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnOnClickListener(BaseRecyclerViewAdapter.OnItemClickListener onOnClickListener) {
        mOnOnClickListener = onOnClickListener;
    }

    public void setOnOffClickListener(BaseRecyclerViewAdapter.OnItemClickListener onOffClickListener) {
        mOnOffClickListener = onOffClickListener;
    }

    public void setOnItemLongClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private TextView revistDateTv;
        private TextView alarmDateTv;
        private TextView alarmTimeTv;
        private TextView onBtn;
        private TextView offBtn;

        public Holder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            revistDateTv = (TextView) itemView.findViewById(R.id.tv_revisit_date);
            alarmDateTv = (TextView) itemView.findViewById(R.id.tv_alarm_date);
            alarmTimeTv = (TextView) itemView.findViewById(R.id.tv_alarm_time);
            onBtn = (TextView) itemView.findViewById(R.id.btn_on);
            offBtn = (TextView) itemView.findViewById(R.id.btn_off);
        }

        public void bindData(int position, View.OnClickListener listener) {
            // Texts are reset on every bind, so a recycled holder never keeps values from the
            // alarm it showed before.
            NoticeReviewAlarmModel data = mDatas.get(position);
            titleTv.setText(data.getRevOffName());
            revistDateTv.setText(data.getRevDate());
            alarmDateTv.setText(data.getAlmDate());
            alarmTimeTv.setText(data.getAlmTime());
            // openCls: 开启标记, "0" 表示不开启
            if (data.getOpenCls().equals("0")) {
                // Exactly one of the two controls is visible, and both visibilities are set in
                // each branch so a recycled holder cannot show both; a null openCls would fail on
                // equals.
                onBtn.setVisibility(View.GONE);
                offBtn.setVisibility(View.VISIBLE);
            } else {
                onBtn.setVisibility(View.VISIBLE);
                offBtn.setVisibility(View.GONE);
            }
            // Each bind replaces the handlers on the recycled row view, so only the latest
            // binding's callbacks remain.
            itemView.setOnClickListener(listener);
            // Returning true consumes the long press, so the item's click listener does not also
            // fire when the finger lifts.
            itemView.setOnLongClickListener(v -> {
                mOnItemLongClickListener.onItemClick(itemView, position, data);
                return true;
            });
            // Both controls pass the row view rather than the tapped control, together with the
            // bound position and model.
            onBtn.setOnClickListener(v -> mOnOnClickListener.onItemClick(itemView, position, data));
            offBtn.setOnClickListener(v -> mOnOffClickListener.onItemClick(itemView, position, data));
        }
    }
}
