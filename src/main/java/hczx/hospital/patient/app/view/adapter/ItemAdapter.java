/*
 * Holds the given list reference without copying it, so changes to it show once the adapter is
 * notified. Rows are inflated from item_pay_list_detail, and the holder stored in each view's tag
 * is reused when the ListView recycles that row.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.PayListDetailModel;

import java.util.List;

/**
 * ListView adapter for the charge lines of one prescription: name, price, quantity and unit, each
 * copied from the model as it is. A null list shows no rows.
 */
public class ItemAdapter extends BaseAdapter {

    private List<PayListDetailModel> mList;
    private LayoutInflater mInflater;

    public ItemAdapter(Context context, List<PayListDetailModel> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getItem and getView
        // never touch it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only for a newly inflated row; a recycled row brings its holder in
        // the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pay_list_detail, parent, false);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.priceTv = (TextView) convertView.findViewById(R.id.tv_item_price);
            holder.numTv = (TextView) convertView.findViewById(R.id.tv_item_num);
            holder.unitTv = (TextView) convertView.findViewById(R.id.tv_item_unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each field is set on every bind, so a recycled row never keeps values from the row it
        // showed before.
        PayListDetailModel data = mList.get(position);
        holder.nameTv.setText(data.getItemName());
        // Shown as the model returns it, with no formatting, rounding or currency sign added.
        holder.priceTv.setText(data.getPrice());
        holder.numTv.setText(data.getQty());
        holder.unitTv.setText(data.getPriceUnit());
        return convertView;
    }

    /**
     * Holds the four row views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView nameTv;
        TextView priceTv;
        TextView numTv;
        TextView unitTv;
    }
}
