/*
 * Decides which REST responses count as failures and turns them into app events. Spring calls
 * hasError on each response and, when it returns true, handleError. handleError parses the body
 * into a ResultModel and takes the request's DataCallWrapper from the intercepted response. It
 * passes both to sendErrorHandlerEvent and then throws, so the call fails. The events are posted
 * on the UI thread to DataNotifyEventBus and AppEventBus.
 */
package hczx.hospital.patient.app.remote.errorhandler;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.datasource.DataNotifyEventBus;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.remote.interceptor.AppRestInterceptor;
import hczx.hospital.patient.app.util.AppEventBus;
import hczx.hospital.patient.app.util.LogUtils;
import hczx.hospital.patient.app.util.PrefUtils;

import java.io.IOException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.client.ResponseErrorHandler;

@EBean
public class AppResponseErrorHandler implements ResponseErrorHandler {
    @RootContext
    Context context;
    public DataCallWrapper callback;

    @Override
    public boolean hasError(final ClientHttpResponse response) throws IOException {
        // Starts as an error, so any status of 400 or above other than 401 falls through as a
        // failure.
        boolean isError = true;

        // A 401 counts as an error only when no refresh token is saved in preferences.
        if (response.getStatusCode().value() == HttpStatus.UNAUTHORIZED.value())
            isError = TextUtils.isEmpty(PrefUtils.loadRefreshToken(context));

        else if (response.getStatusCode().value() < HttpStatus.BAD_REQUEST.value()) {
            // Below 400 the body is still read as a ResultModel: a 200 whose success is false is
            // an error, while an empty body, which Gson maps to null, is not.
            final String body = new String(FileCopyUtils.copyToByteArray(response.getBody()));
            final Gson gson = new Gson();

            ResultModel errorData = gson.fromJson(body, ResultModel.class);
            if (errorData == null || errorData.getSuccess())
                isError = false;
        }

        return isError;
    }

    @Override
    public void handleError(final ClientHttpResponse response) throws IOException {
        final String body = new String(FileCopyUtils.copyToByteArray(response.getBody()));
        ResultModel errorData = null;

        try {
            LogUtils.outputLog("response error. http status code = " + response.getStatusCode().value());

            final Gson gson = new Gson();
            errorData = gson.fromJson(body, ResultModel.class);
        } catch (Throwable ex) {
            // unparsable body: fall back to the default error model below
            errorData = null;
        }

        // A body that parsed to null and one that threw while parsing both end here with a model
        // whose status is 255.
        if (errorData == null) {
            errorData = new ResultModel();
            errorData.setStatus("255");
        }

        DataCallWrapper callback = null;
        // Only responses wrapped by AppRestInterceptor carry the caller's DataCallWrapper. For
        // others it stays null, so sendErrorHandlerEvent posts nothing.
        if (response instanceof AppRestInterceptor.InfoClientHttpResponse) {
            callback = ((AppRestInterceptor.InfoClientHttpResponse) response).getCallback();
        }

        sendErrorHandlerEvent(errorData, response.getStatusCode().value(), callback);
        // Thrown after the events are handed off, so the REST call itself also fails instead of
        // returning a value.
        throw new IOException("business error");
    }

    @UiThread
    void sendErrorHandlerEvent(final ResultModel errorMessage,
                               final int errorCode,
                               final DataCallWrapper callback) {
        // Callers that set ignoreError get no event; the others get theirs, and the shown screen
        // gets the error with its HTTP status (AppRestErrorEvent).
        if (callback != null && !callback.ignoreError) {
            DataNotifyEventBus
                    .getInstance()
                    .post(new DataNotifyEvent(callback.getCaller(), callback.identifier, errorMessage));
            AppEventBus.getInstance().post(new AppRestErrorEvent(errorMessage, errorCode, null));
        }
    }
}
