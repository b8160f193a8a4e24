/*
 * Lists exam trace records, one row each with date, time, office, doctor name and doctor level.
 * Binding sets each text field or clears it when empty, so reused rows never keep old values. A
 * tap on a row reports its position and model to the item click listener, with a null view. A long
 * press reports the view and position to a separate long-click listener. Both listeners are
 * optional.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.ExamListModel;

public class TraceListAdapter extends BaseRecyclerViewAdapter<TraceListAdapter.EntryRecordHolder, ExamListModel> {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * Optional. When it is null, row taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Optional. When it is null, long presses do nothing beyond the default handling.
     */
    private OnItemLongClickListener mOnItemLongClickListener;

    public TraceListAdapter(Context context) {
        super(context);
    }

    @Override
    public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the row itself and the XML layout
        // parameters apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trace, parent, false);
        EntryRecordHolder holder = new EntryRecordHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(final EntryRecordHolder holder, final int position) {
        final ExamListModel examListModel = mDatas.get(position);
        // The click listener captures this bind's position and model. The holder installs it on
        // the whole row.
        holder.bindData(mContext.get(), position, examListModel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    // The view argument is passed as null here, so listeners must rely on the
                    // position and model instead.
                    mOnItemClickListener.onItemClick(null, position, examListModel);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != mOnItemLongClickListener) {
                    mOnItemLongClickListener.onItemLongClick(v, position);
                }
                // Returning false leaves the long press unconsumed, so the row's click listener
                // can also fire when the finger lifts.
                return false;
            }
        });
    }


    /**
     * item长按监听
     */
    public interface OnItemLongClickListener {
        /**
         * Receives the pressed row view and its adapter position.
         */
        public void onItemLongClick(View view, int position);
    }

    /**
     * Static, so it gets everything it needs through the arguments of bindData.
     */
    public static class EntryRecordHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView mDate;
        private TextView mTime;
        private TextView mOffice;
        private TextView mDocName;
        private TextView mTitle;

        public EntryRecordHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mDate = (TextView) itemView.findViewById(R.id.trace_date);
            mTime = (TextView) itemView.findViewById(R.id.trace_time);
            mOffice = (TextView) itemView.findViewById(R.id.trace_office);
            mDocName = (TextView) itemView.findViewById(R.id.trace_doc);
            mTitle = (TextView) itemView.findViewById(R.id.trace_title);
        }

        public void bindData(Context con, final int i, final ExamListModel examListModel, View.OnClickListener onClickListener) {
            // Asks the row to redraw. Each field below is then rewritten for the new entry.
            itemView.invalidate();
            // Replaces any listener from an earlier bind, so a recycled row always reports its
            // current entry.
            itemView.setOnClickListener(onClickListener);
            // An empty value clears the field, so a recycled row shows no text from an earlier
            // entry.
            if (!TextUtils.isEmpty(examListModel.getDate())) {
                mDate.setText(examListModel.getDate());
            } else {
                mDate.setText("");
            }
            if (!TextUtils.isEmpty(examListModel.getTime())) {
                mTime.setText(examListModel.getTime());
            } else {
                mTime.setText("");
            }
            if (!TextUtils.isEmpty(examListModel.getOfficeName())) {
                mOffice.setText(examListModel.getOfficeName());
            } else {
                mOffice.setText("");
            }
            if (!TextUtils.isEmpty(examListModel.getDoctorName())) {
                mDocName.setText(examListModel.getDoctorName());
            } else {
                mDocName.setText("");
            }
            // The doctor level goes into the title field and is cleared when empty, like the
            // fields above.
            if (!TextUtils.isEmpty(examListModel.getDoctorLevel())) {
                mTitle.setText(examListModel.getDoctorLevel());
            } else {
                mTitle.setText("");
            }
        }
    }

}
