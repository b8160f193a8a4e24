/*
 * Shows queue records (MyQueueModel) as rows of the shared item_search_item layout in a
 * RecyclerView, taking the data from the base adapter's mDatas list. onCreateViewHolder inflates a
 * row, and SearchLineListHolder looks up its views once. onBindViewHolder then fills in the visit
 * date and time, the office, the creation date and the patient name, and picks a status icon. The
 * click and long-click listeners are optional. Each row reads them when it is tapped, not when it
 * is bound, so a listener set after binding still takes effect.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.MyQueueModel;
import hczx.hospital.patient.app.util.CalendarUtils;

/**
 *排队环节
 */
public class SearchLineListAdapter extends BaseRecyclerViewAdapter<SearchLineListAdapter.SearchLineListHolder, MyQueueModel> {

    /**
     * Optional. The long-press handler reads it at the moment of the press and skips the call when
     * it is null.
     */
    private OnItemLongClickListener mOnItemLongClickListener;

    public SearchLineListAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int pos);
    }



    /**
     * Index 0 is used when pdSts is "9"; index 1 is used for any other value.
     */
    private int[] statusIc = new int[]{R.drawable.icon_cancel,R.drawable.icon_success};


    @Override
    public SearchLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_item, parent, false);
        return new SearchLineListHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchLineListHolder holder, int position) {
        MyQueueModel info = mDatas.get(position);
        // The yyyyMMdd-style date text goes through CalendarUtils into a Calendar and is then
        // formatted with the context held by the base adapter.
        String time = CalendarUtils.toBirthdayString(mContext.get(), CalendarUtils.yyyyMMddToCalendar(info.getDate()));
        String timeStr = info.getTime();
        // TextUtils.isEmpty also catches null, so a missing time shows as an empty suffix instead
        // of the text "null". For example, "<date> " is shown with only a trailing space.
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = "";
        }
        holder.timeTv.setText(time + " " + timeStr);
        holder.clinicTv.setText(info.getOfficeName());
        holder.creaTime.setText(info.getCreateDate());
        // A fixed label is used because this list always shows the patient's name next to it.
        holder.reg_type.setText("就诊人：");
        holder.tv_name.setText(info.getName());
        // pdSts must not be null, because equals is called on it directly.
        holder.statusIv.setImageResource(statusIc[info.getPdSts().equals("9")?0:1]);

        // The position is captured when the row is bound and passed to both listeners together
        // with the bound record.
        final int pos = position;
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, pos, info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (null != mOnItemLongClickListener) {
                mOnItemLongClickListener.onItemLongClick(v, pos);
            }
            // Returning true consumes the long press, so the click listener does not also fire
            // when the finger lifts.
            return true;
        });
    }

    public class SearchLineListHolder extends RecyclerView.ViewHolder {

        public View itemView;
        private ImageView statusIv;
        private ImageView path;
        public TextView timeTv;
        private TextView clinicTv;
        private TextView creaTime;
        private TextView reg_type;
        private TextView tv_name;

        /**
         * Looks up each view once per inflated row so that rebinding does not repeat the
         * findViewById calls.
         */
        public SearchLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            statusIv = (ImageView) itemView.findViewById(R.id.search_list_item_status_iv);
            timeTv = (TextView) itemView.findViewById(R.id.search_list_item_time_tv);
            clinicTv = (TextView) itemView.findViewById(R.id.search_list_item_clinic_tv);
            creaTime= (TextView) itemView.findViewById(R.id.reg_creat_time);
            path = (ImageView) itemView.findViewById(R.id.img_path);
            reg_type= (TextView) itemView.findViewById(R.id.reg_type);
            tv_name= (TextView) itemView.findViewById(R.id.tv_name);
            // The layout is shared with the registration list, where img_path shows where the
            // booking was made. Queue rows have no such value, so the icon is removed from the
            // layout.
            path.setVisibility(View.GONE);
        }
    }
}
