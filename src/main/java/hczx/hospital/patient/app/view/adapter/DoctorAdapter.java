/*
 * Shows a list of doctors, each row with a photo, name, level badge, office name, introduction and
 * an evaluation icon. onBindViewHolder takes the DoctorModel at the position from mDatas and
 * passes it to MyDoctorHolder.bindData together with a click listener built around the adapter's
 * optional OnItemClickListener. The evaluation icon starts EvaluationActivity_ directly with the
 * row's model and never goes through the adapter listener. Empty level or office values are
 * handled by clearing or hiding those views, so recycled rows do not show stale data.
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

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.util.CircleImageView;
import hczx.hospital.patient.app.view.evaluation.EvaluationActivity_;

public class DoctorAdapter extends BaseRecyclerViewAdapter<DoctorAdapter.MyDoctorHolder,DoctorModel> {
    private OnItemClickListener mOnItemClickListener;
    private String flage  = "1";

    public DoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public MyDoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Here the row is inflated with no parent, unlike the other adapters, which inflate
        // against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_my_doctors, null);
        MyDoctorHolder viewHolder = new MyDoctorHolder(view);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyDoctorHolder holder, final int position) {

        DoctorModel doctorModel = mDatas.get(position);
        // The wrapper checks for a null listener at click time, so rows bound before
        // setOnItemClickListener still pick up a listener set later.
        holder.bindData(mContext.get(),doctorModel, v -> {
            if (mOnItemClickListener != null){
                // A null view is passed, so listeners get only the position and the doctor model.
                mOnItemClickListener.onItemClick(null, position, doctorModel);
            }
        });
    }

    public class MyDoctorHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows ViewHolder's public itemView with the same reference, assigned in the
         * constructor.
         */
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
            level = ((TextView) itemView.findViewById(R.id.doctors_level));
            officeName = (TextView) itemView.findViewById(R.id.doctors_office_name_tv);
            intro = ((TextView) itemView.findViewById(R.id.doctors_detail_introduce_tv));
            mEva = (ImageView)itemView.findViewById(R.id.doc_eva_iv);
        }


        /**
         * Each view except mEva is null-checked before use, so the layout may leave those out
         * without a crash.
         */
        public void bindData(Context con,DoctorModel doctorModel,View.OnClickListener onClickListener){
            itemView.invalidate();

            itemView.setOnClickListener(onClickListener);

            if (headIv != null) {
                // Glide loads the photo URL asynchronously into the circular image, tied to the
                // given context's lifecycle.
                Glide.with(con).load(doctorModel.getPhoto()).into(headIv);
            }

            if (docName != null) {
                docName.setText(doctorModel.getName());
            }

            if (level != null) {
                // An empty or null level clears both text and the box background; without the else
                // branch a reused holder would keep the previous doctor's badge.
                if (!TextUtils.isEmpty(doctorModel.getLevel())) {
                    level.setText(doctorModel.getLevel());
                    level.setBackgroundResource(R.drawable.box);
                } else {
                    level.setText("");
                    level.setBackground(null);
                }
            }

            if (officeName != null) {
                // Office name is removed from layout with GONE when empty, and is made visible
                // again on the next non-empty bind.
                if (TextUtils.isEmpty(doctorModel.getOfficeName())) {
                    officeName.setVisibility(View.GONE);
                } else {
                    officeName.setVisibility(View.VISIBLE);
                    officeName.setText(doctorModel.getOfficeName());
                }
            }
            // Tapping the evaluation icon opens the evaluation screen for this doctor through the
            // activity's intent builder, passing the model along.
            mEva.setOnClickListener((View v) ->{
                EvaluationActivity_.intent(v.getContext())
                        .doctorModel(doctorModel)
                        .start();
            });

            if (intro != null) {
                intro.setText(doctorModel.getIntro());
            }
        }
    }
}
