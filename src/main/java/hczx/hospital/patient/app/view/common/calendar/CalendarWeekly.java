/*
 * Shows a paged strip of weeks between a minimum and maximum date, with one ViewPager page per
 * week and seven day cells per page. The constructors seed a default range from now to two weeks
 * ahead, with the target set to now. initViews, run by the annotation framework after inflation,
 * builds every week page up front and hands them to WeekDaysAdapter. Tapping an in-range day
 * stores it as mTargetDate, notifies the listener and moves the highlight. setDateLimit rebuilds
 * the pages and clamps the target, and setTargetDate pages to the target's week.
 */
package hczx.hospital.patient.app.view.common.calendar;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.util.CalendarUtils;

import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 按周显示的日历控件.
 *
 <pre>
 方法列表：
 功能描述：日历控件
 {@link #setDateLimit(Calendar, Calendar)}
 {@link #setOnDateChangedListener(OnDateSelectedListener)}
 {@link #setTargetDate(Calendar)}

 </pre>
 *
 */
@EViewGroup(R.layout.view_calendar_weekly)
public class CalendarWeekly extends LinearLayout {

    /**
     * Receives the tapped cell's Calendar each time the user taps an in-range day; setTargetDate
     * and setDateLimit do not call it.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar currSelectedDate);
    }

    @ViewById(R.id.textview_year) TextView textViewYear;
    @ViewById(R.id.textview_month) TextView textViewMonth;
    @ViewById(R.id.button_prev_week) ImageButton buttonPrevWeek;
    @ViewById(R.id.button_next_week) ImageButton buttonNextWeek;
    @ViewById(R.id.view_pager_week_days) ViewPager viewPagerWeekDays;
    /**
     * Holds the week pages built by generateDayList and is replaced on every initViews call.
     */
    private WeekDaysAdapter mAdapter;
    /**
     * Selectable bounds; setDateLimit moves the min to the start of its day and the max to the end
     * of its day, so whole days fall inside the range.
     */
    private Calendar mMinDate;
    private Calendar mMaxDate;
    /**
     * Selected date; it drives the year and month labels and decides which cell instantiateItem
     * highlights.
     */
    private Calendar mTargetDate;
    private OnDateSelectedListener mListener;
    /**
     * Collects every day cell created by setValueToWorkView across all weeks, so the click handler
     * can clear the old highlight on any page.
     */
    private List<LinearLayout> dayViews = Lists.newArrayList();

    public CalendarWeekly(Context context) {
        super(context);
        // Seeds min, max and target so that initViews finds non-null dates when the annotation
        // framework calls it after inflation.
        initMinMaxDate();
    }

    public CalendarWeekly(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMinMaxDate();
    }

    public CalendarWeekly(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMinMaxDate();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CalendarWeekly(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initMinMaxDate();
    }

    /**
     * 设置日历，用户只能选择在这两个日期之间的日期.
     * @param minDate 最小的日期，如果为null则不作修改.
     * @param maxDate 最大的日期，如果为null则不作修改.
     */
    public void setDateLimit(Calendar minDate, Calendar maxDate) {
        // A null bound, or bounds on the same days as the current ones, leaves the range and the
        // pages untouched.
        if (null == minDate
                || null == maxDate
                || (CalendarUtils.isSameDate(minDate, mMinDate) && CalendarUtils.isSameDate(maxDate, mMaxDate))) {
            return;
        }

        // Only year, month and day are copied, with the month passed as MONTH + 1, so January (0)
        // goes in as 1.
        mMinDate = CalendarUtils.createNewCalendar(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH) +1, minDate.get(Calendar.DATE));
        mMinDate = CalendarUtils.setMinTimeInDate(mMinDate);

        mMaxDate = CalendarUtils.createNewCalendar(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH) + 1, maxDate.get(Calendar.DATE));
        mMaxDate = CalendarUtils.setMaxTimeInDate(mMaxDate);
        // Rebuilds all week pages for the new bounds before the target is looked up among them.
        initViews();

        // Clamps the target into the new range, so a target before mMinDate becomes a copy of
        // mMinDate and setTargetDate can find a page containing it.
        if (mTargetDate.before(mMinDate)) {
            setTargetDate(CalendarUtils.createNewCalendar(mMinDate));
        } else if (mTargetDate.after(mMaxDate)) {
            setTargetDate(CalendarUtils.createNewCalendar(mMaxDate));
        } else {
            setTargetDate(mTargetDate);
        }
    }

    /**
     * 设置一个目标日期，并翻到该日期所在的周.
     * @param targetDate 目标日期，为null时忽略.
     */
    public void setTargetDate(Calendar targetDate) {
        if (null == targetDate) {
            return;
        }
        // The date is stored even when no page contains it; in that case the pager stays on its
        // current page.
        mTargetDate = targetDate;

        // Scans the pages in order and scrolls to the first one whose week, from the tagged first
        // day to that week's last day, contains the target.
        for (int i = 0 ; i < mAdapter.getCount() ; i ++) {
            LinearLayout view = (LinearLayout) mAdapter.getViewAt(i);
            if (view.getTag() != null) {
                Calendar firstDay = (Calendar) view.getTag();
                if (CalendarUtils.isInRange(targetDate, firstDay, CalendarUtils.getLastDateOfWeek(firstDay))) {
                    viewPagerWeekDays.setCurrentItem(i, true);
                    break;
                }
            }
        }
    }

    /**
     * 设置一个日期选中后的通知回调接口
     * @param listener 回调接口
     */
    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    @AfterViews
    void initViews() {
        CalendarUtils.getFirstDateOfWeek(mMinDate);

        // The labels show the target's year and its one-based month, MONTH + 1, so March (2) is
        // shown as 3.
        textViewYear.setText(getContext().getString(R.string.weekly_calendar_year_text, mTargetDate.get(Calendar.YEAR)));
        textViewMonth.setText(getContext().getString(R.string.weekly_calendar_month_text, mTargetDate.get(Calendar.MONTH)+1));

        mAdapter = new WeekDaysAdapter(generateDayList());
        // The offscreen limit equals the week count, so the pager keeps every page attached
        // instead of destroying and re-instantiating them.
        viewPagerWeekDays.setOffscreenPageLimit(generateDayList().size());
        viewPagerWeekDays.setAdapter(mAdapter);
        viewPagerWeekDays.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // getViewAt returns null only for a position past the last page.
                LinearLayout view = (LinearLayout) mAdapter.getViewAt(position);
                if (view != null){

                    if (view.getTag() != null) {
                        Calendar tag = (Calendar) view.getTag();
                        textViewYear.setText(getContext().getString(R.string.weekly_calendar_year_text, mTargetDate.get(Calendar.YEAR)));
                        textViewMonth.setText(getContext().getString(R.string.weekly_calendar_month_text, mTargetDate.get(Calendar.MONTH)+1));
                    }
                    // Re-evaluates the prev and next buttons after swipes as well as after button
                    // presses.
                    setChangeWeekButtonEnable();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setChangeWeekButtonEnable();
    }

    /**
     * Disables prev on the first page and next on the last, and dims each disabled icon to alpha
     * 0x30 out of 0xff. With three weeks, page 2 disables only next. With no pages both are
     * disabled, because current item 0 is both <= 0 and >= -1.
     */
    private void setChangeWeekButtonEnable() {
        // 设置图标及按钮的使能
        if (viewPagerWeekDays.getCurrentItem() <= 0) {
            buttonPrevWeek.setEnabled(false);
            buttonPrevWeek.setImageAlpha(0x30);

        } else {
            buttonPrevWeek.setEnabled(true);
            buttonPrevWeek.setImageAlpha(0xff);
        }

        if (viewPagerWeekDays.getCurrentItem() >= (mAdapter.getCount() - 1) ) {
            buttonNextWeek.setEnabled(false);
            buttonNextWeek.setImageAlpha(0x30);
        } else {
            buttonNextWeek.setEnabled(true);
            buttonNextWeek.setImageAlpha(0xff);
        }
    }

    /**
     * Walks from mMinDate one week at a time and builds a page while that week ends before
     * mMaxDate or contains it, so the list ends with the week holding mMaxDate.
     */
    private List<LinearLayout> generateDayList() {
        List<LinearLayout> viewList = Lists.newArrayList();
        Calendar workDate = Calendar.getInstance();
        workDate.setTimeInMillis(mMinDate.getTimeInMillis());
        while (CalendarUtils.getLastDateOfWeek(workDate).before(mMaxDate)
                || CalendarUtils.isInRange(mMaxDate
                        , CalendarUtils.getFirstDateOfWeek(workDate)
                        , CalendarUtils.getLastDateOfWeek(workDate))) {
            LinearLayout weekView = (LinearLayout) inflate(getContext(), R.layout.item_calendar_weekly_days, null);
            setValueToWorkView(workDate, weekView);
            viewList.add(weekView);

            // Adds seven days, which moves workDate to the same weekday of the following week.
            workDate.add(Calendar.WEEK_OF_MONTH, 1);
        }
        return viewList;
    }

    /**
     * @param date 该周中的任一日期
     * @param view 一周日期的父容器
     * */
    private void setValueToWorkView(@NonNull Calendar date, @NonNull LinearLayout view) {
        Calendar firstDay = CalendarUtils.getFirstDateOfWeek(date);
        // The row's tag is the week's first day, which setTargetDate and onPageSelected read to
        // identify the week.
        view.setTag(firstDay);

        Calendar workCal = Calendar.getInstance();
        // Zero width with weight 1 makes the seven cells share the row width equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        for (int i = 0; i < 7; i++) {
            workCal.setTimeInMillis(firstDay.getTimeInMillis());
            workCal.add(Calendar.DATE, i);
            LinearLayout dayView = (LinearLayout) inflate(getContext(), R.layout.item_a_day_in_week_calendar, null);
            dayViews.add(dayView);
            TextView tvDay = (TextView) dayView.findViewById(R.id.textview_day_in_month);
            TextView tvWeekday = (TextView) dayView.findViewById(R.id.textview_week_day);
            // Days outside the range are greyed and get no tag and no click listener, so
            // instantiateItem skips them when repainting.
            if (!(CalendarUtils.isInRange(workCal, mMinDate, mMaxDate))) {
                tvDay.setTextColor(ContextCompat.getColor(getContext(),R.color.black03));
                tvWeekday.setTextColor(ContextCompat.getColor(getContext(),R.color.black03));
                dayView.setFocusable(false);
            } else {
                // The tag is a copy because workCal is reused for every day of the loop.
                dayView.setTag(CalendarUtils.createNewCalendar(workCal));
                dayView.setOnClickListener(v -> {
                    mTargetDate = (Calendar) v.getTag();
                    if (mListener != null) {
                        mListener.onDateSelected(mTargetDate);
                    }
                    // Clears the highlight from the in-range cells on all pages, not only this
                    // week's, before marking the tapped cell.
                    for (LinearLayout dv : dayViews) {
                        if (CalendarUtils.isInRange((Calendar) dv.getTag(), mMinDate, mMaxDate)){
                            dv.setBackground(null);
                            ((TextView) dv.findViewById(R.id.textview_day_in_month)).setTextColor(ContextCompat.getColor(getContext(),R.color.black02));
                            ((TextView) dv.findViewById(R.id.textview_week_day)).setTextColor(ContextCompat.getColor(getContext(),R.color.black03));
                        }
                    }
                    dayView.setBackgroundResource(R.drawable.button_blue_round_background);

                    tvDay.setTextColor(ContextCompat.getColor(getContext(),R.color.white01));
                    tvWeekday.setTextColor(ContextCompat.getColor(getContext(),R.color.white01));

                    textViewMonth.setText(getContext().getString(R.string.weekly_calendar_month_text, ((Calendar) dayView.getTag()).get(Calendar.MONTH)+1));
                    textViewYear.setText( ((Calendar) dayView.getTag()).get(Calendar.YEAR) + "年");
                });

            }
            tvDay.setText(String.valueOf(workCal.get(Calendar.DATE)));
            tvWeekday.setText(CalendarUtils.toWeekDay(workCal));
            view.addView(dayView, lp);
        }
    }

    /**
     * Serves the prebuilt week rows as pages; it never inflates anything and only attaches or
     * detaches the stored rows.
     */
    class WeekDaysAdapter extends PagerAdapter {

        private List<LinearLayout> mViewList;
        public WeekDaysAdapter(List<LinearLayout> viewList) {
            this.mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on a data-set change and
            // instantiate it again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Before attaching the row, repaints each tagged cell so that only the one on the same
            // date as mTargetDate is highlighted.
            LinearLayout targetView = mViewList.get(position);
            for (int i = 0; i < targetView.getChildCount(); i ++) {
                if (targetView.getChildAt(i).getTag()!= null) {
                    Calendar date = (Calendar) targetView.getChildAt(i).getTag();
                    LinearLayout dayView = (LinearLayout) targetView.getChildAt(i);
                    TextView textviewDate = (TextView) dayView.findViewById(R.id.textview_day_in_month);
                    TextView textviewWeekday = (TextView) dayView.findViewById(R.id.textview_week_day);
                    if (CalendarUtils.isSameDate(date, mTargetDate)) {
                        targetView.getChildAt(i).setBackgroundResource(R.drawable.button_blue_round_background);
                        textviewDate.setTextColor(ContextCompat.getColor(getContext(),R.color.white01));
                        textviewWeekday.setTextColor(ContextCompat.getColor(getContext(),R.color.white01));
                    } else {
                        targetView.getChildAt(i).setBackground(null);
                        textviewDate.setTextColor(ContextCompat.getColor(getContext(),R.color.black02));
                        textviewWeekday.setTextColor(ContextCompat.getColor(getContext(),R.color.black03));
                    }

                }
            }
            container.addView(targetView);
            return targetView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        public LinearLayout getViewAt(int position) {
            // Returns null for a position at or past the page count.
            return position >= getCount() ? null : mViewList.get(position);
        }
    }

    private void initMinMaxDate() {
        mMinDate = Calendar.getInstance();
        mMaxDate = Calendar.getInstance();
        // The default window runs from now to two weeks ahead, with the target at now.
        mMaxDate.add(Calendar.WEEK_OF_YEAR, 2);
        mTargetDate = Calendar.getInstance();
    }

    @Click(R.id.button_prev_week)
    void onPrevButtonClicked() {
        int currItem = viewPagerWeekDays.getCurrentItem();

        // Moves one week back with animation, then updates both buttons for the new page.
        viewPagerWeekDays.setCurrentItem(currItem - 1, true);
        setChangeWeekButtonEnable();
    }

    @Click(R.id.button_next_week)
    void onNextButtonClick() {
        int currItem = viewPagerWeekDays.getCurrentItem();

        // Moves one week forward with animation, then updates both buttons for the new page.
        viewPagerWeekDays.setCurrentItem(currItem + 1, true);
        setChangeWeekButtonEnable();
    }
}
