/*
 * Doctors come from BaseRecyclerViewAdapter's mDatas; each bound row loads the photo with Glide
 * and sets a click listener that reports the row's view, position and doctor. The listener is read
 * at click time, so one set after binding still receives clicks.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.DoctorModel;

/**
 * 消息页的医生列表：头像、姓名和科室，点击一行把该医生交给点击监听者
 */
public class MessageAdapter extends BaseRecyclerViewAdapter<MessageAdapter.Holder, DoctorModel> {

    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public MessageAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_doctor, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView headIv;
        private TextView nameTv;
        private TextView officeTv;

        public Holder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.iv_message_head);
            nameTv = (TextView) itemView.findViewById(R.id.tv_message_name);
            officeTv = (TextView) itemView.findViewById(R.id.tv_message_office);
        }

        public void bindData(int position) {
            // This is the doctor the click reports; if the list changes without a rebind, the
            // click still reports this doctor and position.
            final DoctorModel data = mDatas.get(position);
            // The default avatar shows until the doctor's photo has loaded, or when there is none.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.img_doctor).dontAnimate();
            // Glide is tied to the item view's context; dontAnimate makes the photo replace the
            // placeholder with no transition.
            Glide.with(itemView.getContext()).load(data.getPhoto()).apply(options).into(headIv);
            nameTv.setText(data.getName());
            officeTv.setText(data.getOfficeName());
            // Each bind replaces the previous listener, so a recycled row never reports the doctor
            // it showed before.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // position is the one given at bind time and is not looked up again at the
                    // moment of the click.
                    onItemClickListener.onItemClick(itemView, position, data);
                }
            });
        }
    }
}
