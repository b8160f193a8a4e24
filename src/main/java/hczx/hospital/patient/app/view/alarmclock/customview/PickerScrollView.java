/*
 * Draws the items itself rather than using child views: mScrollY is the only position state, drags
 * change it directly, and on release a Scroller animates it onto a row. computeScroll follows the
 * Scroller each frame and, once it stops after a release, sets mCurrentSelected from mScrollY and
 * calls the listener with that item. setData and setSelected place a row at once without calling
 * the listener.
 */
package hczx.hospital.patient.app.view.alarmclock.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import hczx.hospital.patient.app.data.models.AlarmAdvPickersModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：竖直排列的选项，拖动或甩动后停在离中线最近的一项上并回调该项
 */
public class PickerScrollView extends View {

    /**
     * Rows shown when the view's height is wrap_content.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Milliseconds for the snap to the nearest row after a slow release.
     */
    private static final int SNAP_DURATION = 200;
    private static final int COLOR_TEXT = 0xff333333;
    /**
     * Alpha for rows half a view height or more from the centre; the centre row is drawn at 255.
     */
    private static final int MIN_ALPHA = 90;

    private final List<AlarmAdvPickersModel> mDataList = new ArrayList<>();
    /**
     * Index into mDataList of the row last settled on or set; setData keeps it, so new data opens
     * at the same index.
     */
    private int mCurrentSelected;
    private OnSelectListener mSelectListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * Row pitch in pixels (40dp), used both for measuring and for scrolling.
     */
    private int mItemHeight;
    /**
     * Scroll position in pixels: item i is on the centre line when it is i * mItemHeight.
     */
    private float mScrollY;
    /**
     * Last touch y, so each move scrolls by the distance since the previous event.
     */
    private float mLastY;
    /**
     * True from a release until computeScroll reports the landed row; setData, setSelected and a
     * new touch clear it so no callback fires.
     */
    private boolean mSettling;

    private final Scroller mScroller;
    /**
     * Obtained on the first event of a gesture and recycled on release.
     */
    private VelocityTracker mVelocityTracker;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Text runs from 14sp at the edges to 20sp on the centre line.
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(COLOR_TEXT);
    }

    public void setData(List<AlarmAdvPickersModel> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        mScroller.forceFinished(true);
        mSettling = false;
        // Puts the kept index on the centre line and stops any running fling, so the old motion
        // can't settle on the new data.
        mScrollY = mCurrentSelected * mItemHeight;
        invalidate();
    }

    /**
     * Puts the item at the given index of the data on the centre line, without calling the
     * listener.
     */
    public void setSelected(int selected) {
        mCurrentSelected = selected;
        // Stopping the Scroller and clearing mSettling keeps computeScroll from moving away from
        // this row or calling the listener.
        mScroller.forceFinished(true);
        mSettling = false;
        mScrollY = selected * mItemHeight;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets five rows plus padding, e.g. 40dp rows give 200dp; an exact height is
        // used as given and an at-most height caps it.
        int height = resolveSize(mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // The width is whatever the parent offers; the text does not size the view.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Kept at 1 or more so the scale below never divides by zero before layout.
        float halfHeight = Math.max(getHeight() / 2f, 1);
        // Only rows within half a view height of mScrollY are drawn: with height 200px, 40px rows
        // and mScrollY 120, first is floor(20/40)=0 and last ceil(220/40)=6, then clamped to the
        // data.
        int first = Math.max(0, (int) Math.floor((mScrollY - halfHeight) / mItemHeight));
        int last = Math.min(mDataList.size() - 1, (int) Math.ceil((mScrollY + halfHeight) / mItemHeight));
        for (int i = first; i <= last; i++) {
            // Row i sits i rows down the list, shifted up by the scroll: at mScrollY = 2 *
            // mItemHeight row 2 lands on the centre.
            float y = centerY + i * mItemHeight - mScrollY;
            // Rows shrink and fade with their distance from the centre line.
            float scale = Math.max(0, 1 - Math.abs(y - centerY) / halfHeight);
            // Size falls off with the square of scale: halfway to the edge (scale 0.5) gives 14 +
            // 6 * 0.25 = 15.5sp, while alpha is 90 + 165 * 0.5 = 172.
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale * scale);
            mPaint.setAlpha((int) (MIN_ALPHA + (255 - MIN_ALPHA) * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // top is negative and bottom positive, so subtracting their mean moves the baseline
            // until the text's box is centred on y.
            float baseline = y - (fm.top + fm.bottom) / 2;
            canvas.drawText(mDataList.get(i).getShowConetnt(), centerX, baseline, mPaint);
        }
    }

    private float maxScrollY() {
        // The scroll at which the last row is on the centre line; 0 for one item or none.
        return Math.max(0, (mDataList.size() - 1) * mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the view handles no touches of its own.
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling at once and cancels its pending callback.
                mScroller.forceFinished(true);
                mSettling = false;
                mLastY = event.getY();
                // Keeps a scrolling parent such as the dialog from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down drags the content down, so mScrollY drops by the finger's
                // travel.
                mScrollY -= event.getY() - mLastY;
                // Dragging stops at the first and last rows; there is no overscroll.
                mScrollY = Math.max(0, Math.min(maxScrollY(), mScrollY));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocityY = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // A release below the system fling threshold only snaps; a faster one flings
                // within 0 to maxScrollY.
                if (Math.abs(velocityY) > mMinFlingVelocity) {
                    // The velocity is negated because a downward fling scrolls toward lower
                    // indexes.
                    mScroller.fling(0, (int) mScrollY, 0, (int) -velocityY, 0, 0, 0, (int) maxScrollY());
                    // The fling ends on a row, not between two.
                    mScroller.setFinalY(snapTarget(mScroller.getFinalY()));
                } else {
                    // E.g. released at mScrollY 130 with 40px rows: round(3.25) is 3, so it
                    // animates 10px back to 120.
                    int target = snapTarget(mScrollY);
                    mScroller.startScroll(0, (int) mScrollY, 0, target - (int) mScrollY, SNAP_DURATION);
                }
                // Tells computeScroll to report the row once the Scroller finishes, whichever
                // branch started it.
                mSettling = true;
                // Invalidating leads to computeScroll on the next frame, which drives the
                // animation.
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int snapTarget(float scrollY) {
        // A y past the end is clamped: 500 with five 40px rows rounds to 13, clamps to row 4, and
        // gives 160.
        int index = Math.round(scrollY / mItemHeight);
        index = Math.max(0, Math.min(mDataList.size() - 1, index));
        return index * mItemHeight;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, its y becomes the scroll and another frame is requested.
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            invalidate();
        } else if (mSettling) {
            // Cleared first, so the frames that follow don't repeat the callback.
            mSettling = false;
            // Rounding removes any fractional leftover, so the index matches the row drawn on the
            // centre line.
            mCurrentSelected = Math.round(mScrollY / mItemHeight);
            mScrollY = mCurrentSelected * mItemHeight;
            invalidate();
            if (mSelectListener != null) {
                mSelectListener.onSelect(mDataList.get(mCurrentSelected));
            }
        }
    }

    public interface OnSelectListener {
        void onSelect(AlarmAdvPickersModel pickers);
    }
}
