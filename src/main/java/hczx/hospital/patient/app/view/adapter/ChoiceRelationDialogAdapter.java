/*
 * Fills a RecyclerView list for a choice dialog, showing each model's distance text. Selected
 * models are coloured blue01 and others black02. A row click passes the row view, its position and
 * its model to the listener set through setOnItemClickListener. The adapter never changes
 * selection itself: the caller must update the models and refresh the list for the colour to
 * follow.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.ChoiceRelationDialogModel;

public class ChoiceRelationDialogAdapter
        extends BaseRecyclerViewAdapter<ChoiceRelationDialogAdapter.Holder,ChoiceRelationDialogModel> {

    /**
     * Stays null until set; clicks are then ignored by the null check in the row handler.
     */
    private OnItemClickListener onItemClickListener;

    public ChoiceRelationDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, attached later by the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_relation_dialog, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView distanceTv;

        public Holder(View itemView) {
            super(itemView);
            distanceTv = (TextView) itemView.findViewById(R.id.tv_party);
        }

        /**
         * Sets both the text and the colour on every bind, because holders are reused for other
         * positions.
         */
        public void bindData(int position) {
            final ChoiceRelationDialogModel data = mDatas.get(position);
            distanceTv.setText(data.getDistance());
            if (data.isSelected()) {
                distanceTv.setTextColor(mContext.get().getResources().getColor(R.color.blue01));
            } else {
                distanceTv.setTextColor(mContext.get().getResources().getColor(R.color.black02));
            }
            // Replaces the click handler on each bind, capturing that bind's position and model;
            // if items move without a rebind, the click reports the old position.
            itemView.setOnClickListener(v -> {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(itemView, position, data);
                }
            });
        }
    }
}
