/*
 * Bare View subclass whose one constructor only passes its context to View.
 */
package hczx.hospital.patient.app.view.common;

import android.content.Context;
import android.view.View;

public class CommonView extends View {


    public CommonView(Context context) {
        super(context);
    }

}
