/*
 * Shows the caller's medication list, one checkbox per item, plus a "select all" box, and keeps
 * them in sync both ways. Selection is written as "1" or "0" onto the same list objects passed to
 * setMeds. The caller can read them back through getMeds once the dismiss callback fires.
 */
package hczx.hospital.patient.app.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.AlarmMecsModel;
import hczx.hospital.patient.app.view.adapter.MedsAdapter;

import java.util.List;

public class MedsDialog extends DialogFragment {

    private List<AlarmMecsModel> meds;

    private OnDismissListener onDismissListener;

    private RecyclerView rv;

    private CheckBox checkBox;

    private MedsAdapter mAdapter;

    // true while allCheck() mirrors item state onto the "select all" box
    private boolean mSyncingCheckBox;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_meds, null);
        rv  = (RecyclerView) view.findViewById(R.id.rv);
        checkBox = (CheckBox) view.findViewById(R.id.item_checkbox);

        // allCheck calls setChecked, which fires this listener. Without the flag, clearing the box
        // because one item is unselected would also clear every item.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!mSyncingCheckBox) {
                setAllchecked(b);
            }
        });

        mAdapter = new MedsAdapter(getContext());
        mAdapter.setOnCheckListener((position, isChecked) -> {
            // Writes the item's state into its model first, so allCheck sees the new value when it
            // recomputes the "select all" box.
            meds.get(position).setSelected(isChecked ? "1" : "0");
            allCheck();
        });
        mAdapter.setDataSource(meds);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);

        // Sets the initial box state from selections that were already in the list passed in.
        allCheck();

        builder.setView(view);
        return builder.create();
    }

    private void setAllchecked(boolean checked) {
        for (AlarmMecsModel model: meds) {
            model.setSelected(checked ? "1" : "0");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Scans until the first item that is not "1". For ["1","0","1"] the box is set true, then
     * false, and the loop stops. With an empty list the box is left as it was.
     */
    private void allCheck() {
        mSyncingCheckBox = true;
        try {
            for (AlarmMecsModel model: meds) {
                if (!model.getSelected().equals("1")) {
                    checkBox.setChecked(false);
                    break;
                } else {
                    checkBox.setChecked(true);
                }

            }
        } finally {
            mSyncingCheckBox = false;
        }
    }

    /**
     * The caller is notified after the base class has handled the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismissListener.onDismiss();
    }

    public void setMeds(List<AlarmMecsModel> meds) {
        this.meds = meds;
    }

    public List<AlarmMecsModel> getMeds() {
        return meds;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
