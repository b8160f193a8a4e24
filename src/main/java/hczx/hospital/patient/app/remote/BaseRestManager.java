/*
 * Runs REST calls for DataCallWrapper tasks and posts non-null results to the UI thread through
 * SuccessCallbackTask. Each exclusiveRun variant first calls task.callStart and then asks
 * mTaskHelper whether to go on; init builds mTaskHelper with this object as its Restable. If it
 * goes on, the variant runs the api, queues the success callback and calls done, in that order.
 * The auto-refresh variants retry the api once when refreshTokenIfNeed reports a renewed access
 * token. A static counter, shared by all instances, tracks tasks that asked for a progress
 * indicator. The Authorization header comes either from the cached access token or from Basic
 * client credentials.
 */
package hczx.hospital.patient.app.remote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.data.models.LoginModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestRefreshTokenModel;
import hczx.hospital.patient.app.util.AppEventBus;
import hczx.hospital.patient.app.util.PrefUtils;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.androidannotations.api.UiThreadExecutor;
import org.springframework.web.client.RestTemplate;

public class BaseRestManager implements Restable {
    public static final String HEADER_KEY_ACCESS_TOKEN = "accessToken";
    static final String HEADER_KEY_AUTHORIZATION = "Authorization";
    static final String HEADER_KEY_CONTENT_TYPE = "Content-Type";
    /**
     * Static, so the count of tasks showing progress is shared by every BaseRestManager instance.
     * beforeExecuting raises it, and completeExecute lowers it but never below zero.
     */
    private static AtomicInteger mProgressTaskCount = new AtomicInteger(0);
    /**
     * Guards the check-then-decrement in completeExecute, so two completions cannot both see a
     * count of 1 and both decrement.
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * Cached Authorization value, loaded lazily from PrefUtils. Null means the next
     * getAuthorizationHeader call reads preferences again.
     */
    String mAccessToken;
    Context mContext;
    TaskHelper mTaskHelper;
    RestAAService restAAService;

    /**
     * Api form that receives the task wrapper itself plus any number of arguments. It is used by
     * the generic exclusiveRun, which returns the response.
     */
    public interface RestApi<T, R> {
        R run(@NonNull DataCallWrapper dataCallWrapper, T... tArr);
    }

    private void showProgress() {
        AppEventBus.showProgress();
    }

    private void hideProgress() {
        AppEventBus.hideProgress();
    }

    /**
     * Must run before any exclusiveRun variant, since they all dereference mTaskHelper. It
     * registers this object as the Restable whose hooks wrap each task.
     */
    void init() {
        this.mTaskHelper = TaskHelper.exclude().rest(this);
    }

    public <T, R> R exclusiveRun(RestApi<T, R> api, @NonNull DataCallWrapper task, T... param) {
        task.callStart();
        R response;
        // A true result from mTaskHelper.run means the api is skipped: nothing is posted, done is
        // not called, and this method returns null.
        if (this.mTaskHelper.run(task)) {
            response = null;
        } else {
            response = api.run(task, param);
            // The callback is queued before done, so the task is marked finished only after its
            // result is handed off. A null response posts nothing.
            runOnSuccess(task, response);
            this.mTaskHelper.done(task);
        }
        return response;
    }

    <T, R> void exclusiveRun(TaskHelper.Api1<T, R> api, T param, @NonNull DataCallWrapper<R> task) {
        task.callStart();
        if (!this.mTaskHelper.run(task)) {
            R response = api.run(param);
            runOnSuccess(task, response);
            this.mTaskHelper.done(task);
        }
    }

    public <T, R> void exclusiveRun(TaskHelper.Api0<T, R> api, @NonNull DataCallWrapper task) {
        task.callStart();
        if (!this.mTaskHelper.run(task)) {
            R response = api.run();
            runOnSuccess(task, response);
            this.mTaskHelper.done(task);
        }
    }

    <T, R> void exclusiveAutoRefreshTokenRun(TaskHelper.ApiAutoRefresh1<T, R> api, T param,
            @NonNull DataCallWrapper<ResultModel<R>> task) {
        task.callStart();
        if (!this.mTaskHelper.run(task)) {
            ResultModel<R> response = api.run(param);
            // Only one retry is made: if the second response also fails, it is delivered as is,
            // with no further refresh. Example: the first response has success false and a code
            // set, the refresh succeeds, and the api runs again with the same param; that second
            // result is the one posted.
            if (refreshTokenIfNeed(response)) {
                response = api.run(param);
            }
            runOnSuccess(task, response);
            this.mTaskHelper.done(task);
        }
    }

