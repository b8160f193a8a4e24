/*
 * Shows a booking summary as a fixed list of labelled rows in a BaseAdapter. Each row is a
 * LineInfo constant that supplies an icon, a title string resource and a map key, and getView
 * looks that key up in the string map filled by setResource. The row list starts with all six
 * constants in declaration order, and noDoctor can drop the doctor row while its value stays in
 * the map unused. Neither setResource nor noDoctor calls notifyDataSetChanged, so their effect
 * reaches a list already on screen only when it is next redrawn or notified.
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

public class RegistrationInfoAdapter extends BaseAdapter {

    /**
     * Keys the caller of setResource must use; each LineInfo constant carries exactly one of them,
     * so a value stored under any other key is never shown.
     */
    public static final String BOOKING_FROM_OFFICE = "officeName";
    public static final String BOOKING_FROM_DOCTOR_NAME = "nameTv";
    public static final String BOOKING_FROM_DATE = "date";
    public static final String BOOKING_FROM_TIME = "time";
    public static final String BOOKING_FROM_PATH = "path";
    public static final String BOOKING_FROM_MEN_CODE = "code";

    /**
     * putAll merges rather than replaces, so a later setResource overwrites only the keys it
     * repeats and keeps every other stored value.
     */
    private HashMap<String, String> mDataSource = new HashMap<>();


    private ArrayList<LineInfo> mLineInfos = new ArrayList<>();

    public RegistrationInfoAdapter() {
        super();
        // This array fixes the display order: position 0 is the clinic row and position 5 the code
        // row, until noDoctor shortens the list to five.
        LineInfo[] lineInfos = {LineInfo.CLINIC, LineInfo.DOCTOR, LineInfo.DATE, LineInfo.TIME, LineInfo.PATH, LineInfo.CODE};
        Collections.addAll(mLineInfos, lineInfos);
    }

    public void setResource(HashMap<String, String> resource){
        mDataSource.putAll(resource);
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; the icon, title and content are all reset below, so
        // nothing from the row it showed before survives.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sign_line_info, null);
        }

        ImageView ic = (ImageView) convertView.findViewById(R.id.sign_line_info_ic);
        TextView title = (TextView) convertView.findViewById(R.id.sign_line_info_title);
        TextView content = (TextView) convertView.findViewById(R.id.sign_line_info_content);

        LineInfo info = getItem(position);
        // A key with no value in the map yields null here, and the row then shows its icon and
        // title with no content text.
        content.setText(mDataSource.get(info.getKey()));
        ic.setImageResource(info.getIconRes());
        title.setText(info.getTitle());

        return convertView;
    }

    public void noDoctor() {
        // Removal matches the enum constant, so later rows shift up by one; a second call finds
        // nothing and leaves the list unchanged.
        mLineInfos.remove(LineInfo.DOCTOR);
    }

    /**
     * Each constant binds one row's icon, its title string resource and the key under which its
     * text is looked up in mDataSource.
     */
    public enum LineInfo{
        CLINIC(R.drawable.icon_clinic, R.string.line_info_office_title, BOOKING_FROM_OFFICE),
        DOCTOR(R.drawable.icon_doctor, R.string.line_info_doctor_title, BOOKING_FROM_DOCTOR_NAME),
        DATE(R.drawable.icon_date, R.string.line_info_date_title, BOOKING_FROM_DATE),
        TIME(R.drawable.icon_time, R.string.line_info_time_title, BOOKING_FROM_TIME),
        PATH(R.drawable.ic_path, R.string.line_info_path_title, BOOKING_FROM_PATH),
        CODE(R.drawable.ic_mencode, R.string.line_info_wait_men_code, BOOKING_FROM_MEN_CODE);

        private int iconRes;
        private int title;
        private String key;

        LineInfo(int iconRes, int title, String key) {
            this.iconRes = iconRes;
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


}
