/*
 * Bundles a finished call's wrapper and result into a Runnable, so that whatever executes it later
 * hands both to BaseRestManager.deliverSuccess.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;


/**
 * Carries a wrapper and its result to the UI thread, where run passes the result to
 * onSucceedCallback.
 */
final class SuccessCallbackTask implements Runnable {
    private final DataCallWrapper wrapper;
    private final Object result;

    private SuccessCallbackTask(DataCallWrapper wrapper, Object result) {
        this.wrapper = wrapper;
        this.result = result;
    }

    /**
     * The constructor is private, so this factory is the only way to get a task, and it hands the
     * task out typed as a plain Runnable.
     */
    public static Runnable of(DataCallWrapper wrapper, Object result) {
        return new SuccessCallbackTask(wrapper, result);
    }

    @Override
    public void run() {
        BaseRestManager.deliverSuccess(this.wrapper, this.result);
    }
}
