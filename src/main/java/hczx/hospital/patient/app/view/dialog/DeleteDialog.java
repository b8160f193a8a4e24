/*
 * Builds a fixed delete-confirmation alert whose positive button runs the caller's listener and
 * whose negative button only closes the dialog.
 */
package hczx.hospital.patient.app.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

public class DeleteDialog extends DialogFragment {

    private DialogInterface.OnClickListener onConfirmClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The listener is captured when the dialog is built, so it must be set before showing.
        // Passing null on the negative button leaves only the default close.
        builder.setTitle("删除")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", onConfirmClickListener)
                .setNegativeButton("取消", null);
        return builder.create();
    }

    public void setOnConfirmClickListener(DialogInterface.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
