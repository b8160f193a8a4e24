/*
 * Reads text out of views and finds list rows for Robolectric tests. row drives a RecyclerView
 * through one layout pass per position so that each position's holder exists before it is read.
 * pickRelation uses row to click a relation in whichever showing dialog holds an rv list.
 */
package hczx.hospital.patient.app.records;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;

/** Small view lookups the tests of this package share. */
final class Ui {

    private Ui() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row of the list whose TextView id holds the text (scrolled into view), or null. */
    static View row(RecyclerView rv, int id, String text) {
        Wait.settle();
        // Each position is scrolled to, then the list is measured and laid out at its current
        // size, because a holder for a position exists only after layout. A list of three rows
        // with no match costs three layout passes before null is returned.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            View row = holder == null ? null : holder.itemView;
            // Rows whose view lacks the id are skipped rather than read, so the cast inside text
            // never gets a null view.
            if (row != null && row.findViewById(id) != null && text.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    /** Picks a relation in the relation dialog that is showing. */
    static void pickRelation(String relation) {
        RecyclerView rv = Wait.dialog(d -> d.findViewById(R.id.rv) != null).findViewById(R.id.rv);
        Wait.settle();
        row(rv, R.id.tv_party, relation).performClick();
    }
}
