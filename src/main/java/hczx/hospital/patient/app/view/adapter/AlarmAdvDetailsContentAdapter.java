/*
 * Shows a read-only list of the medicines marked as selected, one text row each. The constructor
 * filters the given models once into three index-aligned lists. getView joins the name, type and
 * count of one index into a single line. Later changes to the passed models do not reach this
 * adapter, because it keeps its own copies.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.AlarmMecsModel;

import java.util.ArrayList;
import java.util.List;

public class AlarmAdvDetailsContentAdapter extends BaseAdapter {

    private LayoutInflater minflater;

    /**
     * Parallel lists: the same index refers to the same selected medicine, and getCount uses the
     * name list's size.
     */
    private List<String> mecNameList = new ArrayList<>();
    private List<String> mecTypeList = new ArrayList<>();
    private List<Integer> eatCntList = new ArrayList<>();

    public AlarmAdvDetailsContentAdapter(Context context, List<AlarmMecsModel> models) {
        minflater = LayoutInflater.from(context);

        for (int i=0; i < models.size(); i++){
            // Keeps only models whose selected flag equals "1"; of three models flagged "1", "0",
            // "1", rows 0 and 1 come from the first and third.
            if(models.get(i).getSelected().equals("1")){
                mecNameList.add(models.get(i).getMecName());
                mecTypeList.add(models.get(i).getMecType());
                eatCntList.add(models.get(i).getEatCnt());
            }
        }
    }


    @Override
    public int getCount() {
        return mecNameList.size();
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
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = minflater.inflate(R.layout.item_adv_details_list, null);
            viewHolder = new ViewHolder();
            viewHolder.mContent = (TextView) convertView.findViewById(R.id.item_adv_details_text);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String mecName = mecNameList.get(position);
        String mecType = mecTypeList.get(position);
        Integer eatCnt = eatCntList.get(position);
        // Formats as name(type)/count, so name "A", type "T" and count 2 give "A(T)/2"; a null
        // count prints as "/null".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(mecName);
        stringBuffer.append("("+mecType+")");
        stringBuffer.append("/"+eatCnt);
        viewHolder.mContent.setText(stringBuffer);
        return convertView;
    }

    class ViewHolder {
        public TextView mContent;
    }
}
