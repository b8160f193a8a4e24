/*
 * Helpers for the notice lists, which are RecyclerViews. row reaches each adapter position by
 * scrolling and laying the list out, then compares a TextView's text. waitRow, waitRead and delete
 * poll through Wait.until until the list reaches the expected state.
 */
package hczx.hospital.patient.app.notices;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;

import java.util.function.Supplier;

/** Rows of the notice lists and their delete confirmation, as a user sees them. */
final class Lists {

    private Lists() {
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown row whose TextView id holds the text (scrolled into view), or null. */
    static View row(RecyclerView rv, int id, String text) {
        // A missing adapter ends the loop at once and gives null. The item count is read again on
        // every pass, so items loaded during the search are included.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            // scrollToPosition only takes effect on the next layout, so the list is laid out again
            // at its current bounds before its holder is asked for.
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && text.equals(text(holder.itemView, id))) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Waits for the row to be listed. */
    static View waitRow(RecyclerView rv, int id, String text) {
        Wait.until(() -> row(rv, id, text) != null);
        // Wait.until does not keep the found row, so row is run once more to return it.
        return row(rv, id, text);
    }

    /** Waits until the list, opened anew, shows the row with its unread mark (markId) hidden. */
    static void waitRead(Supplier<RecyclerView> open, int id, String text, int markId) {
        // open is called on every poll, so each check sees a freshly loaded list rather than the
        // first, stale one. The mark must be INVISIBLE; GONE does not count.
        Wait.until(() -> waitRow(open.get(), id, text).findViewById(markId).getVisibility() == View.INVISIBLE);
    }

    /** Long-presses the row and confirms the delete dialog; waits until the list no longer has it. */
    static void delete(RecyclerView rv, int id, String text) {
        waitRow(rv, id, text).performLongClick();
        // The dialog to confirm is the one that contains btn_confirm; its own btn_confirm is
        // clicked.
        Wait.dialog(d -> d.findViewById(R.id.btn_confirm) != null).findViewById(R.id.btn_confirm).performClick();
        Wait.until(() -> row(rv, id, text) == null);
    }
}
