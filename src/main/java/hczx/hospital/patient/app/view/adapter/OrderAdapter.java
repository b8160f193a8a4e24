/*
 * Shows payment records (PayListModel) in an expandable list as group rows only: getChildrenCount
 * returns 0 for every group, so no group has rows beneath it. getGroupView reuses convertView
 * through the GroupViewHolder kept in its tag. It hides the top spacer on the first row and fills
 * in order number, registration code, doctor with date, and total price. All of this comes from
 * the list passed to the constructor.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.PayListModel;

import java.util.List;

public class OrderAdapter extends BaseExpandableListAdapter {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    Context context;
    /**
     * Stored by reference, not copied, and read again on every call, so changes the caller makes
     * to this list show up the next time the list view asks for rows.
     */
    private List<PayListModel> recListModels;

    public OrderAdapter(Context context, List<PayListModel> recListModels) {

        this.recListModels = recListModels;
        this.context = context;

    }


    @Override
    public int getGroupCount() {
        return recListModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return recListModels.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's model whatever the child position, because the groups have no
        // separate child data.
        return recListModels.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are taken straight from positions, for example group 2 has id 2 and child 0 has id
        // 0.
        return true;
    }

    /**
     * Only decides whether the top spacer is shown: position 0 gives TYPE_TOP and any other
     * position gives TYPE_NORMAL.
     */
    private int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder = null;
        // A new view stores its holder in the tag, and a recycled view gets its holder back from
        // the tag, so findViewById runs only once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            groupViewHolder = new GroupViewHolder();
            //单号
            groupViewHolder.tv_title_parent = (TextView) convertView.findViewById(R.id.tv_orderNo);
            //挂号单号
            groupViewHolder.menCodeTv = (TextView) convertView.findViewById(R.id.menCode_tv);
            //开药医生
            groupViewHolder.doctorTv = (TextView) convertView.findViewById(R.id.doctor_tv);
            //总价格
            groupViewHolder.totalPriceTv = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            //上面的空白
            groupViewHolder.topView = convertView.findViewById(R.id.top_view);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled view may come from another
        // position. For example, group 0 hides the spacer and group 3 shows it again.
        if (getItemViewType(groupPosition) == TYPE_TOP) {   //如果条目为第一条就把上面的隐藏
            groupViewHolder.topView.setVisibility(View.GONE);
        } else if (getItemViewType(groupPosition) == TYPE_NORMAL) {
            groupViewHolder.topView.setVisibility(View.VISIBLE);
        }
        // The price text is the rmb string, one space, then the total; a total of 35.5 appears as
        // the currency text followed by " 35.5".
        groupViewHolder.totalPriceTv.setText(context.getString(R.string.rmb) + " " + recListModels.get(groupPosition).getTotal());
        String parentName = recListModels.get(groupPosition).getRecipeNo();
        groupViewHolder.tv_title_parent.setText(parentName);
        groupViewHolder.menCodeTv.setText(recListModels.get(groupPosition).getHisMenCode());
        // The doctor name and operation date share one view, with four spaces between them.
        groupViewHolder.doctorTv.setText(recListModels.get(groupPosition).getDocName() + "    " + recListModels.get(groupPosition).getOperDate());
        convertView.setOnClickListener(v -> {

        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderdetail, null);
            ChildViewHolder childViewHolder = new ChildViewHolder();
            childViewHolder.tv_items_child = (TextView) convertView.findViewById(R.id.name_tv);
            childViewHolder.id_tv_discount_price = (TextView) convertView.findViewById(R.id.price_tv);
            convertView.setTag(childViewHolder);
        } else {
            ChildViewHolder childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private class GroupViewHolder {
        TextView tv_title_parent;
        View topView;
        TextView doctorTv;
        TextView menCodeTv;
        TextView totalPriceTv;
    }

    private class ChildViewHolder {
        TextView tv_items_child;
        TextView id_tv_discount_price;

    }
}
