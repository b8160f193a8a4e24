/*
 * Draws a row of page indicator dots, centred horizontally 20 px above the bottom edge. The chosen
 * dot is drawn larger and in a different colour.
 */
package hczx.hospital.patient.app.view.welcome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyCircleView extends View {

    private int choose;
    private static final float radius = 6;
    private int count;

    public MyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        choose = 0;
    }

    /**
     * Redraws at once. A position outside 0 to count-1 leaves every dot unhighlighted.
     */
    public void choose(int pos) {
        choose = pos;
        invalidate();
    }

    /**
     * Does not redraw, so the count takes effect on the next draw.
     */
    public void setCount(int cnt) {
        count = cnt;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int width = getWidth();
        int height = getHeight();
        int gap = 30;
        // Centres the dots. With width 300, count 3 and gap 30: start_x = (300 - 60) / 2 = 120, so
        // the dots sit at x = 120, 150 and 180. A count of 0 draws nothing.
        int start_x = (width - ((count - 1) * gap)) / 2;
        for (int i = 0; i < count; i++) {
            if (choose == i) {
                mPaint.setColor(Color.parseColor("#3283D4"));
                // The chosen dot has radius 11 against 6 for the others.
                canvas.drawCircle(i * gap + start_x, height - 20, radius + 5, mPaint);
            } else {
                mPaint.setColor(Color.parseColor("#DCDDDD"));
                canvas.drawCircle(i * gap + start_x, height - 20, radius, mPaint);
            }
        }
    }

}
