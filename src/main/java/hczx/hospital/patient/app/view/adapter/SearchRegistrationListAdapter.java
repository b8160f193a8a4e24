/*
 * Shows registration records (MyRegisterModel) as rows of the same item_search_item layout used by
 * the queue list. onBindViewHolder fills in the visit date and time, the office, the doctor, the
 * type name and the creation date. It then picks two icons: one for where the booking was made,
 * chosen from regPath, and one for payment status, chosen from paySts. Row taps go to the optional
 * click listener with the position and the record. Long presses go to the optional long-click
 * listener with the position only. Both listeners are read when the tap happens.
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
import hczx.hospital.patient.app.data.models.MyRegisterModel;
import hczx.hospital.patient.app.util.CalendarUtils;

/**
 * 挂号
 */
public class SearchRegistrationListAdapter extends BaseRecyclerViewAdapter<SearchRegistrationListAdapter.SearchLineListHolder, MyRegisterModel> {

    /**
     * Read on each long press; when it is null, the press is ignored except for the return value.
     */
    private OnItemLongClickListener mOnItemLongClickListener;

    public SearchRegistrationListAdapter(Context context) {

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


    private String flage = "0";
    // 按支付状态取图标
    private int[] statusIc = new int[]{R.drawable.icon_nopay, R.drawable.icon_reg_success, R.drawable.icon_reg_cancel, R.drawable.icon_overdue, R.drawable.icon_tuifei};


    @Override
    public SearchLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_item, parent, false);
        return new SearchLineListHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchLineListHolder holder, int position) {
        MyRegisterModel info = mDatas.get(position);
        // Formats the date with the row view's own context rather than the adapter-held one.
        String time = CalendarUtils.toBirthdayString(holder.itemView.getContext(), CalendarUtils.yyyyMMddToCalendar(info.getDate()));
        String timeStr = info.getTime();
        // A null or empty time becomes "", so the text ends with a bare space instead of "null".
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = "";
        }
        holder.timeTv.setText(time + " " + timeStr);
        holder.clinicTv.setText(info.getOfficeName());
        holder.createTime.setText(info.getCreateDate());
        holder.doctorNameTv.setText(info.getDoctorName());
        holder.reg_type.setText(info.getTypeName());
        // regPath must not be null. "0" and "2" both show the app icon, and "1" shows the window
        // icon. Any other value sets no image in this call.
        if (info.getRegPath().equals("0") || info.getRegPath().equals("2")) {
            holder.img_path.setImageResource(R.drawable.icon_app);
        } else if (info.getRegPath().equals("1")) {
            holder.img_path.setImageResource(R.drawable.icon_window);
        }
        // paySts is parsed and used as a direct index into statusIc, so it must be a number from 0
        // to 4. For example, "1" gives statusIc[1], which is icon_reg_success. A null or empty
        // value falls back to index 2, icon_reg_cancel.
        String paySts = info.getPaySts();
        if (!TextUtils.isEmpty(paySts)) {
            holder.statusIv.setImageResource(statusIc[Integer.valueOf(paySts)]);
        } else {
            holder.statusIv.setImageResource(statusIc[2]);
        }
        // The position is captured at bind time and passed to both listeners.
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
            // Returning false leaves the long press unconsumed, so the row's ordinary click
            // listener can also run when the finger lifts.
            return false;
        });
    }

    public class SearchLineListHolder extends RecyclerView.ViewHolder {

        public View itemView;
        private ImageView statusIv;
        public TextView timeTv;
        private TextView clinicTv;
        private TextView doctorNameTv;
        private TextView reg_type;
        private TextView createTime;
        private ImageView img_path;

        /**
         * Private, because only the enclosing adapter creates holders, in onCreateViewHolder.
         * Unlike the queue holder, this one leaves img_path visible and does not look up tv_name.
         */
        private SearchLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            statusIv = (ImageView) itemView.findViewById(R.id.search_list_item_status_iv);
            timeTv = (TextView) itemView.findViewById(R.id.search_list_item_time_tv);
            clinicTv = (TextView) itemView.findViewById(R.id.search_list_item_clinic_tv);
            reg_type = (TextView) itemView.findViewById(R.id.reg_type);
            img_path = (ImageView) itemView.findViewById(R.id.img_path);
            createTime = (TextView) itemView.findViewById(R.id.reg_creat_time);
            doctorNameTv = (TextView) itemView.findViewById(R.id.tv_doctor_name);
        }
    }
}
