/*
 * Binds DoctorModel entries into rows of the item_my_doctor layout with a level badge, an intro
 * that can be expanded, office, a rating or a no-rating note, and a photo. onCreateViewHolder
 * inflates a row into a static MyDoctorListHolder; onBindViewHolder takes the entry from mDatas
 * and hands it, the adapter's context and two click listeners to the holder's bindData. The row
 * listener forwards taps, with position and entry, to the listener set by setOnItemClickListener
 * when one is set; the head-image listener passed in does nothing.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.DoctorModel;

public class MyDoctorListAdapter  extends BaseRecyclerViewAdapter<MyDoctorListAdapter.MyDoctorListHolder,DoctorModel>
{
        private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;
        public MyDoctorListAdapter(Context context)
        {
                super(context);
        }

        @Override
        public MyDoctorListHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
                // With a null root the inflated row gets no layout params from the parent;
                // RecyclerView supplies its layout manager's default params when it adds the row.
                View view = View.inflate(parent.getContext(), R.layout.item_my_doctor, null);
                return new MyDoctorListHolder(view);
        }

        public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener)
        {
                mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(MyDoctorListHolder holder, int position)
        {
                DoctorModel doctorModel = mDatas.get(position);
                // The null check runs at tap time, so a listener set after binding is still
                // reached; position and doctorModel are captured at bind time.
                holder.bindData(mContext.get(), doctorModel, v -> {
                        if(mOnItemClickListener != null)
                        {
                                mOnItemClickListener.onItemClick(null,position,doctorModel);
                        }
                },v -> {
                });
        }

        /**
         * Static, so it reaches no adapter state; the context and both listeners arrive as
         * bindData arguments.
         */
        public static class MyDoctorListHolder extends RecyclerView.ViewHolder
        {
                private TextView officeNameTv;
                /**
                 * Holds the same view as the inherited itemView, assigned in the constructor.
                 */
                private View itemView;
                private TextView tv_eval;
                private ImageView headIv;
                private ImageView levelIv;
                private TextView doctorName;
                private TextView level;
                private LinearLayout layout_intro;
                private TextView introduce;
                private RatingBar myDoctorRatingBar;
                private View arrowView;

                public MyDoctorListHolder(View itemView)
                {
                        super(itemView);
                        this.itemView = itemView;
                        headIv = (ImageView)itemView.findViewById(R.id.doctor_head_iv);
                        levelIv = (ImageView)itemView.findViewById(R.id.img_doctor_level);
                        officeNameTv = (TextView)itemView.findViewById(R.id.tv_office);

                        doctorName = (TextView)itemView.findViewById(R.id.doctor_name);
                        level = (TextView)itemView.findViewById(R.id.doctor_level);
                        introduce = (TextView)itemView.findViewById(R.id.doctor_detail_introduce_tv);
                        myDoctorRatingBar = (RatingBar)itemView.findViewById(R.id.my_doctor_ratingbar);
                        arrowView = (View)  itemView.findViewById(R.id.doctor_introduce_arrow);
                        tv_eval = (TextView)itemView.findViewById(R.id.tv_eval);
                        layout_intro = (LinearLayout) itemView.findViewById(R.id.layout_intro);
                }

                public void bindData(Context con, DoctorModel doctorModel, View.OnClickListener onItemClickListener,View.OnClickListener onHeadClickListener)
                {
                        itemView.invalidate();

                        // findViewById returns null for an id that the inflated layout lacks,
                        // which is why these views are checked before use.
                        if (doctorName != null){
                                doctorName.setText(doctorModel.getName());
                        }
                        if (level != null) {
                                level.setText(doctorModel.getLevel());
                        }
                        if (introduce != null){
                                // A null or empty intro hides the whole intro block; visibility is
                                // set in both branches because the holder is reused for other
                                // entries.
                                if (!TextUtils.isEmpty(doctorModel.getIntro())){
                                        introduce.setText(doctorModel.getIntro());
                                        layout_intro.setVisibility(View.VISIBLE);
                                } else {
                                        layout_intro.setVisibility(View.GONE);
                                }

                        }
                        // regLevel picks the badge: "1" gives icon_common_01, "7" gives
                        // tag_guahao_jizhen, and any other non-empty code gives icon_expert_01.
                        if (!TextUtils.isEmpty(doctorModel.getRegLevel())){
                                if (doctorModel.getRegLevel().equals("1")){
                                        levelIv.setImageResource(R.drawable.icon_common_01);
                                } else if (doctorModel.getRegLevel().equals("7")){
                                        levelIv.setImageResource(R.drawable.tag_guahao_jizhen);
                                }else {
                                        levelIv.setImageResource(R.drawable.icon_expert_01);
                                }
                        }

                        if (officeNameTv != null){
                                officeNameTv.setText(doctorModel.getOfficeName());
                        }

                        if (myDoctorRatingBar != null) {
                                // Any rating-change listener is removed before setRating so the
                                // rating set from data does not trigger one.
                                myDoctorRatingBar.setOnRatingBarChangeListener(null);
                        }
                        // Only the exact text "0.00" counts as no rating: the bar is hidden and
                        // tv_eval shows eval_false, while "0" or "0.0" would not match and would
                        // show the bar; any other score, such as "3.50", shows the bar with rating
                        // 3.5 and hides tv_eval.
                        if (!TextUtils.isEmpty(doctorModel.getEvalScore())){
                                myDoctorRatingBar.setRating(Float.valueOf(doctorModel.getEvalScore()));
                                if (doctorModel.getEvalScore().equals("0.00")){
                                        myDoctorRatingBar.setVisibility(View.GONE);
                                        tv_eval.setVisibility(View.VISIBLE);
                                        tv_eval.setText(R.string.eval_false);
                                } else {
                                        myDoctorRatingBar.setVisibility(View.VISIBLE);
                                        tv_eval.setVisibility(View.GONE);
                                }
                        }
                        if (arrowView != null) {
                                // Each tap flips the arrow's selected state; unselected keeps the
                                // intro on one line and selected shows it in full, since
                                // setSingleLine gets the negated state.
                                arrowView.setOnClickListener(v -> {
                                        arrowView.setSelected(!arrowView.isSelected());
                                        introduce.setSingleLine(!arrowView.isSelected());
                                });
                        }
                        if (officeNameTv != null) {
                                officeNameTv.setText(doctorModel.getOfficeName());
                        }
                        if (headIv != null){
                                Glide.with(con).load(doctorModel.getPhoto()).into(headIv);
                        }
                        // Row and head listeners are set last, replacing those left from the entry
                        // this holder showed before.
                        itemView.setOnClickListener(onItemClickListener);
                        headIv.setOnClickListener(onHeadClickListener);
                }
        }
}
