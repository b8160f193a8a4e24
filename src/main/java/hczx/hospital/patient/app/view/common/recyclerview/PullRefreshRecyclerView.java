/*
 * Wraps the caller's adapter so position 0 is the refresh header view and, while load more is
 * enabled, the last position is the footer view. DataObserver forwards the inner adapter's changes
 * shifted by one. onTouchEvent turns vertical finger moves into header height while the header row
 * is attached, and on lift asks the header whether a refresh began before calling onRefresh. When
 * scrolling stops, onScrollStateChanged decides whether to start a load more. isLoadingData and
 * isNoMore block further pages until setNoMore, refreshComplete or reset clears them, so every
 * onLoadMore must be answered with one of those.
 */
package hczx.hospital.patient.app.view.common.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView with pull to refresh (a header above the first item) and load more (a footer
 * below the last item). The adapter given to setAdapter is wrapped, getAdapter returns it
 * unwrapped, so its item count is the number of loaded rows.
 */
public class PullRefreshRecyclerView extends RecyclerView {

    /**
     * The header follows the finger at a third of the distance pulled.
     */
    private static final float DRAG_RATE = 3;
    /**
     * The two row types sit at the bottom of the int range, and the wrapped adapter's own view
     * types must differ from them.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOADING_FOOTER = Integer.MIN_VALUE + 1;

    private PullRefreshHeader mRefreshHeader;
    private LoadingMoreFooter mLoadingFooter;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared by setNoMore, refreshComplete or reset. While it
     * is set, no further page is requested.
     */
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean hosInItem;
    /**
     * Raw screen Y of the last touch event, with -1 meaning no gesture is tracked.
     */
    private float mLastY = -1;

    /**
     * Registered on the inner adapter, not on the wrapper, in setAdapter.
     */
    private final AdapterDataObserver mDataObserver = new DataObserver();

