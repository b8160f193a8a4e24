/*
 * Adapts a list of DoctorModel entries into rows of the item_my_doctor layout, each showing name,
 * office, level, a rating and a photo. onCreateViewHolder inflates a row and wraps it in a Holder,
 * and onBindViewHolder passes only the position to Holder.bindData, which reads the entry from the
 * inherited mDatas list and fills the views. Two listeners set from outside are shared by all
 * rows: one fires when the consult view is tapped and one when the row itself is tapped, and both
 * receive the position and the entry.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.DoctorModel;

/**
 * 我的医生列表
 */

public class MyDoctorAdapter extends BaseRecyclerViewAdapter<MyDoctorAdapter.Holder, DoctorModel> {
    /**
     * Set through setOnAskClickListener and called from the consult view of a row with that row's
     * position and DoctorModel.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener OnAskClickListener;
    /**
     * Set through setOnItemClickListener and invoked when a row itself is tapped.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    public MyDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_doctor, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public void setOnAskClickListener(BaseRecyclerViewAdapter.OnItemClickListener onAskClickListener) {
        OnAskClickListener = onAskClickListener;
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Inner rather than static so bindData can read the adapter's mDatas, mContext and both
     * listeners directly.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView doctorNameTv;
        private TextView officeTv;
        private TextView positionTv;
        private TextView consultButton;
        private RatingBar ratingBar;
        private ImageView headIv;

        public Holder(View itemView) {
            super(itemView);
            doctorNameTv = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            officeTv = (TextView) itemView.findViewById(R.id.tv_office);
            positionTv = (TextView) itemView.findViewById(R.id.tv_position);
            consultButton = (TextView) itemView.findViewById(R.id.button_consult);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
            headIv = (ImageView) itemView.findViewById(R.id.doctor_head_iv);
        }

        /**
         * 绑定数据
         */
        public void bindData(int position) {
            DoctorModel data = mDatas.get(position);
            doctorNameTv.setText(data.getName());
            officeTv.setText(data.getOfficeName());
            positionTv.setText(data.getLevel());
            // evalScore arrives as text and is parsed into the float the RatingBar takes, for
            // example "4.5" sets a rating of 4.5.
            ratingBar.setRating(Float.parseFloat(data.getEvalScore()));
            // Glide loads the entry's photo into headIv using the context the adapter holds in
            // mContext.
            Glide.with(mContext.get()).load(data.getPhoto()).into(headIv);
            // Both listeners are set again on every bind so that a recycled row reports its
            // current position and entry, not those of the entry it showed before.
            consultButton.setOnClickListener(v -> OnAskClickListener.onItemClick(null, position, data));
            itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(null, position, data));
        }
    }
}
