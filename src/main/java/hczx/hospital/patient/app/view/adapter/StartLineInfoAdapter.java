/*
 * Shows a fixed, ordered set of queue-info rows: clinic, doctor, date, time, wait count and wait
 * time. Each row pairs an icon and a title resource with a text taken from a string map under that
 * row's key. load stores the map and refreshes the list. dataSource is null until then, so load
 * must run before any row is drawn. noDoctor drops the doctor row from the list.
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

public class StartLineInfoAdapter extends BaseAdapter {

    /**
     * Callers must fill the map passed to load under these keys. A row whose key has no entry
     * shows empty text.
     */
    public static final String OFFICE_KEY = "office";
    public static final String DOCTOR_KEY = "doctor";
    public static final String DATE_KEY = "date";
    public static final String TIME_KEY = "time";
    public static final String NUMBER_KEY = "number";
    public static final String WAIT_KEY = "wait";

    /**
     * Ties each row to its icon, title string and map key. The row order itself is set in the
     * constructor, not by declaration order.
     */
    private enum LineInfo {
        CLINIC(R.drawable.icon_clinic, R.string.line_info_office_title, OFFICE_KEY),
        DOCTOR(R.drawable.icon_doctor, R.string.line_info_doctor_title, DOCTOR_KEY),
        DATE(R.drawable.icon_date, R.string.line_info_date_title, DATE_KEY),
        TIME(R.drawable.icon_time, R.string.line_info_time_title, TIME_KEY),
        WAIT_CNT(R.drawable.icon_number, R.string.line_info_wait_cnt_title, NUMBER_KEY),
        WAIT_TIME(R.drawable.icon_wait, R.string.line_info_wait_time_title, WAIT_KEY);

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

    private HashMap<String, String> dataSource;
    /**
     * Rows currently shown, in display order. getCount and getItem both read from here.
     */
    private ArrayList<LineInfo> mLineInfos = new ArrayList<>();

    public StartLineInfoAdapter() {
        // Each of the six rows appears once. noDoctor relies on DOCTOR being present, because it
        // removes by value.
        LineInfo[] mLineInfoArray = {
                LineInfo.CLINIC,
                LineInfo.DOCTOR,
                LineInfo.DATE,
                LineInfo.TIME,
                LineInfo.WAIT_CNT,
                LineInfo.WAIT_TIME};
        Collections.addAll(mLineInfos, mLineInfoArray);
    }

    public void noDoctor() {
        // Removing by value makes repeat calls harmless. There is no notify here, so the change
        // shows on the next load or refresh.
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
        // Every row reports id 0. The list identifies rows by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row view when available. The views are looked up again on every call
        // because no holder is cached.
        if (null == convertView) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sign_line_info, null);
        }
        ImageView ic = (ImageView) convertView.findViewById(R.id.sign_line_info_ic);
        TextView title = (TextView) convertView.findViewById(R.id.sign_line_info_title);
        TextView content = (TextView) convertView.findViewById(R.id.sign_line_info_content);
        LineInfo info = getItem(position);
        // A missing key gives null, which the TextView shows as empty text.
        content.setText(dataSource.get(info.getKey()));
        ic.setImageResource(info.getIconRes());
        title.setText(info.getTitle());
        return convertView;
    }

    public void load(HashMap<String, String> dataSource) {
        // Replaces the whole map rather than merging, then asks the list to redraw with the new
        // values.
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }
}
