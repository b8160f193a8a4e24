/*
 * Immutable event describing a failed REST call for the screen: the parsed ResultModel, the HTTP
 * status code and a dialog click listener, which AppResponseErrorHandler passes as null.
 */
package hczx.hospital.patient.app.remote.errorhandler;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import hczx.hospital.patient.app.data.models.ResultModel;

public class AppRestErrorEvent {
    public final ResultModel errorMessage;
    public final int errorCode;
    public final DialogInterface.OnClickListener callback;

    public AppRestErrorEvent(@NonNull final ResultModel errorMessage,
                             final int errorCode,
                             final DialogInterface.OnClickListener inputCallback) {
        super();
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.callback = inputCallback;
    }
}
