package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.PayListDetailModel;

import java.util.List;

/**
 * ListView adapter for how each item of a paid prescription is taken: name and specs, usage,
 * frequency and single dose. A null list shows no rows.
 */
public class UseMethodAdapter extends BaseAdapter {

    private List<PayListDetailModel> mList;
    private LayoutInflater mInflater;

    public UseMethodAdapter(Context context, List<PayListDetailModel> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_payment_detail_usage, parent, false);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_usage_name);
            holder.methodTv = (TextView) convertView.findViewById(R.id.tv_usage_method);
            holder.frequencyTv = (TextView) convertView.findViewById(R.id.tv_usage_frequency);
            holder.doseTv = (TextView) convertView.findViewById(R.id.tv_usage_dose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayListDetailModel data = mList.get(position);
        holder.nameTv.setText(nameWithSpecs(data.getItemName(), data.getSpecs()));
        holder.methodTv.setText("用法：" + orEmpty(data.getDrugUsage()));
        holder.frequencyTv.setText("频次：" + orEmpty(data.getFrequency()));
        holder.doseTv.setText("每次：" + orEmpty(data.getDoseNoce()) + orEmpty(data.getDoseUnit()));
        return convertView;
    }

    /**
     * "name(specs)", or the name alone when there are no specs; e.g. "A" and "10mg" give "A(10mg)".
     */
    static String nameWithSpecs(String name, String specs) {
        return TextUtils.isEmpty(specs) ? orEmpty(name) : orEmpty(name) + "(" + specs + ")";
    }

    static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    class ViewHolder {
        TextView nameTv;
        TextView methodTv;
        TextView frequencyTv;
        TextView doseTv;
    }
}
