/*
 * Footer that shows a loading indicator at the bottom of a list while more items load. initView
 * inflates a container, tints its progress bar and adds the container with zero height, so the
 * footer takes no space at first. setState then gives the container a wrap-content height and sets
 * the footer's own visibility for the state.
 */
package hczx.hospital.patient.app.view.common.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import hczx.hospital.patient.app.R;

/**
 * 加载更多提示
 */

public class LoadingMoreFooter extends LinearLayout {
    //状态常量:正在加载，加载完成，数据已经到最底部加载完成
    public static final int
            STATE_LOADING = 0, STATE_COMPLETE = 1,STATE_NO_MORE = 2;

    private RelativeLayout mContainer;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView();
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * 初始化加载视图
     */
    private void initView() {
        // 初始情况，设置加载更多view高度为0
        mContainer = (RelativeLayout) View.inflate(getContext(), R.layout.view_refresh_list, null);
        // Parameters for the footer itself: full width, height wrapping its content, no margins.
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);
        // The cast assumes bar_processing in this layout is a ContentLoadingProgressBar; any other
        // type throws here.
        ContentLoadingProgressBar processingBar =
                (ContentLoadingProgressBar) mContainer.findViewById(R.id.bar_processing);
        (processingBar)
                .getIndeterminateDrawable().
                setColorFilter(0xff4692f7, PorterDuff.Mode.MULTIPLY);
        // Zero height keeps the footer invisible in the list until setState gives the container a
        // real height.
        addView(mContainer,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * 设置加载状态
     * @param state 正在加载0 加载完成1，数据到最底部2
     */
    public void setState(int state) {
        // A value other than the three constants matches no case and leaves the footer unchanged.
        // STATE_COMPLETE hides the footer with GONE but still restores the container height, so a
        // later STATE_LOADING only has to make it visible again.
        switch (state) {
            case STATE_LOADING:
                this.setVisibility(View.VISIBLE);
                mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
            case STATE_COMPLETE:
                this.setVisibility(GONE);
                mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
            case STATE_NO_MORE:
                this.setVisibility(View.VISIBLE);
                mContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
        }
    }
}