    public PullRefreshRecyclerView(Context context) {
        super(context);
        init();
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // One header view and one footer view are created here and serve as the header and footer
        // rows for every adapter set later.
        mRefreshHeader = new PullRefreshHeader(getContext());
        mLoadingFooter = new LoadingMoreFooter(getContext());
        // Hidden until a load more starts.
        mLoadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mLoadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        // The footer row is only part of the list while loading more is enabled.
        if (mWrapAdapter != null) {
            // The wrapper's item count changes by one, since the footer row is added or removed.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the items as tall rows holding their own nested lists (the in-hospital bills), of
     * which a page may fit on the screen at once: load more then starts as soon as the last row is
     * shown, even when the list is not longer than the screen.
     */
    public void setHosInItem(boolean hosInItem) {
        this.hosInItem = hosInItem;
    }

    /**
     * Ends a running load more; with true the footer stays as the end mark and no further page is
     * asked for until it is called with false.
     */
    public void setNoMore(boolean noMore) {
        // This clears isLoadingData too, so it also ends a running load more.
        isLoadingData = false;
        isNoMore = noMore;
        mLoadingFooter.setState(noMore ? LoadingMoreFooter.STATE_NO_MORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * Shows the refreshing header at once (and asks the listener, if one is set, to refresh).
     */
    public void setRefreshing(boolean refreshing) {
        // With pull refresh disabled, a request to refresh does nothing.
        if (refreshing && pullRefreshEnabled) {
            mRefreshHeader.refreshStart();
            if (mLoadingListener != null) {
                mLoadingListener.onRefresh();
            }
        } else if (!refreshing) {
            mRefreshHeader.refreshComplete();
        }
    }

    /**
     * Ends a running refresh and a running load more.
     */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        // Unlike setNoMore, loadMoreComplete keeps isNoMore as it is and only resets the footer to
        // match.
        if (isLoadingData) {
            loadMoreComplete();
        }
    }

    /**
     * Ends refreshing and loading and allows loading more again.
     */
    public void reset() {
        // setNoMore(false) clears both loading flags first, then the header's refresh is ended.
        setNoMore(false);
        mRefreshHeader.refreshComplete();
    }

    private void loadMoreComplete() {
        isLoadingData = false;
        mLoadingFooter.setState(isNoMore ? LoadingMoreFooter.STATE_NO_MORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // The old inner adapter stops reporting to the observer, so its changes no longer
            // reach the replaced wrapper.
            mWrapAdapter.getAdapter().unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    /**
     * The adapter that was set, without the header and footer rows.
     */
    @Override
    public Adapter getAdapter() {
        return mWrapAdapter != null ? mWrapAdapter.getAdapter() : null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // No page is requested while scrolling, while one is loading, after the end mark, without
        // a listener or adapter, or while the header is refreshing or showing done.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData
                || !loadingMoreEnabled || isNoMore || mWrapAdapter == null
                || mRefreshHeader.getState() >= BaseRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
        int itemCount = mWrapAdapter.getItemCount();
        int childCount = layoutManager.getChildCount();
        // The footer is the last row: load more once it has come into view, and (unless the rows
        // are in-hospital items) only when the list is longer than what is on the screen.
        if (childCount > 0 && lastVisibleItemPosition >= itemCount - 1
                && (hosInItem || itemCount > childCount)) {
            isLoadingData = true;
            mLoadingFooter.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    private int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate the array, with one last position per span,
            // and the largest is taken.
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = into[0];
            for (int value : into) {
                max = Math.max(max, value);
            }
            return max;
        }
        // Any other layout manager must be a LinearLayoutManager, or this cast throws.
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The down event may have gone to a row, so the first move starts the tracking.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive while the finger moves down.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop()) {
                    // For example, a 90 px finger move grows or shrinks the header by 30 px.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is being pulled the list itself does not scroll.
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the tracking, so the next gesture starts
                // afresh.
                mLastY = -1;
                if (pullRefreshEnabled && isOnTop()) {
                    // Taken before releaseAction, which may switch the header to refreshing and
                    // start it folding.
                    boolean pulling = mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING;
                    if (mRefreshHeader.releaseAction() && mLoadingListener != null) {
                        // onRefresh is called only when this release started a new refresh.
                        mLoadingListener.onRefresh();
                    }
                    // The moves of a pull never reached the list, so lifting the finger must not
                    // fling it: the list sees the gesture cancelled instead.
                    if (pulling && ev.getAction() == MotionEvent.ACTION_UP) {
                        // A copy is turned into a cancel so the caller's event stays unchanged,
                        // and the copy is recycled after use.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        boolean handled = super.onTouchEvent(cancel);
                        cancel.recycle();
                        return handled;
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The header row is attached only while the top of the list is on the screen.
     */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Passes the wrapped adapter's changes on, moved down by the header row.
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner position p is wrapper position p + 1, after the header. An insert at inner 0
            // is reported at 1.
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    }

    /**
     * The refresh header at position 0, the wrapped adapter's rows, then the footer while loading
     * more is enabled.
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        Adapter getAdapter() {
            return adapter;
        }

        private boolean isRefreshHeader(int position) {
            return position == 0;
        }

        private boolean isFooter(int position) {
            // While load more is disabled, no position is the footer.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // One extra row for the header plus one for the footer when enabled. For example, 10
            // rows give 12, or 11 without the footer.
            return adapter.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_LOADING_FOOTER;
            }
            // Rows are shifted back by one to reach the inner adapter's position.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (isRefreshHeader(position) || isFooter(position)) {
                // Header and footer have no stable id.
                return NO_ID;
            }
            return adapter.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // Every holder of this type wraps the same header view created in init.
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_LOADING_FOOTER) {
                return new SimpleViewHolder(mLoadingFooter);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isRefreshHeader(position) || isFooter(position)) {
                // Header and footer have nothing to bind.
                return;
            }
            adapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isRefreshHeader(position) || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - 1, payloads);
        }

        private boolean isOwnRow(ViewHolder holder) {
            // SimpleViewHolder is private to this class, so the inner adapter's holders never
            // match and only the header and footer rows are kept from it.
            return holder instanceof SimpleViewHolder;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!isOwnRow(holder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isOwnRow(holder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!isOwnRow(holder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (isOwnRow(holder)) {
                // Header and footer are not forced through recycling.
                return false;
            }
            return adapter.onFailedToRecycleView(holder);
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
