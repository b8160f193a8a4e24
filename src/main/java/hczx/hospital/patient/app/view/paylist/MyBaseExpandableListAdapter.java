/*
 * Shows pay records as an expandable list in which each PayListModel is one group row with no
 * child rows. getGroupView binds a row and wires two gestures. A tap on the checkbox area toggles
 * the model's checked flag, which calls the group checked or unchecked listener, refreshes the
 * list and runs dealPrice, and then reports the all-checked state. A long press on a status "01"
 * row asks the presenter to delete that record. The listeners are called directly, so callers must
 * set them before the user can tap a row.
 */
package hczx.hospital.patient.app.view.paylist;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.PayListDetailModel;
import hczx.hospital.patient.app.data.models.PayListModel;
import hczx.hospital.patient.app.data.models.PayOfficeModel;

import java.util.ArrayList;
import java.util.List;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The first row is the top type and hides its spacer view; every other row shows it.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * The caller's list is kept as given, not copied, and the adapter writes each row's checked
     * flag back into these models.
     */
    private List<PayListModel> payModelList;
    private Context context;
    OnEditingTvChangeListener onEditingTvChangeListener;
    private PayListContract.Presenter presenter;

    public MyBaseExpandableListAdapter(Context context, List<PayListModel> payModelList, PayListContract.Presenter presenter) {
        this.payModelList = payModelList;
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * 父列表check发生改变时的监听器
     */
    private OnGroupCheckedListener onGroupCheckedListener;

    /**
     * 选中数量或价格改变时的监听器
     */
    private OnGoodsCheckedChangeListener onGoodsCheckedChangeListener;

    /**
     * 全选按钮状态需要改变时的监听器
     */
    private OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener;
    /**
     * Called with the recipe number when a row is unchecked; it is set through
     * setOnGroupUnCheckedListener at the end of the class.
     */
    private OnGroupUnCheckedListener onGroupUnCheckedListener;

    /**
     * 父列表选中时的监听器
     */
    public void setOnGroupCheckedListener(OnGroupCheckedListener onGroupCheckedListener) {
        this.onGroupCheckedListener = onGroupCheckedListener;
    }

    public void setOnEditingTvChangeListener(OnEditingTvChangeListener onEditingTvChangeListener) {
        this.onEditingTvChangeListener = onEditingTvChangeListener;
    }

    /**
     * 选中数量或者价格发生改变时的监听器
     */
    public void setOnGoodsCheckedChangeListener(OnGoodsCheckedChangeListener onGoodsCheckedChangeListener) {
        this.onGoodsCheckedChangeListener = onGoodsCheckedChangeListener;
    }

    /**
     * 全选按钮状态需要改变时的监听器setter
     */
    public void setOnAllCheckedBoxNeedChangeListener(OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener) {
        this.onAllCheckedBoxNeedChangeListener = onAllCheckedBoxNeedChangeListener;
    }

    /**
     * 价格相关
     */
    private int totalCount = 0;
    /**
     * Holds the sum of the parsed totals of the checked rows, recomputed from zero on each
     * dealPrice call.
     */
    private double totalPrice = 0;


    @Override
    public int getGroupCount() {
        // There is one group per pay record.
        return payModelList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children means each record appears only as its group row and never expands.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return payModelList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's own model, since there are no separate child items.
        return payModelList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position serves as the group id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * This does not override a BaseExpandableListAdapter method; it is used only inside
     * getGroupView to pick spacer visibility. For example, position 0 gives TYPE_TOP and position
     * 2 gives TYPE_NORMAL.
     */
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_NORMAL;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;

        // A new view is inflated only when there is none to recycle; the holder is stored in the
        // view's tag so recycled views skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.parent_layout, null);

            groupViewHolder = new GroupViewHolder();

            groupViewHolder.tv_title_parent = (TextView) convertView.findViewById(R.id.tv_title_parent);
            groupViewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
            groupViewHolder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            groupViewHolder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
            groupViewHolder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
            groupViewHolder.cb = (CheckBox) convertView.findViewById(R.id.id_cb_select_parent);
            groupViewHolder.menCodeTv = (TextView) convertView.findViewById(R.id.menCode_tv);
            groupViewHolder.doctorTv = (TextView) convertView.findViewById(R.id.doctor_tv);
            groupViewHolder.totalPriceTv = (TextView) convertView.findViewById(R.id.tv_totalPrice);
            groupViewHolder.topView = convertView.findViewById(R.id.top_view);

            groupViewHolder.enterBtn = (ImageView) convertView.findViewById(R.id.btn_enter);

            groupViewHolder.cbLL = (LinearLayout) convertView.findViewById(R.id.ll_cb);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        /**
         * 第一层 的checkBox
         */
        groupViewHolder.cbLL.setOnClickListener(v -> {

            // Rows with status "3" cannot be toggled. The row's model is flipped before the
            // listeners run, so the following refresh, dealPrice and all-checked scan see the new
            // state.
            if (!payModelList.get(groupPosition).getRecipeSts().equals("3")) {
                // The negated current flag is passed, so a checked row becomes unchecked and goes
                // to the unchecked listener, and the reverse.
                setupOneParentAllChildChecked(!payModelList.get(groupPosition).isChecked(), groupPosition);

                // b scans the list with the same test as dealAllParentIsChecked, so both arguments
                // of the call below get the same value; an empty list yields true.
                boolean b = true;
                for (PayListModel pay : payModelList) {
                    if (!pay.isChecked()) {
                        b = false;
                        break;
                    }
                }
                onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(dealAllParentIsChecked(), b);
            } else {
                // Expired rows only show a short toast and leave every flag unchanged.
                Toast.makeText(context,"已过期",Toast.LENGTH_SHORT).show();
            }

        });

        /**
         * 顶部间隔 View，第一项隐藏
         */

        if (getItemViewType(groupPosition) == TYPE_TOP) {
            groupViewHolder.topView.setVisibility(View.GONE);
        } else if (getItemViewType(groupPosition) == TYPE_NORMAL) {
            groupViewHolder.topView.setVisibility(View.VISIBLE);
        }

        // The total string is shown as it is, after the currency label and a space.
        groupViewHolder.totalPriceTv.setText(context.getString(R.string.rmb) + " " + payModelList.get(groupPosition).getTotal());

        String parentName = payModelList.get(groupPosition).getRecipeNo();

        groupViewHolder.tv_title_parent.setText(parentName);
        groupViewHolder.menCodeTv.setText(payModelList.get(groupPosition).getHisMenCode());
        groupViewHolder.doctorTv.setText(payModelList.get(groupPosition).getDocName() + "    " + payModelList.get(groupPosition).getOperDate());
        convertView.setOnClickListener(v -> {
            PayListModel model = payModelList.get(groupPosition);
        });

        // Only status "01" (to pay) rows offer delete on long press. The else branch clears the listener
        // because a recycled view may still carry one from a status "1" row.
        if (payModelList.get(groupPosition).getRecipeSts().equals("01")) {
            // Returning true consumes the long press. The confirm button deletes by the row's
            // recipe number, and the cancel button only dismisses the dialog.
            convertView.setOnLongClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.log_title)).setMessage(context.getString(R.string.sure_delete))
                        .setPositiveButton(context.getString(R.string.sure), (dialog, which) -> {
                                    presenter.deletePay(payModelList.get(groupPosition).getRecipeNo());
                                }
                        ).setNegativeButton(context.getString(R.string.negative), (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.create().show();
                return true;
            });
        } else {
            convertView.setOnLongClickListener(null);
        }

        // The checkbox is reset from the model on every bind, because a recycled view still shows
        // the previous row's state.
        groupViewHolder.cb.setChecked(payModelList.get(groupPosition).isChecked());

        // Both branches set every color and the checkbox drawable, so a recycled view cannot keep
        // the gray, disabled look of an expired row.
        if (payModelList.get(groupPosition).getRecipeSts().equals("3")) {
            groupViewHolder.tv_title_parent.setTextColor(context.getResources().getColor(R.color.gray02));
            groupViewHolder.totalPriceTv.setTextColor(context.getResources().getColor(R.color.gray02));
            groupViewHolder.tv.setTextColor(context.getResources().getColor(R.color.gray02));
            groupViewHolder.tv1.setTextColor(context.getResources().getColor(R.color.gray02));
            groupViewHolder.tv2.setTextColor(context.getResources().getColor(R.color.gray02));
            groupViewHolder.tv3.setTextColor(context.getResources().getColor(R.color.gray02));
            groupViewHolder.menCodeTv.setTextColor(context.getResources().getColor(R.color.gray02));
            groupViewHolder.doctorTv.setTextColor(context.getResources().getColor(R.color.gray02));
            groupViewHolder.cb.setButtonDrawable(R.drawable.selector_check_disabled_bg);
        } else {
            groupViewHolder.tv_title_parent.setTextColor(context.getResources().getColor(R.color.black02));
            groupViewHolder.totalPriceTv.setTextColor(context.getResources().getColor(R.color.black02));
            groupViewHolder.tv.setTextColor(context.getResources().getColor(R.color.black02));
            groupViewHolder.tv1.setTextColor(context.getResources().getColor(R.color.black02));
            groupViewHolder.tv2.setTextColor(context.getResources().getColor(R.color.gray03));
            groupViewHolder.tv3.setTextColor(context.getResources().getColor(R.color.gray03));
            groupViewHolder.menCodeTv.setTextColor(context.getResources().getColor(R.color.gray03));
            groupViewHolder.doctorTv.setTextColor(context.getResources().getColor(R.color.gray03));
            groupViewHolder.cb.setButtonDrawable(R.drawable.selector_check_bg);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_layout, null);
            childViewHolder = new ChildViewHolder();

            childViewHolder.tv_items_child = (TextView) convertView.findViewById(R.id.tv_items_child);

            childViewHolder.id_cb_select_child = (CheckBox) convertView.findViewById(R.id.id_cb_select_child);

            childViewHolder.id_ll_normal = (LinearLayout) convertView.findViewById(R.id.id_ll_normal);
            childViewHolder.id_tv_discount_price = (TextView) convertView.findViewById(R.id.id_tv_discount_price);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The selection checkbox of a child view is always hidden.
        childViewHolder.id_cb_select_child.setVisibility(View.GONE);

        // 已过期的显示为灰色
        if (payModelList.get(groupPosition).getRecipeSts().equals("3")) {
            childViewHolder.tv_items_child.setTextColor(context.getResources().getColor(R.color.gray02));
            childViewHolder.id_tv_discount_price.setTextColor(context.getResources().getColor(R.color.gray02));

        } else {
            childViewHolder.tv_items_child.setTextColor(context.getResources().getColor(R.color.black02));
            childViewHolder.id_tv_discount_price.setTextColor(context.getResources().getColor(R.color.black02));

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView tv_title_parent;
        TextView tv;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        CheckBox cb;
        TextView menCodeTv;
        TextView doctorTv;
        TextView totalPriceTv;
        ImageView enterBtn;
        LinearLayout cbLL;
        View topView;
    }

    class ChildViewHolder {
        TextView tv_items_child;
        CheckBox id_cb_select_child;
        LinearLayout id_ll_normal;
        TextView id_tv_discount_price;
    }

    /**
     * 刷新列表并重新统计选中数量
     */
    public void setupAllChecked(boolean isChecked) {
        for (int i = 0; i < payModelList.size(); i++) {

            if (payModelList.get(i).getRecipeSts().equals("3")) {

            }
        }
        notifyDataSetChanged();
        dealPrice();
    }

    public interface OnEditingTvChangeListener {
        void onEditingTvChange(boolean isShow);
    }

    /***
     * 改变一个父列表的选择状态并通知监听器
     */
    private void setupOneParentAllChildChecked(boolean isChecked, int groupPosition) {
        payModelList.get(groupPosition).setChecked(isChecked);
        if (isChecked) {
            // The listener receives the recipe number as the id.
            onGroupCheckedListener.onChecked(payModelList.get(groupPosition).getRecipeNo());
        } else {
            onGroupUnCheckedListener.onChecked(payModelList.get(groupPosition).getRecipeNo());
        }
        notifyDataSetChanged();
        dealPrice();
    }


    /**
     * 没有子列表，始终返回 true
     */
    public boolean dealOneParentAllChildIsChecked(int groupPosition) {
        return true;
    }

    /**
     * 处理父列表全选按钮状态
     */
    public boolean dealAllParentIsChecked() {
        // The flag stays true when every record is checked, including when the list is empty.
        boolean isChecked = true;
        for (int i = 0; i < payModelList.size(); i++)
            if (!payModelList.get(i).isChecked()) {
                isChecked = false;
                break;
            }
        return isChecked;
    }

    /**
     * 统计选中数量并通知监听器
     */
    public void dealPrice() {
        // Counts the checked rows, adds up their totals and collects the ids of their lines.
        totalCount = 0;
        // The totals are reset on each call and rebuilt from the flags, not adjusted by the
        // change. For example, checked rows with totals "12.50" and "7.5" give a count of 2 and a
        // price of 20.0.
        totalPrice = 0.00;
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < payModelList.size(); i++) {
            if (payModelList.get(i).isChecked()) {
                totalCount++;
                // Double.parseDouble throws NumberFormatException if a total is not numeric, and
                // NullPointerException if it is null.
                totalPrice += Double.parseDouble(payModelList.get(i).getTotal());
                // The ids of every detail under each office of the row are added in list order;
                // the list does not remove duplicates.
                for (PayOfficeModel office : payModelList.get(i).getOffDetails())
                    for (PayListDetailModel detail : office.getDetails()) ids.add(detail.getId());
            }
        }
        // The listener is called on every run, also when nothing is checked: count 0, price 0.0
        // and an empty id list.
        onGoodsCheckedChangeListener.onGoodsCheckedChange(totalCount, totalPrice, ids);
    }

    /**
     * 全选按钮状态需要改变时的监听器
     */
    public interface OnAllCheckedBoxNeedChangeListener {
        /**
         * getGroupView passes dealAllParentIsChecked() as the first argument and its own scan of
         * the same flags as the second.
         */
        void onCheckedBoxNeedChange(boolean isAllParentChecked, boolean isAllChecked);
    }

    /**
     * 选中数量和价格改变的监听器
     */
    public interface OnGoodsCheckedChangeListener {
        void onGoodsCheckedChange(int totalCount, double totalPrice, List<String> ids);
    }

    public interface OnGroupCheckedListener {
        /**
         * The adapter passes the row's recipe number as the id.
         */
        void onChecked(String id);
    }

    public interface OnGroupUnCheckedListener {
        /**
         * It receives the recipe number of the row that was just unchecked.
         */
        void onChecked(String id);
    }

    public void setOnGroupUnCheckedListener(OnGroupUnCheckedListener onGroupUnCheckedListener) {
        this.onGroupUnCheckedListener = onGroupUnCheckedListener;
    }
}
