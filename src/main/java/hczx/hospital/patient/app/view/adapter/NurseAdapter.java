/*
 * Shows DoctorModel entries as doctor cards with photo, name, level, office and introduction.
 * onBindViewHolder takes the model at the position and passes it to MyDoctorHolder.bindData, along
 * with the adapter's context and a click callback that checks for a missing listener. bindData
 * fills each view and installs its own handlers. The evaluation icon opens the evaluation screen
 * for that doctor, and a tap on the card builds an intent with WebForRegisterActivity.createIntent
 * from the doctor's URL, name and model.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.util.CircleImageView;
import hczx.hospital.patient.app.view.evaluation.EvaluationActivity_;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;

public class NurseAdapter extends BaseRecyclerViewAdapter<NurseAdapter.MyDoctorHolder, DoctorModel> {

    private OnItemClickListener mOnItemClickListener;

    public NurseAdapter(Context context) {
        super(context);
    }

    @Override
    public MyDoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent gives the card no RecyclerView layout params.
        View itemView = View.inflate(parent.getContext(), R.layout.item_my_doctors, null);
        return new MyDoctorHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyDoctorHolder holder, final int position) {
        final DoctorModel doctorModel = mDatas.get(position);
        // mContext.get() supplies the context that bindData uses to load images with Glide and to
        // start activities.
        holder.bindData(mContext.get(), doctorModel, v -> {
            // The listener is optional; if none is set, the callback does nothing.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(null, position, doctorModel);
            }
        });
    }

    /**
     * 条目视图
     */
    public static class MyDoctorHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageView headIv;
        private TextView docName;
        private TextView level;
        private TextView officeName;
        private TextView intro;
        private ImageView mEva;

        public MyDoctorHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            headIv = (CircleImageView) itemView.findViewById(R.id.doctors_head_iv);
            docName = (TextView) itemView.findViewById(R.id.doctors_name);
            level = (TextView) itemView.findViewById(R.id.doctors_level);
            officeName = (TextView) itemView.findViewById(R.id.doctors_office_name_tv);
            intro = (TextView) itemView.findViewById(R.id.doctors_detail_introduce_tv);
            mEva = (ImageView) itemView.findViewById(R.id.doc_eva_iv);
        }

        public void bindData(Context con, final DoctorModel doctorModel, final View.OnClickListener onClickListener) {
            itemView.invalidate();
            // Each view here is null-checked, so a layout that lacks one of these ids still binds
            // the rest.
            if (null != headIv) {
                // The placeholder image shows until the photo loads, and dontAnimate turns off
                // Glide's transition when the photo replaces it.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.img_doctor).dontAnimate();
                Glide.with(con).load(doctorModel.getPhoto()).apply(options).into(headIv);
            }

            if (null != docName) {
                docName.setText(doctorModel.getName());
            }

            if (null != level) {
                // An empty level clears both the text and the box background, so a recycled card
                // does not keep the previous doctor's badge.
                if (!TextUtils.isEmpty(doctorModel.getLevel())) {
                    level.setText(doctorModel.getLevel());
                    level.setBackgroundResource(R.drawable.box);
                } else {
                    level.setText("");
                    level.setBackground(null);
                }
            }

            if (null != officeName) {
                // GONE rather than INVISIBLE, so an empty office name takes up no space. The else
                // branch has to restore VISIBLE, because a recycled card may have been hidden.
                if (TextUtils.isEmpty(doctorModel.getOfficeName())) {
                    officeName.setVisibility(View.GONE);
                } else {
                    officeName.setVisibility(View.VISIBLE);
                    officeName.setText(doctorModel.getOfficeName());
                }
            }

            if (null != intro) {
                intro.setText(doctorModel.getIntro());
            }

            // Starts the evaluation screen through EvaluationActivity_'s intent builder, carrying
            // this card's doctor model.
            mEva.setOnClickListener(v -> EvaluationActivity_.intent(v.getContext())
                    .doctorModel(doctorModel)
                    .start());

            // Set again on every bind, so a recycled card always opens the page of the doctor it
            // currently shows.
            itemView.setOnClickListener(v -> {
                con.startActivity(WebForRegisterActivity.createIntent(con, doctorModel.getDocUrl(), doctorModel.getName(), doctorModel));
            });
        }
    }
}
