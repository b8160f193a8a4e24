/*
 * Lists medical reports in a RecyclerView, each row showing the memo, the type, who added the
 * report, the time and a horizontal strip of photos. The photo strip is a nested RecyclerView with
 * its own PhotoAdapter, rebuilt on every bind. onBindViewHolder hands the holder a click listener
 * that forwards taps to the listener set through setOnItemClickListener, which has to be set
 * before the user taps a row.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.MedreportModel;

public class MedreportAdapter extends BaseRecyclerViewAdapter<MedreportAdapter.Holder, MedreportModel> {
    private OnItemClickListener mOnItemClickListener;

    public MedreportAdapter(Context context) {
        super(context);
    }

    //创建ViewHolder
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medreport, parent, false);
        return new Holder(itemLayout);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The forwarded click carries only the position; view and model are passed as null, so the
        // receiver must look the report up by position.
        holder.bindData(position,(v) -> {
            mOnItemClickListener.onItemClick(null, position, null);
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        private View itemView;

        private TextView remarkTv;
        private TextView typeTv;
        private TextView countTv;
        private TextView userTv;
        private TextView dateTv;
        private RecyclerView photoLv;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            remarkTv = (TextView) itemView.findViewById(R.id.tv_remark);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
            countTv = (TextView) itemView.findViewById(R.id.tv_count);
            userTv = (TextView) itemView.findViewById(R.id.tv_user);
            dateTv = (TextView) itemView.findViewById(R.id.tv_date);
            photoLv = (RecyclerView) itemView.findViewById(R.id.lv_photo);
        }

        public void bindData(int position, View.OnClickListener listener) {
            final MedreportModel data = mDatas.get(position);
            itemView.setOnClickListener(listener);
            remarkTv.setText(data.getMedMemo());
            // The type is shown as "typeName-typeDetName", e.g. "A" and "B" give "A-B".
            typeTv.setText(data.getTypeName()+"-"+data.getTypeDetName());
            // Flag "0" shows the doctor's name between the R.string.by and R.string.doctor_add
            // texts, "1" the nurse text, "2" the patient text, and any other value the raw name;
            // getFlag must not return null.
            if (data.getFlag().equals("0")) {
                userTv.setText(mContext.get().getString(R.string.by) + data.getName() + mContext.get().getString(R.string.doctor_add));
            } else if (data.getFlag().equals("1")) {
                userTv.setText(mContext.get().getString(R.string.add_by_nurse));
            } else if (data.getFlag().equals("2")) {
                userTv.setText(mContext.get().getString(R.string.add_by_patient));
            } else {
                userTv.setText(data.getName());
            }
            dateTv.setText(data.getMedTime());
            // A null photo list counts as 0, giving "共0张".
            countTv.setText("共" + (data.getPhotos() == null ? 0 : data.getPhotos().size()) + "张");
            // A new PhotoAdapter and horizontal layout manager are set on every bind so the strip
            // shows this report's photos; a null list clears the adapter so a recycled row does
            // not keep the previous report's photos.
            if (data.getPhotos() != null) {
                PhotoAdapter adapter = new PhotoAdapter(mContext.get());
                adapter.setDataSource(data.getPhotos());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext.get());
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                photoLv.setLayoutManager(mLayoutManager);
                photoLv.setAdapter(adapter);
            } else {
                photoLv.setAdapter(null);
            }
        }

    }

    /**
     * Must be set before the user taps a row, because the click lambda calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
