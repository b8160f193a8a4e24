/*
 * Shows the booking summary as four labelled rows: clinic, doctor, date and time. Each row has an
 * icon, a title and a text looked up by key in mDataSource. setResource merges caller data into a
 * map that starts empty, so rows can be drawn before any data arrives; missing keys show as empty
 * text. noDoctor removes the doctor row.
 */
package hczx.hospital.patient.app.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class StartRegistrationInfoAdapter extends BaseAdapter {
    /*临床*/
    public final static String BOOKING_FROM_OFFICE = "officeName";
    /*医生*/
    public final static String BOOKING_FROM_DOCTOR_NAME = "nameTv";
    /*日期*/
    public final static String BOOKING_FROM_DATE = "date";
    /*时间*/
    public final static String BOOKING_FROM_TIME = "time";

    /**
     * Same row scheme as the queue-info list, limited to four rows keyed by the booking constants
     * above.
     */
    private enum LineInfo {
        CLINIC(R.drawable.icon_clinic, R.string.line_info_office_title, BOOKING_FROM_OFFICE),
        DOCTOR(R.drawable.icon_doctor, R.string.line_info_doctor_title, BOOKING_FROM_DOCTOR_NAME),
        DATE(R.drawable.icon_date, R.string.line_info_date_title, BOOKING_FROM_DATE),
        TIME(R.drawable.icon_time, R.string.line_info_time_title, BOOKING_FROM_TIME);

        private int iconRes;
        private int title;
        private String key;

        LineInfo(int res, int title, String key) {
            iconRes = res;
            this.title = title;
            this.key = key;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitle() {
            return title;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Starts empty rather than null, so getView never dereferences a missing map.
     */
    private HashMap<String, String> mDataSource = new HashMap<>();
    private ArrayList<LineInfo> mLineInfos = new ArrayList<>();

    public StartRegistrationInfoAdapter() {
        // Fixed display order of the four rows. Each appears once.
        LineInfo[] mLineInfoArray = {
                LineInfo.CLINIC,
                LineInfo.DOCTOR,
                LineInfo.DATE,
                LineInfo.TIME};
        Collections.addAll(mLineInfos, mLineInfoArray);
    }


    public void setResource(HashMap<String, String> data) {
        // Merges into the existing map: new keys are added, existing keys are overwritten, and old
        // keys stay. It does not notify the list, so callers must refresh it or set data before
        // the list is shown.
        mDataSource.putAll(data);
    }

    public void noDoctor() {
        // Removes by value, so a second call changes nothing. The list only reflects this after a
        // redraw.
        mLineInfos.remove(LineInfo.DOCTOR);
    }

    @Override
    public int getCount() {
        return mLineInfos == null ? 0 : mLineInfos.size();
    }

    @Override
    public LineInfo getItem(int position) {
        return mLineInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0. Rows are distinguished by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Reuses a recycled view when given one. Child views are found again on each call.
            convertView = View.inflate(parent.getContext(), R.layout.item_sign_line_info, null);
        }
        ImageView ic = (ImageView) convertView.findViewById(R.id.sign_line_info_ic);
        TextView title = (TextView) convertView.findViewById(R.id.sign_line_info_title);
        TextView content = (TextView) convertView.findViewById(R.id.sign_line_info_content);
        LineInfo info = getItem(position);
        // A key absent from the map yields null, shown as empty text.
        content.setText(mDataSource.get(info.getKey()));
        ic.setImageResource(info.getIconRes());
        title.setText(info.getTitle());
        return convertView;
    }

}
