/*
 * A dialog with no title, built from dialog_lanuch, with the given message placed in
 * tv_lanuch_message.
 */
package hczx.hospital.patient.app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

/**
 * The "posting" dialog: a spinning progress with a message, shown while requests run.
 */
public class LanuchDialog extends Dialog {

    public LanuchDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_lanuch);
        ((TextView) findViewById(R.id.tv_lanuch_message)).setText(message);
        // A tap outside does not close it; the back key still can, since setCancelable is left as
        // is.
        setCanceledOnTouchOutside(false);
    }
}
