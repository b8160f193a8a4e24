/*
 * Finds list rows and reads labels the way the user sees them, and taps entries of the pop-up list
 * shown last.
 */
package hczx.hospital.patient.app.registration;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Rows of the screens' lists as the user sees and taps them. */
final class Rows {
    private Rows() {
    }

    /** The row at the position: the one on screen, or else one made and bound by the list's adapter. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 480 by 4000 pixels makes the list create view
        // holders for the rows that fit, so on-screen positions can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) {
            return shown.itemView;
        }
        // A position with no laid-out holder gets a fresh one, created and bound by the adapter;
        // clicks on it run the listeners bound for that position, though it is not attached to the
        // list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the entry at the position of the pop-up list shown last (SortPop). */
    static void choose(int position) {
        // Takes the latest pop-up window, so choose must come right after the tap that opened it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(hczx.hospital.patient.app.R.id.rv);
        row(list, position).performClick();
    }
}
