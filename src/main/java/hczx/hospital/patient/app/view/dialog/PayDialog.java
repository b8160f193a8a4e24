/*
 * Shows a payment-waiting prompt whose message depends on type, with an error button and a success
 * button. Each button forwards to an optional listener.
 */
package hczx.hospital.patient.app.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

public class PayDialog extends DialogFragment {

    private View.OnClickListener onErrorClickListener;
    private View.OnClickListener onSuccessClickListener;
    private TextView messageTv;
    private int type;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay, null);
        messageTv = (TextView) view.findViewById(R.id.tv_message);
        // Type 0 picks the first message; any other value picks the second.
        messageTv.setText(type == 0 ? "请在支付宝内完成支付" : "请在微信内完成支付");
        // The error button does not dismiss, so the dialog stays open unless the listener closes
        // it.
        view.findViewById(R.id.btn_error).setOnClickListener(v -> {
            if (onErrorClickListener != null) {
                onErrorClickListener.onClick(v);
            }
        });
        view.findViewById(R.id.btn_success).setOnClickListener(v -> {
            // Success dismisses before calling the listener, so the listener runs with the dialog
            // already closing.
            dismiss();
            if (onSuccessClickListener != null) {
                onSuccessClickListener.onClick(v);
            }
        });

        builder.setView(view);
        return builder.create();
    }

    public void setOnErrorClickListener(View.OnClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    public void setOnSuccessClickListener(View.OnClickListener onSuccessClickListener) {
        this.onSuccessClickListener = onSuccessClickListener;
    }

    public void setType(int type) {
        this.type = type;
        // messageTv exists only after onCreateDialog. Before showing, only the type is stored and
        // applied later; afterwards, the visible text is updated too.
        if (messageTv != null) {
            messageTv.setText(type == 0 ? "请在支付宝内完成支付" : "请在微信内完成支付");
        }
    }
}
