/*
 * Binds a list of doctor queue entries to rows that show a doctor's name, level, intro, photo and
 * waiting figures. The base adapter supplies the data list and a weak context reference; each bind
 * hands the holder a click listener built for that row. Only the row's queue button reports an
 * item click, passing the row position and its model to the listener set through
 * setOnItemClickListener. A separate arrow in each row expands or collapses the intro text on its
 * own, without involving the adapter's listener.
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

import com.bumptech.glide.Glide;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.DoctorQueueModel;

/**
 * Rows come from mDatas in the base adapter. mOnItemClickListener may stay null, in which case
 * queue button taps do nothing.
 */
public class SignLineListAdapter extends BaseRecyclerViewAdapter<SignLineListAdapter.SignLineListHolder, DoctorQueueModel> {

    private OnItemClickListener mOnItemClickListener;

    public SignLineListAdapter(Context context) {
        super(context);
    }

    @Override
    public SignLineListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the attach flag has no effect, so the layout is inflated unattached.
        // The root element's layout parameters from the XML are not applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sign_line_doctor, null, true);
        SignLineListHolder horderView = new SignLineListHolder(view);
        return horderView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(SignLineListHolder holder, final int position) {
        // The model and position are captured as finals so the click listener built for this bind
        // reports exactly this row's entry.
        final DoctorQueueModel doctorQueueModel = mDatas.get(position);
        holder.bindData(doctorQueueModel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so a tap before setOnItemClickListener is simply
                // ignored.
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position, doctorQueueModel);
                }
            }
        });
    }

    /**
     * Non-static so that binding can read the outer adapter's mContext to load the label strings.
     */
    public class SignLineListHolder extends RecyclerView.ViewHolder {

        private TextView doctorName;
        private TextView level;
        private TextView introduce;
        private TextView waitNumberTv;
        private TextView waitTimeTv;
        private TextView lineBtn;
        private View arrowView;
        private View doctorInfoView;
        private ImageView headIv;
        /**
         * Holds the same view passed to the base ViewHolder. Glide uses its context for the photo
         * request.
         */
        public View itemView;

        public SignLineListHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            doctorName = (TextView) itemView.findViewById(R.id.doctor_name);
            level = (TextView) itemView.findViewById(R.id.doctor_level);
            introduce = (TextView) itemView.findViewById(R.id.doctor_detail_introduce_tv);
            waitNumberTv = (TextView) itemView.findViewById(R.id.doctor_wait_number);
            waitTimeTv = (TextView) itemView.findViewById(R.id.doctor_wait_time);
            lineBtn = (TextView) itemView.findViewById(R.id.doctor_line_btn);
            arrowView = itemView.findViewById(R.id.doctor_introduce_arrow);
            headIv = (ImageView) itemView.findViewById(R.id.doctor_head_iv);
            doctorInfoView = itemView.findViewById(R.id.doctor_info_layout);
        }

        public void bindData(DoctorQueueModel model, View.OnClickListener onClickListener) {
            // A null or empty name hides the doctor info block. Any other name makes it visible
            // again.
            if (TextUtils.isEmpty(model.getName())) {
                doctorInfoView.setVisibility(View.GONE);
            } else {
                doctorInfoView.setVisibility(View.VISIBLE);
            }
            doctorName.setText(model.getName());
            level.setText(model.getLevel());
            introduce.setText(model.getIntro());

            // The label is a format argument when the count is missing, otherwise a prefix. With a
            // count of 5 the text is the label followed directly by "5".
            String waitNumber = mContext.get().getString(R.string.sign_line_doctor_wait_number);
            if (model.getWaitCnt() == null) {
                waitNumberTv.setText(mContext.get().getString(R.string.default_count, waitNumber));
            } else {
                waitNumber += model.getWaitCnt();
                waitNumberTv.setText(waitNumber);
            }

            // Wait time follows the same rule as the count: a null value falls back to the
            // default_count format, otherwise the value is appended to the label.
            String waitTime = mContext.get().getString(R.string.sign_line_doctor_wait_time);
            if (model.getWaitTime() == null) {
                waitTimeTv.setText(mContext.get().getString(R.string.default_count, waitTime));
            } else {
                waitTime += model.getWaitTime();
                waitTimeTv.setText(waitTime);
            }

            // Glide loads the photo asynchronously into headIv using the row view's context.
            Glide.with(itemView.getContext()).load(model.getPhoto()).into(headIv);

            arrowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the arrow's selected state. Selected shows the intro on
                    // multiple lines, and unselected collapses it back to one line.
                    arrowView.setSelected(!arrowView.isSelected());
                    introduce.setSingleLine(!arrowView.isSelected());
                }
            });

            // Only the queue button carries the item click, so tapping elsewhere in the row does
            // not notify the adapter's listener.
            lineBtn.setOnClickListener(onClickListener);
        }
    }


}
