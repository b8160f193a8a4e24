/*
 * Logs every REST client exception. It drops those that AppResponseErrorHandler has already
 * reported, recognised by an IOException carrying the business-error message as the most specific
 * cause. For all others it posts an AppNetWorkErrorEvent that carries the task bound to the
 * failing thread. Because of @UiThread, the post itself happens on the UI thread, and so do
 * AppEventBus subscribers, which are called on the posting thread.
 */
package hczx.hospital.patient.app.remote.errorhandler;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.remote.TaskHelper;
import hczx.hospital.patient.app.util.AppEventBus;
import hczx.hospital.patient.app.util.LogUtils;

import java.io.IOException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;

/**
 * Receives the exceptions of the REST client (the call then returns null) and reports them as
 * network errors on AppEventBus.
 */
@EBean
public class AppRestErrorHandler implements RestErrorHandler {

    /**
     * Message of the IOException AppResponseErrorHandler throws after it has reported a business
     * error itself.
     */
    private static final String BUSINESS_ERROR = "business error";

    @Override
    public void onRestClientExceptionThrown(NestedRuntimeException e) {
        LogUtils.outputLog("rest client exception: " + e.getMessage());
        // getMostSpecificCause digs down to the root cause, so the marker IOException is found
        // however many wrappers lie around it.
        Throwable cause = e.getMostSpecificCause();
        // Already posted to the caller by AppResponseErrorHandler.
        if (cause instanceof IOException && BUSINESS_ERROR.equals(cause.getMessage())) {
            return;
        }
        // Read here: the task is bound to the thread that ran the request.
        sendNetWorkErrorEvent(String.valueOf(e.getMessage()), TaskHelper.CallbackRestTemplate.getCallback());
    }

    /**
     * The message arrives as String.valueOf of the exception message, so a null message reads
     * "null". A null callback still produces an event, one with no caller attached.
     */
    @UiThread
    void sendNetWorkErrorEvent(final String errorMessage, final DataCallWrapper callback) {
        // Callers that set ignoreError get no event.
        if (callback == null || !callback.ignoreError) {
            AppEventBus.getInstance().post(new AppNetWorkErrorEvent(errorMessage, callback));
        }
    }
}
