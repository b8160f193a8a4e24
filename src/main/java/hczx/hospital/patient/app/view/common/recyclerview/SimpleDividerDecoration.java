/*
 * getItemOffsets reserves dividerHeight below each ordinary row, and onDraw paints a rectangle in
 * that space across the padded width. Both use hasDivider, so the header and footer rows get
 * neither the space nor the line.
 */
package hczx.hospital.patient.app.view.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin gray line below each row of a vertical list. The refresh header and the load-more footer
 * of PullRefreshRecyclerView get none.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint dividerPaint;

    public SimpleDividerDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(0xffe5e5e5);
        // Half a dp, but never thinner than one pixel.
        dividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
    }

    private static boolean hasDivider(View view) {
        return !(view instanceof PullRefreshHeader) && !(view instanceof LoadingMoreFooter);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view)) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and the translation keeps the line under the row while
            // items are animated or moved.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + dividerHeight, dividerPaint);
        }
    }
}
