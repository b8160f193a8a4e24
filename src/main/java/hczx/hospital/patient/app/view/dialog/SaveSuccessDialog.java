/*
 * Shows a success view whose whole surface is clickable. When the fragment is destroyed it also
 * finishes the hosting activity.
 */
package hczx.hospital.patient.app.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import hczx.hospital.patient.app.R;

public class SaveSuccessDialog extends DialogFragment {

    private View.OnClickListener mOnClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_save_success, null);
        // The listener is attached to the root view at creation, so it must be set before showing.
        view.setOnClickListener(mOnClickListener);
        builder.setView(view);
        return builder.create();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finishing here means that destroying the dialog fragment, for example after dismissal
        // removes it, also closes the hosting screen.
        getActivity().finish();
    }
}
