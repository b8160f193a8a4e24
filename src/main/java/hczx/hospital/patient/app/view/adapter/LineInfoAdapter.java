/*
 * Shows a fixed list of queue-information rows, each with an icon, a title and a value looked up
 * in a string map. Each LineInfo constant holds its row's drawable, its title resource and its map
 * key. getView reads the key's value from the map given to load and writes it next to the icon and
 * title.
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

public class LineInfoAdapter extends BaseAdapter {

    /**
     * Sets the row order on screen. It starts with all six LineInfo entries in declaration order
     * and only shrinks through noDoctor.
     */
    private ArrayList<LineInfo> mLineInfos = new ArrayList<>();
    private HashMap<String, String> dataSource;

    public LineInfoAdapter() {
        LineInfo[] mLineInfoArray = new LineInfo[]{LineInfo.CLINIC, LineInfo.DOCTOR, LineInfo.DATE, LineInfo.TIME,
                LineInfo.WAIT_CNT, LineInfo.WAIT_TIME};
        Collections.addAll(mLineInfos, mLineInfoArray);
    }

    /**
     * Removing the doctor row drops getCount from six to five. Nothing is notified here, so call
     * this before load or before the adapter is attached.
     */
    public void noDoctor() {
        mLineInfos.remove(LineInfo.DOCTOR);
    }

    public static final String OFFICE_KEY = "office";
    public static final String DOCTOR_KEY = "doctor";
    public static final String DATE_KEY = "date";
    public static final String TIME_KEY = "time";
    public static final String NUMBER_KEY = "number";
    public static final String WAIT_KEY = "wait";

    /**
     * Each constant ties a row's icon and title resources to the key that reads its value from the
     * map passed to load.
     */
    public enum LineInfo {
        CLINIC(R.drawable.icon_clinic, R.string.line_info_office_title, OFFICE_KEY),
        DOCTOR(R.drawable.icon_doctor, R.string.line_info_doctor_title, DOCTOR_KEY),
        DATE(R.drawable.icon_date, R.string.line_info_date_title, DATE_KEY),
        TIME(R.drawable.icon_time, R.string.line_info_time_title, TIME_KEY),
        WAIT_CNT(R.drawable.icon_number, R.string.line_info_wait_cnt_title, NUMBER_KEY),
        WAIT_TIME(R.drawable.icon_wait, R.string.line_info_wait_time_title, WAIT_KEY);

        LineInfo(int iconRes, int title, String key) {
            this.iconRes = iconRes;
            this.title = title;
            this.key = key;
        }

        private String key;
        private int iconRes;
        private int title;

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

    @Override
    public int getCount() {
        return mLineInfos == null ? 0 : mLineInfos.size();
    }

    @Override
    public LineInfo getItem(int i) {
        return mLineInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused; a new layout is inflated only when none is given.
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_sign_line_info, null);
        }
        ImageView ic = (ImageView) view.findViewById(R.id.sign_line_info_ic);
        TextView title = (TextView) view.findViewById(R.id.sign_line_info_title);
        TextView content = (TextView) view.findViewById(R.id.sign_line_info_content);
        LineInfo info = getItem(i);
        // Until load is called the value column is blank. After that, each row reads its own key;
        // for example, the WAIT_CNT row shows the entry stored under "number".
        content.setText(dataSource == null ? "" : dataSource.get(info.getKey()));
        ic.setImageResource(info.getIconRes());
        title.setText(info.getTitle());
        return view;
    }

    /**
     * Keeps the caller's map by reference and asks the list to redraw every row with the new
     * values.
     */
    public void load(HashMap<String, String> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }
}
