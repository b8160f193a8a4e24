/*
 * Feeds a ListView with one row per payment record. Each row shows the prescription number, serial
 * code, doctor and time, and total price, plus a nested ListView of every detail line across all
 * of the record's offices. Rows reuse their views through a ViewHolder stored as the view's tag.
 * The nested list's height is set explicitly from the summed heights of its children before the
 * row is returned.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.PayListDetailModel;
import hczx.hospital.patient.app.data.models.PayListModel;
import hczx.hospital.patient.app.data.models.PayOfficeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The given list is kept by reference, not copied, and getCount and getView read it directly.
 */
public class RecListAdapter extends BaseAdapter {

    private String payType;
    private String payTime;
    private Context mContext;
    private List<PayListModel> recListModels;
    private LayoutInflater minflater;
    public RecListAdapter(Context mContext,List<PayListModel> recListModels, String mPayType,String payTime) {
        this.mContext = mContext;
        this.recListModels = recListModels;
        this.payType = mPayType;
        this.payTime = payTime;
        minflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return recListModels.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a fresh row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = minflater.inflate(R.layout.lv_rec, null);
            holder = new ViewHolder();
            holder.recNoTv = (TextView) convertView.findViewById(R.id.recNo_tv);
            holder.menCodeTv = (TextView) convertView.findViewById(R.id.menCode_tv);
            holder.docName = (TextView) convertView.findViewById(R.id.docName_tv);
            holder.recLv = (ListView) convertView.findViewById(R.id.lv_rec);
            holder.totalPriceTv = (TextView) convertView.findViewById(R.id.totalPrice_tv);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The nested list gets a new adapter on every getView, with the lines of all the row's
        // offices. Its height is then recomputed so that all of its items show inside the outer
        // row.
        List<PayListDetailModel> items = new ArrayList<>();
        // Flattens the record's offices into one list, keeping the office order and each office's
        // item order.
        for (PayOfficeModel office : recListModels.get(position).getOffDetails())
            items.addAll(office.getDetails());
        ItemAdapter itemAdapter = new ItemAdapter(mContext, items);
        holder.recLv.setAdapter(itemAdapter);
        setListViewHeightBasedOnChildren(holder.recLv);
        holder.totalPriceTv.setText(recListModels.get(position).getTotal());
        holder.recNoTv.setText(recListModels.get(position).getRecipeNo());
        holder.menCodeTv.setText(recListModels.get(position).getHisMenCode());
        // Doctor name and operation time share one view, separated by three spaces.
        holder.docName.setText(recListModels.get(position).getDocName()+"   "+recListModels.get(position).getOperDate());
        return convertView;

    }


    class ViewHolder{
        private TextView recNoTv;
        private TextView menCodeTv; //流水号
        private TextView docName;
        private ListView recLv;
        private TextView totalPriceTv;

    }
    /**
     * Sets the list's height to the total height of its items so that all of them fit without the
     * list scrolling. It must run after the adapter is set, because it returns without any change
     * when there is none.
     */
    private static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Zero specs mean UNSPECIFIED, so each item reports the height it wants with no limit
            // from the parent.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items, hence count minus one: three items of 40px with a 2px
        // divider give 120 + 2 × 2 = 124.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
