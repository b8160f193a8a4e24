/*
 * Builds a 24-hour TimePickerDialog in onCreateDialog from the hour, minute and listener set
 * before show. These values live only in fields, so they must be set on the instance before show,
 * and an instance the system recreates starts at 0:00 with no listener.
 */
package hczx.hospital.patient.app.view.customview;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * 滚轮样式的 24 小时制时间选择对话框。先 setHour/setMinute 给出初始时间，再 show；
 * 确定后把选中的时和分交给 setOnTimeSetListener 设置的监听者
 */
public class SpinnerTimePicker extends DialogFragment {

    /**
     * Hour of day, 0 to 23, used as the dialog's starting value.
     */
    private int mHour;
    private int mMinute;
    private TimePickerDialog.OnTimeSetListener mOnTimeSetListener;

    public void setHour(int hour) {
        mHour = hour;
    }

    public void setMinute(int minute) {
        mMinute = minute;
    }

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        mOnTimeSetListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Holo dialog theme draws the TimePicker as spinners instead of a clock face.
        return new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                mOnTimeSetListener, mHour, mMinute, true);
    }
}
