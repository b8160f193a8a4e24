package hczx.hospital.patient.app.records;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;

import org.robolectric.shadows.ShadowDialog;

/** Small view lookups the tests of this package share. */
final class Ui {

    private Ui() {
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown row of the list whose TextView id holds the text, or null. */
    static View row(RecyclerView rv, int id, String text) {
        Wait.settle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(id) != null && text.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    /** Picks a relation in the relation dialog that is showing. */
    static void pickRelation(String relation) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv);
        Wait.settle();
        row(rv, R.id.tv_party, relation).performClick();
    }
}
