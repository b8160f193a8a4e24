/*
 * Lets the user choose how often an alarm repeats: every day, on one date, or every N days, with N
 * from 2 to 50. A caller sets the starting mode, date and interval through the setters and
 * registers a confirm listener before the dialog is created. onCreateDialog binds the views, wires
 * the listeners, fills the picker and draws the starting mode. The row clicks, picker and date
 * dialog all write to the shared fields step, c and mSelection. Confirm passes those fields to the
 * listener and closes.
 */
package hczx.hospital.patient.app.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.AlarmAdvPickersModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.alarmclock.customview.PickerScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StepDialog extends DialogFragment {

    private OnConfirmClickListener onConfirmClickListener;
    private LinearLayout frequencyll, pickerll, everyDayll, pickerDatell, datell;
    private Button offBtn, confirmBtn;
    private ImageView periodIv, everyDayIv, dateIv;
    private TextView dateTv, pickerDateTv;
    private PickerScrollView pickerScrollView;
    private DatePickerDialog datePickerDialog;
    /**
     * One date shared by both date rows and sent on confirm; setDate swaps in the caller's
     * Calendar itself, so later picks change that same object.
     */
    private Calendar c = Calendar.getInstance();
    private int step; // 0-每天 1-每个日期 2-间隔多少天
    /**
     * Picker index, which is the interval minus 2: index 0 means 2 days and index 48 means 50
     * days.
     */
    private int mSelection;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_adv_frequency_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        pickerScrollView = view.findViewById(R.id.psv);
        // Order matters: initView must bind dateTv and pickerDateTv before initData writes their
        // text, and refreshUI needs all views bound.
        initView(view);
        initLinstener();
        initData();
        refreshUI();
        return builder.create();
    }

    // 刷新UI
    private void refreshUI() {
        // A step other than 0, 1 or 2 changes nothing, so the layout's default visibility stays.
        switch (step) {
            case 0:
                everyDayIv.setVisibility(View.VISIBLE);
                dateIv.setVisibility(View.GONE);
                periodIv.setVisibility(View.GONE);
                dateTv.setVisibility(View.GONE);
                pickerll.setVisibility(View.GONE);
                break;
            case 1:
                dateIv.setVisibility(View.VISIBLE);
                dateTv.setVisibility(View.VISIBLE);
                everyDayIv.setVisibility(View.GONE);
                periodIv.setVisibility(View.GONE);
                pickerll.setVisibility(View.GONE);
                break;
            case 2:
                periodIv.setVisibility(View.VISIBLE);
                everyDayIv.setVisibility(View.GONE);
                dateIv.setVisibility(View.GONE);
                dateTv.setVisibility(View.GONE);
                pickerll.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView(View view) {
        frequencyll = view.findViewById(R.id.item_adv_frequency_period);
        pickerll = view.findViewById(R.id.item_adv_frequency_picker);
        everyDayll = view.findViewById(R.id.item_adv_frequency_everyday_lin);
        datell = view.findViewById(R.id.item_adv_frequency_date);
        pickerDatell = view.findViewById(R.id.item_adv_frequency_picker_date);
        periodIv = view.findViewById(R.id.item_adv_frequency_period_image);
        everyDayIv = view.findViewById(R.id.item_adv_frequency_everyday_image);
        dateIv = view.findViewById(R.id.item_adv_frequency_date_image);
        dateTv = view.findViewById(R.id.item_adv_frequency_date_text);
        pickerDateTv = view.findViewById(R.id.item_adv_frequency_picker_show);
        offBtn = view.findViewById(R.id.item_adv_frequency_picker_off);
        confirmBtn = view.findViewById(R.id.item_adv_frequency_picker_confirm);
        // Each row repeats refreshUI's visibility for its mode and then stores step, so these
        // three handlers must stay in step with refreshUI.
        everyDayll.setOnClickListener(v -> {
            everyDayIv.setVisibility(View.VISIBLE);
            dateIv.setVisibility(View.GONE);
            periodIv.setVisibility(View.GONE);
            dateTv.setVisibility(View.GONE);
            pickerll.setVisibility(View.GONE);
            step = 0;
        });
        datell.setOnClickListener(v -> {
            dateIv.setVisibility(View.VISIBLE);
            dateTv.setVisibility(View.VISIBLE);
            everyDayIv.setVisibility(View.GONE);
            periodIv.setVisibility(View.GONE);
            pickerll.setVisibility(View.GONE);
            // Choosing the date mode opens the date dialog at once, seeded from c.
            dateShow(dateTv);
            step = 1;
        });
        frequencyll.setOnClickListener(v -> {
            periodIv.setVisibility(View.VISIBLE);
            everyDayIv.setVisibility(View.GONE);
            dateIv.setVisibility(View.GONE);
            dateTv.setVisibility(View.GONE);
            pickerll.setVisibility(View.VISIBLE);
            step = 2;
        });
        pickerDatell.setOnClickListener(v -> {
            // Writes to the same c as the date row, but only this TextView is refreshed, so dateTv
            // may show an older date until it is set again.
            dateShow(pickerDateTv);
        });
        offBtn.setOnClickListener(v -> {
            dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            // The interval is the index plus 2, so a picker showing 7 gives mSelection 5 and sends
            // 7. The date and interval are sent whatever the mode. The listener must already be
            // set, since it is called with no null check.
            onConfirmClickListener.onClick(step, c, (mSelection +2));
            dismiss();
        });
    }

    private void initData() {
        List<AlarmAdvPickersModel> listPickers = new ArrayList<>();
        // Builds 49 entries, 2 to 50, with the same number as both value and shown text.
        for (int i = 2; i < 51; i++)
            listPickers.add(new AlarmAdvPickersModel(String.valueOf(i), String.valueOf(i)));
        pickerScrollView.setData(listPickers);
        // Selects the index given by setDay, or index 0 (2 days) if setDay was never called.
        pickerScrollView.setSelected(mSelection);
        dateTv.setText(CalendarUtils.toBirthdayString(getContext(), c));
        pickerDateTv.setText(CalendarUtils.toBirthdayString(getContext(), c));
    }

    private void initLinstener() {
        pickerScrollView.setOnSelectListener((model) -> {
            // Turns the shown number back into an index, so showing 10 stores 8.
            mSelection = Integer.parseInt(model.getShowConetnt()) - 2;
        });
    }

    // 日期弹框
    private void dateShow(TextView textView) {
        SimpleDateFormat format = new SimpleDateFormat(getContext().getString(R.string.date_time_format_days));
        // Today's date as a number, compared below with the picked date as a number. A picked day
        // earlier than today shows a warning and leaves c as it was; today itself is accepted.
        int date = Integer.valueOf(format.format(new Date()));
        datePickerDialog = new DatePickerDialog(getContext(), (datePicker, year, month, day) -> {
            // DatePicker months start at 0, so the month is raised by 1 here, while c.set below
            // takes the 0-based month as it comes.
            Calendar tempC = CalendarUtils.createNewCalendar(year, (month + 1), day);
            int almDates = Integer.valueOf(CalendarUtils.toyyyyMMddString(tempC));
            if (almDates < date)
                Toast.makeText(getContext(), R.string.start_date_over, Toast.LENGTH_SHORT).show();
            else {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                textView.setText(CalendarUtils.toBirthdayString(getContext(), c));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    public void setDay(int day) {
        // Expects an interval from 2 to 50, so that the index falls inside the picker's list.
        mSelection = day - 2;
    }

    public void setDate(Calendar c) {
        this.c = c;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public interface OnConfirmClickListener {
        void onClick(int step, Calendar c, int day);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

}
