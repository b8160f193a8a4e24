/*
 * Shows selectable time slots for a doctor as a list of rounded labels. Each slot's status and
 * checked flag pick its colour and background and whether the check icon shows. Only slots with
 * status "0" forward taps to the item click listener. Price and the TimeModel are stored here for
 * callers to read back; binding does not use them.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.SubTimeModel;
import hczx.hospital.patient.app.data.models.TimeModel;

public class SubTimeAdapter extends BaseRecyclerViewAdapter<SubTimeAdapter.Holder,SubTimeModel> {

    /**
     * Must be set before a selectable slot is tapped. The click handler calls it without a null
     * check.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private String price;
    private TimeModel mTimeModel;

    public SubTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the row and the
        // XML layout parameters apply.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_queue_doctor_time,parent,false);
        Holder holder= new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // All binding happens in the holder, which reads mDatas and mContext from the outer
        // adapter.
        holder.bindData(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Carried alongside the slots for callers; it is not used when binding rows.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public TimeModel getTimeModel() {
        return mTimeModel;
    }

    /**
     * Stored for callers to read back; binding does not use it.
     */
    public void setTimeModel(TimeModel timeModel) {
        mTimeModel = timeModel;
    }

    public class Holder extends RecyclerView.ViewHolder{
        private TextView timeTv;
        private ImageView checkIv;

        public Holder(View itemView) {
            super(itemView);
            timeTv=(TextView)itemView.findViewById(R.id.tv_time);
            checkIv=(ImageView) itemView.findViewById(R.id.iv_check);
        }

        public void bindData(final int position){
            final SubTimeModel data=mDatas.get(position);
            timeTv.setText(data.getDayTime());
            int colorGray = mContext.get().getResources().getColor(R.color.gray02);
            int colorBlack = mContext.get().getResources().getColor(R.color.black01);
            int colorBlue = mContext.get().getResources().getColor(R.color.blue01);
            int bgTextColorBlack = R.drawable.bg_text_black_roundbox;
            int bgTextColorGray = R.drawable.bg_text_gray_roundbox;
            // Checked wins over status. A checked slot is blue, an unchecked slot with status "0"
            // is black, and any other status is gray. For example, unchecked with status "1" is
            // gray, while checked with status "1" is still blue. getStatus must not return null,
            // since equals is called on it.
            timeTv.setTextColor(!data.isChecked() ? (data.getStatus().equals("0") ? colorBlack: colorGray) : colorBlue);
            timeTv.setBackgroundResource(!data.isChecked() ? (data.getStatus().equals("0") ? bgTextColorBlack : bgTextColorGray) : R.drawable.bg_text_blue_roundbox);
            // Only checked slots show the check icon. GONE also hides it on a recycled row that
            // was checked before.
            checkIv.setVisibility(data.isChecked()?View.VISIBLE:View.GONE);
            // Status "0" marks a slot as selectable. The tap reports the row view, position and
            // slot model.
            if(data.getStatus().equals("0")){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(itemView,position,data);
                    }
                });
            }else {
                // A no-op listener replaces any earlier one, so a recycled row that once held an
                // open slot stops reporting taps.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
}
