/*
 * Shows a read-only list of alarm times for a details view: a numbered label, the formatted time,
 * and an image for the on/off state. The row count comes from listTime, but each row's time and
 * state come from the alarms list at the same index. So alarms must have at least as many entries
 * as listTime. Nothing in the rows can be edited.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.AlarmAlarmsModel;
import hczx.hospital.patient.app.util.CalendarUtils;

import java.util.Calendar;
import java.util.List;

public class AlarmAdvDetailsTimeAdapter extends BaseAdapter {

    private Context _context;
    private LayoutInflater minflater;
    /**
     * Used only for the row count; the shown time is read from alarms instead.
     */
    private List<String> listTime;
    private List<AlarmAlarmsModel> alarms;

    public AlarmAdvDetailsTimeAdapter(Context context, List<AlarmAlarmsModel> alarms, List<String> listTime) {
        this._context = context;
        this.alarms = alarms;
        this.listTime = listTime;
        minflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listTime.size();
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
            convertView = minflater.inflate(R.layout.item_adv_details_time_list, null);
            viewHolder = new ViewHolder();
            viewHolder.mNum = (TextView) convertView.findViewById(R.id.item_adv_details_num);
            viewHolder.mTime = (TextView) convertView.findViewById(R.id.item_adv_details_time);
            viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.item_adv_details_check);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Same numbering as the editable list: the first string, the 1-based position, then the
        // second string.
        StringBuffer ownerNum = new StringBuffer();
        ownerNum.append(_context.getString(R.string.alarmclock_text_adv_one));
        ownerNum.append(position + 1);
        ownerNum.append(_context.getString(R.string.alarmclock_text_adv_two));
        viewHolder.mNum.setText(ownerNum);

        // The time comes from the model's almTime, parsed with HHmmsToCalendar and formatted
        // through the context, not from listTime.
        Calendar forCalendar = CalendarUtils.HHmmsToCalendar(alarms.get(position).getAlmTime());
        String forTime = CalendarUtils.toHHmmString(_context, forCalendar);
        viewHolder.mTime.setText(forTime);

        // An open class of "1" selects the alm_details_vib image; every other value shows
        // alm_details_gone. Both branches set an image, so a recycled view never keeps the
        // previous row's icon.
        if (alarms.get(position).getOpenCls().equals("1")) {
            viewHolder.checkImage.setImageResource(R.drawable.alm_details_vib);
        } else {
            viewHolder.checkImage.setImageResource(R.drawable.alm_details_gone);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView mTime;
        public TextView mNum;
        public ImageView checkImage;
    }
}
