/*
 * Turns CalendarWeekly into a view that inflates the weekly calendar layout, binds the year and
 * month labels, the previous and next week buttons and the day pager into the parent's fields, and
 * routes the button clicks to the parent's handlers. Each constructor registers this instance with
 * its own notifier. onFinishInflate then inflates the layout once and fires that notifier, which
 * calls onViewChanged to look up the children and finally initViews. The static build methods
 * construct an instance and call onFinishInflate at once, for views created in code rather than
 * from XML.
 */
package hczx.hospital.patient.app.view.common.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalendarWeekly_
    extends CalendarWeekly
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, because onFinishInflate can be reached both from build and
     * from the framework; a second pass would add a duplicate set of children and rebind the
     * fields.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Belongs to this instance only; init_ registers this view as its listener, and
     * onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CalendarWeekly_(Context context) {
        super(context);
        init_();
    }

    public CalendarWeekly_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CalendarWeekly_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public CalendarWeekly_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static CalendarWeekly build(Context context) {
        CalendarWeekly_ instance = new CalendarWeekly_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the root, so the layout's children become children of
            // this view; this must happen before the notify, since onViewChanged looks those
            // children up by id.
            inflate(getContext(), R.layout.view_calendar_weekly, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call attaches to it, then
        // restores the previous notifier so other views being set up at the same moment are
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: if the view found is not the type the caller assigns it to, the
        // ClassCastException appears at the caller's assignment.
        return ((T) findViewById(id));
    }

    public static CalendarWeekly build(Context context, AttributeSet attrs) {
        CalendarWeekly_ instance = new CalendarWeekly_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CalendarWeekly build(Context context, AttributeSet attrs, int defStyleAttr) {
        CalendarWeekly_ instance = new CalendarWeekly_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CalendarWeekly build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CalendarWeekly_ instance = new CalendarWeekly_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textViewYear = hasViews.internalFindViewById(R.id.textview_year);
        textViewMonth = hasViews.internalFindViewById(R.id.textview_month);
        buttonPrevWeek = hasViews.internalFindViewById(R.id.button_prev_week);
        buttonNextWeek = hasViews.internalFindViewById(R.id.button_next_week);
        viewPagerWeekDays = hasViews.internalFindViewById(R.id.view_pager_week_days);
        // A layout without this id leaves the field null and the click handler unset instead of
        // throwing.
        if (buttonPrevWeek!= null) {
            buttonPrevWeek.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CalendarWeekly_.this.onPrevButtonClicked();
                }

            }
            );
        }
        if (buttonNextWeek!= null) {
            buttonNextWeek.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CalendarWeekly_.this.onNextButtonClick();
                }

            }
            );
        }
        // Runs only after every field above is assigned, so initViews can use them.
        this.initViews();
    }

}
