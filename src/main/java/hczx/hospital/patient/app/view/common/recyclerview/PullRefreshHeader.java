/*
 * A header whose visible size is the layout-params height of its inner container. The list drives
 * it through onMove with finger deltas, releaseAction on lift, and refreshStart and
 * refreshComplete from callers. A state machine of normal, release to refresh, refreshing and done
 * sets the arrow, spinner and text, and the code's comparisons rely on the state constants being
 * ordered that way. All animated height changes go through one ValueAnimator, and starting a new
 * one cancels the running one. mMeasuredHeight, taken once at construction, is both the pull
 * distance that arms a refresh and the height held while refreshing.
 */
package hczx.hospital.patient.app.view.common.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

/**
 * 下拉刷新头部：随手指下拉逐渐显示，超过自身高度后松手开始刷新
 */
public class PullRefreshHeader extends LinearLayout implements BaseRefreshHeader {

    /**
     * How long the "done" text stays before the header collapses, in milliseconds.
     */
    private static final int DONE_DELAY = 200;
    /**
     * Duration of every height animation, in milliseconds.
     */
    private static final int SCROLL_DURATION = 300;

    private LinearLayout mContainer;
    private ImageView mArrowIv;
    private ProgressBar mProgressBar;
    private TextView mStatusTv;

    private int mState = STATE_NORMAL;
    /**
     * Natural height of the header content; pulling further than this arms the refresh.
     */
    private int mMeasuredHeight;
    private ValueAnimator mAnimator;

    public PullRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public PullRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the container's layout params are the ones given to
        // addView below.
        mContainer = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.view_pull_refresh_header, null);
        // Full width; the content starts at zero height, so nothing shows until the list is pulled.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        setLayoutParams(lp);
        setPadding(0, 0, 0, 0);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        mArrowIv = (ImageView) mContainer.findViewById(R.id.pull_refresh_arrow);
        mProgressBar = (ProgressBar) mContainer.findViewById(R.id.pull_refresh_progress);
        mStatusTv = (TextView) mContainer.findViewById(R.id.pull_refresh_status);

        // An UNSPECIFIED measure gives the content's natural height even though the container is
        // currently laid out at zero height.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mContainer.measure(unspecified, unspecified);
        mMeasuredHeight = mContainer.getMeasuredHeight();
        // mState is already STATE_NORMAL here, but the text is still empty, so the guard in
        // setState lets this first call fill in the arrow and text.
        setState(STATE_NORMAL);
    }

    int getState() {
        return mState;
    }

    /**
     * Read from the layout params rather than the measured size, so a height just set is seen at
     * once, before the next layout pass.
     */
    int getVisibleHeight() {
        return ((LayoutParams) mContainer.getLayoutParams()).height;
    }

    private void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        // Negative heights clamp to zero. For example, pushing up by 30 px while 20 px shows
        // leaves 0.
        lp.height = Math.max(height, 0);
        mContainer.setLayoutParams(lp);
    }

    private void setState(int state) {
        // Repeating the current state does nothing, so onMove can call this on every move without
        // restarting the arrow animation.
        if (state == mState && mStatusTv.getText().length() > 0) {
            return;
        }
        switch (state) {
            case STATE_NORMAL:
                mArrowIv.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mArrowIv.animate().rotation(0).setDuration(180).start();
                mStatusTv.setText("下拉刷新");
                break;
            case STATE_RELEASE_TO_REFRESH:
                mArrowIv.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mArrowIv.animate().rotation(180).setDuration(180).start();
                mStatusTv.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mArrowIv.clearAnimation();
                mArrowIv.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mStatusTv.setText("正在刷新...");
                // Both a release past the threshold and refreshStart end at the full content
                // height.
                smoothScrollTo(mMeasuredHeight, null);
                break;
            case STATE_DONE:
                mArrowIv.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mStatusTv.setText("刷新完成");
                break;
        }
        mState = state;
    }

    @Override
    public void onMove(float delta) {
        // Pulling down always grows the header; pushing up only shrinks one that is showing.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only a normal or armed header changes state while pulled. With mMeasuredHeight 60, a
            // height of 61 arms the refresh and 60 disarms it.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                if (getVisibleHeight() > mMeasuredHeight) {
                    setState(STATE_RELEASE_TO_REFRESH);
                } else {
                    setState(STATE_NORMAL);
                }
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        // Returning false when nothing shows means a tap or scroll without a pull has no effect.
        if (height == 0) {
            return false;
        }
        // True only on the step into refreshing, so pulling an already refreshing header again
        // does not ask for a second refresh. A release at or below the threshold stays normal and
        // folds to 0.
        if (height > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // A refreshing header settles at its full height, any other one folds away.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0, null);
        return isOnRefresh;
    }

    @Override
    public void refreshComplete() {
        // Only a running refresh is ended; a header the user is still pulling is left alone.
        if (mState != STATE_REFRESHING) {
            return;
        }
        setState(STATE_DONE);
        // A refresh started again during the delay keeps its header.
        postDelayed(() -> {
            if (mState == STATE_DONE) {
                smoothScrollTo(0, () -> {
                    if (mState == STATE_DONE) {
                        setState(STATE_NORMAL);
                    }
                });
            }
        }, DONE_DELAY);
    }

    @Override
    public void refreshStart() {
        setState(STATE_REFRESHING);
    }

    private void smoothScrollTo(int destHeight, final Runnable endAction) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current height, so a scroll that interrupts another continues from where
        // the header is.
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(animation -> setVisibleHeight((int) animation.getAnimatedValue()));
        if (endAction != null) {
            // Also runs when another scroll cancels this one, so the header never stays "done".
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endAction.run();
                }
            });
        }
        mAnimator.start();
    }
}