    <R> void exclusiveAutoRefreshTokenRun(TaskHelper.ApiAutoRefresh0<R> api,
            @NonNull DataCallWrapper<ResultModel<R>> task) {
        task.callStart();
        if (!this.mTaskHelper.run(task)) {
            ResultModel<R> response = api.run();
            // The same single retry as the one-argument variant, here with no parameter.
            if (refreshTokenIfNeed(response)) {
                response = api.run();
            }
            runOnSuccess(task, response);
            this.mTaskHelper.done(task);
        }
    }

    // On a failed response carrying an error code, tries to refresh the access token;
    // returns true if the request should be retried, otherwise drops the stored user info.
    boolean refreshTokenIfNeed(ResultModel resultModel) {
        // Responses that are null, successful, or lack an error code leave headers and stored
        // tokens untouched and return false.
        if (resultModel != null && !resultModel.getSuccess() && !TextUtils.isEmpty(resultModel.getCode())) {
            // The refresh endpoint is called with the Basic client-credential header, which
            // replaces the user token header on the shared service.
            this.restAAService.setHeader("Authorization", getBaseHeader());
            RequestRefreshTokenModel refreshTokenModel = new RequestRefreshTokenModel("YOUR_CLIENT_ID", PrefUtils.loadRefreshToken(this.mContext));
            ResultModel<LoginModel> refreshResponse = this.restAAService.refreshToken(refreshTokenModel);
            if (refreshResponse != null && refreshResponse.getSuccess()) {
                // Stores the token as type, a space, then value. For example, type Bearer and
                // token abc become "Bearer abc", which getAuthorizationHeader later returns
                // unchanged.
                PrefUtils.saveAccessToken(this.mContext, refreshResponse.getBody().getTokenType() + " " + refreshResponse.getBody().getAccessToken());
                PrefUtils.saveRefreshToken(this.mContext, refreshResponse.getBody().getRefreshToken());
                // Clearing the cache forces getAuthorizationHeader to reload the token just saved,
                // so the retry uses it.
                this.mAccessToken = null;
                this.restAAService.setHeader("Authorization", getAuthorizationHeader());
                return true;
            }
            // A failed refresh wipes stored user info and leaves the Basic header set on the
            // service.
            PrefUtils.removeUserInfo(this.mContext);
        }
        return false;
    }

    <T> void runOnSuccess(DataCallWrapper<T> wrapper, T result) {
        // Null results never reach onSucceedCallback, so a wrapper gets no success callback for
        // them.
        if (result != null) {
            // Queued through UiThreadExecutor with zero delay, so the success callback runs on the
            // UI thread rather than the calling thread.
            UiThreadExecutor.runTask("", SuccessCallbackTask.of(wrapper, result), 0L);
        }
    }

    /**
     * Invokes the success callback directly on the calling thread, without the UI-thread hop used
     * by runOnSuccess.
     */
    static void deliverSuccess(DataCallWrapper wrapper, Object result) {
        wrapper.onSucceedCallback(result);
    }

    @Override
    public RestTemplate getRestTemplate() {
        return null;
    }

    @Override
    public Object getService() {
        return null;
    }

    @Override
    public void beforeExecuting(DataCallWrapper task) {
        // Only tasks flagged needProgress touch the indicator and the counter. The increment takes
        // no lock because it has no paired check.
        if (task.needProgress) {
            showProgress();
            mProgressTaskCount.incrementAndGet();
        }
    }

    @Override
    public void completeExecute(DataCallWrapper task) {
        // Each decrement hides the indicator once; if the count is already 0, nothing is hidden.
        // Example: two tasks start (count 2), their completions bring it to 1 and then 0, and a
        // third completion does nothing.
        if (task.needProgress) {
            lock.lock();
            if (mProgressTaskCount.get() > 0) {
                mProgressTaskCount.decrementAndGet();
                hideProgress();
            }
            lock.unlock();
        }
    }

    /**
     * Drops the cached token, so the next Authorization header is read again from preferences.
     */
    public void clearAccessToken() {
        this.mAccessToken = null;
    }

    String getAuthorizationHeader() {
        return getAuthorizationHeader(false);
    }

    String getBaseHeader() {
        return getAuthorizationHeader(true);
    }

    private String getAuthorizationHeader(boolean needGetToken) {
        String result;
        if (needGetToken) {
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded credentials on one line with no
            // trailing newline, as a header value needs.
            result = "Basic " + Base64.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(), 2);
        } else {
            // Loads the token lazily. If preferences return null, the cache stays null and the
            // next call tries again.
            if (this.mAccessToken == null) {
                this.mAccessToken = PrefUtils.loadAccessToken(this.mContext);
            }
            result = this.mAccessToken;
        }
        return result;
    }
}
