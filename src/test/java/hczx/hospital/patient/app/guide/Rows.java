/*
 * Builds a row view directly through a RecyclerView's adapter: it creates a holder for the
 * position's view type and binds it, so tests can read and click rows without layout or scrolling.
 * count returns zero while no adapter is set.
 */
package hczx.hospital.patient.app.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A RecyclerView row as the list shows it: the list's own adapter creates and binds it. */
final class Rows {

    private Rows() {
    }

    /**
     * The raw Adapter type makes the bind call unchecked. Each call creates a new view, so
     * repeated calls never return the same instance.
     */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
