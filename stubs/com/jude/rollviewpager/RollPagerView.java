package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Stand-in for rollviewpager's RollPagerView (com.jude:rollviewpager), written from the app's calls. It is a working
 * replacement: a ViewPager showing the adapter's pages, with a {@link HintView} (a dot per page) along the bottom.
 * While it has more than one page and is attached to a window, it moves on to the next page every play delay
 * (back to the first after the last), sliding for the set animation duration; a finger on it holds the playback.
 * Changes of the adapter's data (notifyDataSetChanged) update the pages, the dots and the playback.
 */
public class RollPagerView extends RelativeLayout {

    private static final int DEFAULT_PLAY_DELAY = 3000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PagerAdapter mAdapter;
    private HintView mHintView;
    private int mDelay = DEFAULT_PLAY_DELAY;
    private boolean mTouching;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mAdapter.getCount()) {
                    next = 0;
                }
                mViewPager.setCurrentItem(next, true);
                mHandler.postDelayed(this, mDelay);
            }
        }
    };

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshHint();
            restartPlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs reach only RelativeLayout: the library's own rollviewpager layout attributes (play
     * delay, hint gravity) are not read here, so the delay stays DEFAULT_PLAY_DELAY until
     * setPlayDelay is called, and the dots are always centred.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(ViewCompat.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
            }
        });
    }

    /**
     * Time in ms each page stays before the next one slides in.
     */
    public void setPlayDelay(int delay) {
        mDelay = delay;
        restartPlay();
    }

    /**
     * Time in ms a page takes to slide in (the name is the library's).
     */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new Scroller(getContext(), new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            }) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("ViewPager has no scroller field to set", e);
        }
    }

    /**
     * Shows the adapter's pages and follows its data changes.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        refreshHint();
        restartPlay();
    }

    /**
     * Puts the indicator along the bottom, in place of the previous one.
     */
    public void setHintView(HintView hintView) {
        if (mHintView instanceof View) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hintView, lp);
        }
        refreshHint();
    }

    private void refreshHint() {
        if (mHintView != null) {
            mHintView.initView(mAdapter == null ? 0 : mAdapter.getCount(), Gravity.CENTER_HORIZONTAL);
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    private void restartPlay() {
        mHandler.removeCallbacks(mPlayTask);
        if (!mTouching && getWindowToken() != null && mAdapter != null && mAdapter.getCount() > 1) {
            mHandler.postDelayed(mPlayTask, mDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            restartPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            restartPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
