/*
 * Lets the user pick a ring option from a radio group. The option at index mSelect starts checked,
 * and pressing complete reports the checked option's index and label to an optional listener.
 * Cancel closes the dialog without reporting anything.
 */
package hczx.hospital.patient.app.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import hczx.hospital.patient.app.R;

public class RingDialog extends DialogFragment {

    private RingSetListener mRingSetListener;
    private int mSelect = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ring, null);
        // mSelect must be a valid child index, and that child must be a RadioButton, because the
        // next line casts and checks it.
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        ((RadioButton) rg.getChildAt(mSelect)).setChecked(true);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_complete).setOnClickListener(v -> {
            if (mRingSetListener != null) {
                // Maps the checked id back to its button. Its position among the group's children
                // is the reported index, so the third button gives 2, the same scale setSelect
                // uses to preselect.
                RadioButton selectRb = (RadioButton) rg.findViewById(rg.getCheckedRadioButtonId());
                mRingSetListener.OnSetRingListener(rg.indexOfChild(selectRb), selectRb.getText().toString());
            }
            // Dismisses whether or not a listener was set.
            dismiss();
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    public void setRingSetListener(RingSetListener ringSetListener) {
        mRingSetListener = ringSetListener;
    }

    public void setSelect(int select) {
        mSelect = select;
    }

    public interface RingSetListener {
        void OnSetRingListener(int pos, String ringName);
    }
}
