/*
 * Wraps a BaseRecyclerViewAdapter so the RecyclerView sees the real rows at positions 0 to n-1 and
 * the footers after them. Footer positions map to view types from FOOTER_VIEW_TYPE up.
 * onCreateViewHolder uses this to tell footers from real rows and picks the footer view by its
 * offset. Real positions and types pass straight to the wrapped adapter.
 */
package hczx.hospital.patient.app.base.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of the wrapped adapter followed by the added footer views (for example an
 * "add picture" tile). notifyDataSetChanged on the wrapper refreshes both.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer i has view type FOOTER_VIEW_TYPE + i, far above the wrapped adapter's own types.
     */
    private static final int FOOTER_VIEW_TYPE = 200000;

    private final BaseRecyclerViewAdapter mRealAdapter;
    private final List<View> mFooterViews = new ArrayList<>();

    public HeaderAndFooterWrapper(BaseRecyclerViewAdapter realAdapter) {
        this.mRealAdapter = realAdapter;
    }

    public BaseRecyclerViewAdapter getRealAdapter() {
        return mRealAdapter;
    }

    /**
     * The new footer is shown only after the wrapper has been notified of the change.
     */
    public void addFooterView(View view) {
        mFooterViews.add(view);
    }

    private boolean isFooter(int position) {
        return position >= mRealAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mRealAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            // Example: with 3 real rows, position 4 is the second footer and gets type 200001.
            return FOOTER_VIEW_TYPE + position - mRealAdapter.getItemCount();
        }
        return mRealAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Requires the wrapped adapter's types to stay below 200000; any real type at or above it
        // would be taken for a footer.
        if (viewType >= FOOTER_VIEW_TYPE) {
            return new RecyclerView.ViewHolder(mFooterViews.get(viewType - FOOTER_VIEW_TYPE)) {
            };
        }
        return mRealAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders get no binding; their views show exactly as they were added.
        if (!isFooter(position)) {
            mRealAdapter.onBindViewHolder(holder, position);
        }
    }
}
