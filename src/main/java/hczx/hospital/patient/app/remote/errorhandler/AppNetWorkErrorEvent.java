/*
 * Immutable event that pairs a network error message with the DataCallWrapper of the request it
 * belongs to; both are set once in the constructor.
 */
package hczx.hospital.patient.app.remote.errorhandler;

import android.support.annotation.NonNull;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;

public class AppNetWorkErrorEvent {
    public final String errorMessage;
    private final DataCallWrapper callback;

    public AppNetWorkErrorEvent(@NonNull final String errorMessage, final DataCallWrapper inputCallback) {
        super();
        this.errorMessage = errorMessage;
        this.callback = inputCallback;
    }
}
