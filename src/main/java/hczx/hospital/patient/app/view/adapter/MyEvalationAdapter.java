/*
 * Shows the user's evaluations of doctors as rows of item_myevalation: date, attitude label,
 * content, doctor name, level, office, score with a rating bar, photo and a marker driven by
 * evaPass. onBindViewHolder takes the MyEvaluationModel at the position from mDatas and passes it,
 * with the adapter's context and a row listener, to the holder's bindData. Row taps go to the
 * listener set by setOnItemClickListener, if one is set when the tap happens, along with the
 * position and model. The holder is static and gets everything it needs as bindData arguments.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.MyEvaluationModel;

public class MyEvalationAdapter extends BaseRecyclerViewAdapter<MyEvalationAdapter.EntryRecordHolder, MyEvaluationModel>
{
        private OnItemClickListener mOnItemClickListener;

        public MyEvalationAdapter(Context context)
        {
                super(context);

        }

        @Override
        public EntryRecordHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
                // attachToRoot false gives the row the RecyclerView's layout params without adding
                // it, since RecyclerView attaches rows itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myevalation,parent,false);
                return new EntryRecordHolder(view);
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
                mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindViewHolder(EntryRecordHolder holder, int position)
        {
                MyEvaluationModel myEvaluationModel = mDatas.get(position);

                // The listener is looked up when the row is tapped, so one set after binding still
                // receives the tap; position and model are captured at bind time.
                holder.bindData(mContext.get(),myEvaluationModel,v -> {
                        if(mOnItemClickListener != null){
                                mOnItemClickListener.onItemClick(null, position, myEvaluationModel);
                        }
                });
        }

        static class EntryRecordHolder extends RecyclerView.ViewHolder
        {
                private TextView mEvaDttm;
                private TextView tvHos;
                private TextView tvOffice;
                private TextView tvScore;
                private RatingBar ratingBar;
                private ImageView imgHead;
                private TextView mEvaAtt;
                private TextView tvCon;
                private TextView tvName;
                private TextView checkTv;
                /**
                 * Holds the same view as the inherited itemView, assigned in the constructor.
                 */
                private View itemView;
                EntryRecordHolder(View itemView)
                {
                        super(itemView);
                        this.itemView =itemView;
                        mEvaDttm = (TextView) itemView.findViewById(R.id.eva_dttm);
                        mEvaAtt = (TextView)itemView.findViewById(R.id.eva_att);
                        tvScore = (TextView)itemView.findViewById(R.id.tv_score);
                        tvCon = (TextView)itemView.findViewById(R.id.tv_con);
                        tvName = (TextView)itemView.findViewById(R.id.tv_name);
                        tvHos = (TextView) itemView.findViewById(R.id.tv_hos);
                        tvOffice = (TextView)itemView.findViewById(R.id.tv_office);
                        ratingBar = (RatingBar)itemView.findViewById(R.id.ratingbar);
                        imgHead = (ImageView)itemView.findViewById(R.id.iv_doctor_photo);
                        checkTv = (TextView)itemView.findViewById(R.id.tv_check);
                }

                void bindData(Context con, MyEvaluationModel myEvaluationModel, View.OnClickListener onClickListener)
                {
                        itemView.invalidate();
                        // Replaced on every bind so a recycled row reports the position and model
                        // of its current entry.
                        itemView.setOnClickListener(onClickListener);
                        // The reset is needed because a recycled holder still shows the previous
                        // entry's text until these views are overwritten.
                        mEvaDttm.setText("");
                        mEvaAtt.setText("");
                        tvCon.setText("");
                        tvName.setText("");
                        tvOffice.setText("");
                        tvHos.setText("");
                        // Text fields are cleared first and then set only for non-empty values;
                        // an empty value leaves the view empty.
                        if (!TextUtils.isEmpty(myEvaluationModel.getEvaDttm())){
                                mEvaDttm.setText(myEvaluationModel.getEvaDttm());
                        }
                       // The score string both sets the bar and is shown with the fen string
                       // appended, for example "4.0" gives rating 4.0 and the text "4.0" followed
                       // by that resource; ratingBar and tvScore are not part of the reset above,
                       // so an empty score leaves them unchanged.
                       if (!TextUtils.isEmpty(myEvaluationModel.getScore())){
                               ratingBar.setRating(Float.parseFloat(myEvaluationModel.getScore()));
                               tvScore.setText(myEvaluationModel.getScore()+con.getResources().getString(R.string.fen));
                       }
                        // Picasso neither reads nor stores this photo in its memory cache, so each
                        // bind loads it again, and img_doctor is shown until the load completes.
                        Picasso.with(con).load(myEvaluationModel.getDoctorPhoto()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(R.drawable.img_doctor).into(imgHead);


                        // Attitude codes "1" to "5" map to fixed labels; any other code leaves the
                        // text empty.
                        if (!TextUtils.isEmpty(myEvaluationModel.getEvaAttitude())){
                                // Each code is tested in its own if; because the codes differ, at
                                // most one branch sets the text.
                                if (myEvaluationModel.getEvaAttitude().equals("1")){
                                        mEvaAtt.setText("和蔼可亲");
                                }
                                if (myEvaluationModel.getEvaAttitude().equals("2")){
                                        mEvaAtt.setText("认真严谨");
                                }
                                if (myEvaluationModel.getEvaAttitude().equals("3")){
                                        mEvaAtt.setText("仔仔细细");
                                }
                                if (myEvaluationModel.getEvaAttitude().equals("4")){
                                        mEvaAtt.setText("态度一般");
                                }if (myEvaluationModel.getEvaAttitude().equals("5")){
                                        mEvaAtt.setText("态度很差");
                                }
                        }
                        if (!TextUtils.isEmpty(myEvaluationModel.getContent())){
                                tvCon.setText(myEvaluationModel.getContent());
                        }
                        if (!TextUtils.isEmpty(myEvaluationModel.getDoctorName())){
                                tvName.setText(myEvaluationModel.getDoctorName());
                        }
                        // doctorLevel is written into tvOffice and officeName into tvHos, so the
                        // view names do not match the fields they show.
                        if (!TextUtils.isEmpty(myEvaluationModel.getDoctorLevel())){
                                tvOffice.setText(myEvaluationModel.getDoctorLevel());
                        }
                        if (!TextUtils.isEmpty(myEvaluationModel.getOfficeName())){
                                tvHos.setText(myEvaluationModel.getOfficeName());
                        }
                        // An evaPass of "0" shows checkTv and any other value hides it; visibility
                        // is set both ways so a reused row does not keep the previous entry's
                        // state.
                        if (myEvaluationModel.getEvaPass().equals("0")){
                                checkTv.setVisibility(View.VISIBLE);
                        } else {
                                checkTv.setVisibility(View.GONE);
                        }
                }
        }


}
