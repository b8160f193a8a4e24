/*
 * Shows a list of custom alarms in a RecyclerView, one row per CustomAlarmModel taken from the
 * base adapter's mDatas. onCreateViewHolder inflates a row, and onBindViewHolder hands the
 * position to Holder.bindData, which fills the texts, chooses between a dated and an every-day
 * label, and shows either the on or the off button. Four listener slots, filled through the
 * setters, receive the row view, position and model for row click, long click, on-button and
 * off-button taps. All four setters need to be called before rows are bound and tapped, because
 * the bound lambdas call the listeners without a null check.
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
import hczx.hospital.patient.app.data.models.CustomAlarmModel;
import hczx.hospital.patient.app.util.CalendarUtils;

import java.util.Calendar;

public class CustomWarnAdapter extends BaseRecyclerViewAdapter<CustomWarnAdapter.Holder,CustomAlarmModel>{
    private OnItemClickListener mOnItemClickListener;
    private OnItemClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnOnClickListener;
    private OnItemClickListener mOnOffClickListener;
    public CustomWarnAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // parameters but lets RecyclerView attach it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_warn_custom, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Receives taps on the button shown while the alarm's open flag is anything other than "0".
     */
    public void setOnOnClickListener(OnItemClickListener mOnOnClickListener) {
        this.mOnOnClickListener = mOnOnClickListener;
    }

    /**
     * Receives taps on the button shown while the alarm's open flag is "0".
     */
    public void setOnOffClickListener(OnItemClickListener mOnOffClickListener) {
        this.mOnOffClickListener = mOnOffClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView mTime;
        private TextView mName;
        private TextView mDate;
        private TextView onBtn;
        private TextView offBtn;

        Holder(View itemView) {
            super(itemView);
            mTime = (TextView)itemView.findViewById(R.id.item_warn_time);
            mName = (TextView)itemView.findViewById(R.id.item_warn_name);
            mDate = (TextView)itemView.findViewById(R.id.item_warn_data);
            onBtn = (TextView)itemView.findViewById(R.id.btn_on);
            offBtn = (TextView)itemView.findViewById(R.id.btn_off);
        }

        /**
         * Holders are reused, so every field and listener is set on each bind, overwriting
         * whatever the previous row left behind.
         */
        void bindData(final int position){
            final CustomAlarmModel alarmModel = mDatas.get(position);
            itemView.invalidate();
            // The date is parsed on every bind, even when the every-day label is shown instead.
            Calendar calendar = CalendarUtils.yyyyMMddToCalendar(alarmModel.getAlmDate());
            if (mTime != null) {
                mTime.setText(alarmModel.getAlmTime());
            }
            if (mName != null) {
                mName.setText(alarmModel.getAlmContent());
            }
            // A step of "1" marks a single-date alarm, so its parsed date is shown; any other step
            // falls back to the every-day label.
            if ( alarmModel.getAlmStep().equals("1")) {
                mDate.setText(CalendarUtils.toDateStr(calendar));
            } else {
                mDate.setText(mContext.get().getString(R.string.alarmclock_text_everyday));
            }

            // The two buttons are exclusive: open flag "0" hides onBtn and shows offBtn, and any
            // other value does the reverse.
            if (alarmModel.getOpenCls().equals("0")) {
                onBtn.setVisibility(View.GONE);
                offBtn.setVisibility(View.VISIBLE);
            } else {
                onBtn.setVisibility(View.VISIBLE);
                offBtn.setVisibility(View.GONE);
            }
            // The lambdas capture the position and model at bind time, so a row moved without a
            // rebind reports its old position.
            onBtn.setOnClickListener(v -> mOnOnClickListener.onItemClick(itemView, position, alarmModel));
            offBtn.setOnClickListener(v -> mOnOffClickListener.onItemClick(itemView, position, alarmModel));
            itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(itemView, position, alarmModel));

            itemView.setOnLongClickListener(v -> {
                mOnItemLongClickListener.onItemClick(itemView, position, alarmModel);
                // Returning true consumes the long press, so the plain click listener does not
                // also fire when the finger lifts.
                return true;
            });
        }
    }
}
