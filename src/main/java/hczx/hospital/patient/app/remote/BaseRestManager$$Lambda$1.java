package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;


/**
 * Carries a wrapper and its result to the UI thread, where run passes the result to
 * onSucceedCallback.
 */
final class BaseRestManager$$Lambda$1 implements Runnable {
    private final DataCallWrapper arg$1;
    private final Object arg$2;

    private BaseRestManager$$Lambda$1(DataCallWrapper wrapper, Object result) {
        this.arg$1 = wrapper;
        this.arg$2 = result;
    }

    public static Runnable lambdaFactory$(DataCallWrapper wrapper, Object result) {
        return new BaseRestManager$$Lambda$1(wrapper, result);
    }

    @Override
    public void run() {
        BaseRestManager._lambda$runOnSuccess$0(this.arg$1, this.arg$2);
    }
}
