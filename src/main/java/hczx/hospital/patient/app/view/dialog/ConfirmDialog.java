/*
 * Shows a title-less dialog with a title line and cancel and confirm buttons. The title and
 * confirm listener are read only in onCreateView, so both setters must run before the dialog is
 * shown; later calls do not change a view that already exists.
 */
package hczx.hospital.patient.app.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

public class ConfirmDialog extends DialogFragment {
    private String mTitle;
    private View.OnClickListener mConformClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the window's own title bar, so the only title shown is the layout's text view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_confrim, container);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // With no listener set, confirm just dismisses. A supplied listener replaces that
        // behaviour, so it must dismiss the dialog itself if needed.
        view.findViewById(R.id.btn_confirm).setOnClickListener(mConformClickListener == null ? v -> dismiss() : mConformClickListener);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle == null ? "" : mTitle);
        return view;
    }

    public void setConformClickListener(View.OnClickListener mConformClickListener) {
        this.mConformClickListener = mConformClickListener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
