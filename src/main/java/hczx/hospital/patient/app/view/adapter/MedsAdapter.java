/*
 * Shows a checklist of medicines, one row per AlarmMecsModel with a name and a CheckBox whose
 * state comes from the model's selected value. User toggles are passed out through OnCheckListener
 * with the row position. The adapter does not write the new state back into the model, so the
 * listener's owner keeps the selected value in step.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.AlarmMecsModel;

public class MedsAdapter extends BaseRecyclerViewAdapter<MedsAdapter.Holder, AlarmMecsModel> {
    private OnCheckListener onCheckListener;

    public MedsAdapter(Context context) {
        super(context);
    }

    //创建ViewHolder
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the root's layout_ attributes from the XML are not applied to the
        // row.
        View itemLayout = LayoutInflater.from(mContext.get()).inflate(R.layout.item_adv_content_dialog_list, null);
        return new Holder(itemLayout);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.bindData(position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView medTv;
        private CheckBox cb;

        public Holder(View itemView) {
            super(itemView);
            medTv = (TextView) itemView.findViewById(R.id.tv_med);
            cb = (CheckBox) itemView.findViewById(R.id.cb);
        }

        public void bindData(int position) {
            final AlarmMecsModel data = mDatas.get(position);
            medTv.setText(data.getMecName());
            // The old listener is removed before setChecked so that restoring the state of a
            // recycled row does not report a change the user never made.
            cb.setOnCheckedChangeListener(null);
            // Only "1" checks the box and any other value unchecks it; getSelected must not return
            // null.
            if (data.getSelected().equals("1")){
                cb.setChecked(true);
            }else {
                cb.setChecked(false);
            }
            // Reports the position captured at bind time, and setOnCheckListener must have been
            // called before the user toggles a box.
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckListener.onChecked(position,isChecked));
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Receives the row position and the new checked state each time the user toggles a box.
     */
    public interface OnCheckListener {
        void onChecked(int position, boolean isChecked);
    }
}
