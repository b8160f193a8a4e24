/*
 * Shows an editable list of alarm times, one row per entry, with a numbered label, the formatted
 * time, a delete icon and an on/off check box. Row content comes from two index-aligned lists:
 * HHmm strings in lists and request models in alarms. A tap on the time is passed to the listener
 * set through setOnItemClickListener. A delete closes any scheduled warning and removes the entry
 * from both lists. Toggling the check box writes the new state straight into the matching model,
 * so the caller reads the edits from the list it passed in.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.request.RequestAlarmAlarmsModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.warn.WarnUtil;

import java.util.Calendar;
import java.util.List;

public class AlarmAddTimeAdapter extends BaseAdapter {

    public Context _context;
    private LayoutInflater minflater;
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    /**
     * HHmm strings, one per row; getCount uses this list's size, so alarms must hold at least as
     * many entries.
     */
    private List<String> lists;
    /**
     * Models aligned by index with lists; a row's delete and check box act on the model at the
     * same position.
     */
    private List<RequestAlarmAlarmsModel> alarms;
    private OnDeleteAlarmListener onDeleteAlarmListener;

    public AlarmAddTimeAdapter(Context context, List<String> listTimes, List<RequestAlarmAlarmsModel> alarms) {
        this._context = context;
        this.lists = listTimes;
        this.alarms = alarms;
        minflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the time string.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = minflater.inflate(R.layout.item_adv_time_list, null);
            viewHolder = new ViewHolder();
            viewHolder.mTime = (TextView) convertView.findViewById(R.id.item_adv_add_time);
            viewHolder.mNum = (TextView) convertView.findViewById(R.id.item_adv_add_num);
            viewHolder.mDelete = (ImageView) convertView.findViewById(R.id.item_adv_add_delete);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_adv_add_check);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Detaches the recycled row's old listener before setChecked, so restoring this row's
        // state does not write into the model of the position the view last showed.
        viewHolder.checkBox.setOnCheckedChangeListener(null);

        // Label is the first string, then the 1-based index, then the second string; position 2
        // shows the prefix, "3", and the suffix.
        StringBuffer ownerNum = new StringBuffer();
        ownerNum.append(_context.getString(R.string.alarmclock_text_adv_one));
        ownerNum.append(position + 1);
        ownerNum.append(_context.getString(R.string.alarmclock_text_adv_two));
        viewHolder.mNum.setText(ownerNum);

        // Parses the stored HHmm string into a Calendar and formats it back through the
        // context-aware formatter, so the shown text can differ from the stored string.
        Calendar forCalendar = CalendarUtils.HHmmToCalendar(lists.get(position));
        String forTime = CalendarUtils.toHHmmString(_context, forCalendar);
        viewHolder.mTime.setText(forTime);

        viewHolder.mTime.setOnClickListener(v -> onItemClickListener.onItemClick(null, position, null));
        viewHolder.mDelete.setOnClickListener(v -> {

            // Only models that already have an alarm index have a scheduled warning; that warning
            // is closed using the parsed index, and the listener is told which index went away.
            // Entries without an index are only removed from the lists.
            if (null != alarms.get(position).getAlmIndex()) {
                WarnUtil.closeWarn(_context, Integer.parseInt(alarms.get(position).getAlmIndex()));
                if (onDeleteAlarmListener != null) {
                    onDeleteAlarmListener.onDeleteAlarm(alarms.get(position).getAlmIndex());
                }
            }
            // Removes from both lists at the same index to keep them aligned, then invalidates so
            // rows are rebuilt and their lambdas capture the new positions.
            lists.remove(position);
            alarms.remove(position);
            AlarmAddTimeAdapter.this.notifyDataSetInvalidated();
        });
        // "1" means enabled; any other value leaves the box unchecked.
        if (alarms.get(position).getOpenCls().equals("1")) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        // Stores "1" or "0" back on the model at the bound position.
        viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                alarms.get(position).setOpenCls("1");
            } else {
                alarms.get(position).setOpenCls("0");
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder {
        public TextView mTime;
        public TextView mNum;
        public ImageView mDelete;
        public CheckBox checkBox;
    }

    public void setOnDeleteAlarmListener(OnDeleteAlarmListener onDeleteAlarmListener) {
        this.onDeleteAlarmListener = onDeleteAlarmListener;
    }

    public interface OnDeleteAlarmListener {
        void onDeleteAlarm(String almIndex);
    }
}
