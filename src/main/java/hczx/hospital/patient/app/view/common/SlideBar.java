/*
 * Draws A to Z in equal cells of the padded height and turns a touch's Y position into the index
 * of one of those cells, clamped to 0..25. mChoose is the state that the two sides share:
 * onTouchEvent sets it and calls invalidate, and onDraw shades the bar and highlights that letter.
 * The listener hears true on the down event and each time a move reaches a new letter. When the
 * finger lifts or the gesture is cancelled, it hears false with the last letter.
 */
package hczx.hospital.patient.app.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A 到 Z 从上到下均分高度，手指按住或滑动时报告所在的字母
 */
public class SlideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private static final int COLOR_NORMAL = 0xff666666;
    private static final int COLOR_TOUCHED = 0xff1e88e5;
    private static final int COLOR_TOUCHED_BACKGROUND = 0x22000000;

    /**
     * One paint is shared by all letters, and its colour and bold flag are set again for each
     * letter. With centre alignment set in init, x = width / 2 is each letter's middle.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the letter under the finger, or -1 when the bar is not touched.
     */
    private int mChoose = -1;
    private OnTouchLetterChangeListener mListener;

    public SlideBar(Context context) {
        super(context);
        init();
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts 12 sp to pixels through the display metrics, so the letter size follows the user's
     * font scale.
     */
    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A light shade over the bar while it is touched.
        if (mChoose >= 0) {
            canvas.drawColor(COLOR_TOUCHED_BACKGROUND);
        }
        // The full width is used, so letters are centred on the view and left and right padding
        // are ignored.
        int width = getWidth();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cellHeight = height / (float) LETTERS.length;
        // Each letter is centred in its cell, e.g. a 520 px bar gives 20 px cells.
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this centres the text box in the cell.
        // With a 20 px cell, top -11 and bottom 3, the offset is (20 - 3 + 11) / 2 = 14, and the
        // box spans 3 to 17.
        float baselineOffset = (cellHeight - fm.bottom - fm.top) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? COLOR_TOUCHED : COLOR_NORMAL);
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], width / 2f, getPaddingTop() + cellHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no padding and a 520 px height, y = 130 gives 130 / 520 * 26 = 6.5, which truncates
        // to 6, "G". A finger above or below the bar gives an index outside 0..25, which the next
        // line clamps. A zero height makes the float division infinite or NaN, and the clamp still
        // keeps the index in range.
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mChoose = index;
                notifyLetter(true, index);
                invalidate();
                // Returning true on the down event keeps the later move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reported only when the finger reaches another letter.
                if (index != mChoose) {
                    mChoose = index;
                    notifyLetter(true, index);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If no down was seen, mChoose is already -1, so the index under the finger is
                // reported instead.
                int last = mChoose >= 0 ? mChoose : index;
                mChoose = -1;
                notifyLetter(false, last);
                invalidate();
                return true;
        }
        // Other actions, such as extra pointers, get the default View handling.
        return super.onTouchEvent(event);
    }

    private void notifyLetter(boolean isTouched, int index) {
        if (mListener != null) {
            // The index is always in 0..25 because onTouchEvent clamps it.
            mListener.onTouchLetterChange(isTouched, LETTERS[index]);
        }
    }

    public interface OnTouchLetterChangeListener {
        /**
         * @param isTouched true while the finger is on the bar, false once it is lifted
         * @param s         the letter under the finger, or the last one touched when lifted
         */
        void onTouchLetterChange(boolean isTouched, String s);
    }
}
