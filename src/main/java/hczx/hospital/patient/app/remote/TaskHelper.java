/*
 * Makes sure one caller cannot start the same kind of REST call twice at once, and binds the
 * running task to the current thread for the rest of the request pipeline. A caller gets an
 * instance from exclude, sets its Restable with rest, calls run before a request and calls done
 * after it. Two kinds of state are shared: mRunningTasks is shared by all threads using one
 * helper, and the ThreadLocal in CallbackRestTemplate is read by code on the request's thread,
 * such as AppRestInterceptor and AppRestErrorHandler.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.data.models.ResultModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.client.RestTemplate;

/**
 * Runs REST tasks one at a time per caller and event type: while a task of a caller is running,
 * a second task of the same caller and event type is skipped. The Restable hooks are called
 * around every task that runs.
 */
public class TaskHelper {

    /**
     * This list is guarded by its own monitor; a task stays in it from a run that returned false
     * until the matching done.
     */
    private final List<DataCallWrapper> mRunningTasks = new ArrayList<>();
    private Restable mRestable;

    private TaskHelper() {
    }

    public static TaskHelper exclude() {
        return new TaskHelper();
    }

    public TaskHelper rest(Restable restable) {
        this.mRestable = restable;
        return this;
    }

    /**
     * @return true when the task must be skipped, because a task of the same caller and event
     * type is still running; false when it may run (it is then registered until done).
     */
    public boolean run(DataCallWrapper task) {
        synchronized (mRunningTasks) {
            for (DataCallWrapper running : mRunningTasks) {
                // Both caller and identifier are compared with ==. A different caller object with
                // the same event type is therefore never blocked.
                if (running.getCaller() == task.getCaller() && running.identifier == task.identifier) {
                    return true;
                }
            }
            mRunningTasks.add(task);
        }
        // The hooks run outside the lock. mRestable must already have been set through rest,
        // because it is used here without a null check.
        mRestable.beforeExecuting(task);
        // Binds the task to this thread only, so the request and done must run on the same thread
        // that called run.
        CallbackRestTemplate.setCallback(task);
        return false;
    }

    public void done(DataCallWrapper task) {
        // The binding is cleared first, so a later request on this thread is not tagged with this
        // finished task.
        CallbackRestTemplate.setCallback(null);
        synchronized (mRunningTasks) {
            mRunningTasks.remove(task);
        }
        mRestable.completeExecute(task);
    }

    public interface Api0<T, R> {
        R run();
    }

    public interface Api1<T, R> {
        R run(T param);
    }

    public interface ApiAutoRefresh0<R> {
        ResultModel<R> run();
    }

    public interface ApiAutoRefresh1<T, R> {
        ResultModel<R> run(T param);
    }

    /**
     * RestTemplate with the converters, interceptors and error handler of the template it is made
     * from. It knows the task the current thread is running, so the interceptor and the error
     * handlers can tell which call a response or an error belongs to.
     */
    public static class CallbackRestTemplate extends RestTemplate {

        /**
         * Each thread sees only its own task, so requests running in parallel on different threads
         * never read each other's wrapper.
         */
        private static final ThreadLocal<DataCallWrapper> sCallback = new ThreadLocal<>();

        public CallbackRestTemplate(RestTemplate restTemplate) {
            super();
            // Takes over the source template's converters, interceptors and error handler, so
            // requests made through this template are converted, intercepted and error-handled the
            // same way.
            setMessageConverters(restTemplate.getMessageConverters());
            setInterceptors(restTemplate.getInterceptors());
            setErrorHandler(restTemplate.getErrorHandler());
        }

        static void setCallback(DataCallWrapper callback) {
            if (callback == null) {
                sCallback.remove();
            } else {
                sCallback.set(callback);
            }
        }

        /**
         * The task running on the current thread, or null outside a task.
         */
        public static DataCallWrapper getCallback() {
            return sCallback.get();
        }
    }
}
