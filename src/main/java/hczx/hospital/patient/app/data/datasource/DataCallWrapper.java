/*
 * Bridges a REST callback to the event bus. On success, the subclass's handleData turns the
 * response into event data. The raw response is appended, the event is tagged with the calling
 * presenter and any api params, and it is posted. On failure a failure event is posted unless
 * ignoreError is set. The presenter itself is set on every event, so BasePresenterClass can keep
 * results to the presenter that asked.
 */
package hczx.hospital.patient.app.data.datasource;

import android.support.annotation.NonNull;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.data.models.ResultData;

/**
 * Callback of one REST call made for a presenter. The repository subclasses it per call and turns
 * the response into event data in handleData; the result is posted on DataNotifyEventBus as a
 * DataNotifyEvent of the wrapper's event type.
 */
public abstract class DataCallWrapper<T> extends CallWrapper<T> {

    /**
     * Event type of the call, used for the success and the failure events.
     */
    public final DataNotifyEvent.ApiEventType identifier;

    /**
     * Set on every event, so a BasePresenterClass caller receives these results and other
     * presenters drop them.
     */
    private final BasePresenter mCaller;

    /**
     * Extra request values handed to the success event as its api params; null when none were
     * given.
     */
    private final Object[] mApiParams;

    /**
     * Defaults: needProgress is true and ignoreError is false.
     */
    public DataCallWrapper(BasePresenter caller, DataNotifyEvent.ApiEventType identifier) {
        this(caller, identifier, true, false);
    }

    public DataCallWrapper(BasePresenter caller, DataNotifyEvent.ApiEventType identifier, boolean needProgress) {
        this(caller, identifier, needProgress, false);
    }

    public DataCallWrapper(BasePresenter caller, DataNotifyEvent.ApiEventType identifier, boolean needProgress,
                           boolean ignoreError) {
        // The superclass gets the caller only as its identity hash and the event type only by its
        // enum name.
        super(System.identityHashCode(caller), identifier.name(), needProgress, ignoreError);
        this.identifier = identifier;
        this.mCaller = caller;
        this.mApiParams = null;
    }

    public DataCallWrapper(BasePresenter caller, DataNotifyEvent.ApiEventType identifier, boolean needProgress,
                           boolean ignoreError, String apiParam) {
        super(System.identityHashCode(caller), identifier.name(), needProgress, ignoreError);
        this.identifier = identifier;
        this.mCaller = caller;
        // The single String is wrapped as a one-element array; in BasePresenterClass it reaches a
        // handler whose first parameter is Object[].
        this.mApiParams = new Object[]{apiParam};
    }

    /**
     * Turns the response into the data of the success event.
     */
    @NonNull
    public abstract ResultData handleData(T data);

    public Object getCaller() {
        return mCaller;
    }

    /**
     * Called on the UI thread with a non-null response.
     */
    public void onSucceedCallback(T result) {
        onDataSuccess(result);
    }

    @Override
    public void onDataSuccess(T result) {
        // The handled data, then the whole response for handlers that also read its message.
        Object[] data = handleData(result).getData();
        // Example: handleData giving {list, total} yields {list, total, response}, so a handler
        // parameter placed after the data ones can receive the raw response.
        Object[] withResponse = java.util.Arrays.copyOf(data, data.length + 1);
        withResponse[data.length] = result;
        DataNotifyEvent event = new DataNotifyEvent(identifier, withResponse);
        event.setCaller(mCaller);
        // With no value, the event's api params stay at the event's own default.
        if (mApiParams != null) {
            event.setApiParams(mApiParams);
        }
        DataNotifyEventBus.getInstance().post(event);
    }

    @Override
    public void onDataFailed() {
        if (!ignoreError) {
            // The failure event carries no api params, even when the call was built with one. With
            // ignoreError set, nothing is posted and no handler hears of the failure.
            DataNotifyEventBus.getInstance().post(new DataNotifyEvent(mCaller, identifier, null));
        }
    }
}
