/*
 * Routes DataNotifyEvents from DataNotifyEventBus to the annotated methods of a presenter
 * subclass, using reflection. startReceiveDataEvent registers the instance. onDataNotifyEvent then
 * drops events of other callers, looks up the cached handler methods of the concrete class and
 * keeps those whose annotation matches the event's outcome and type. For each one it builds the
 * arguments from the event and hands the call to deliver, which picks the thread before invoke
 * runs it. The handler cache and the main-thread Handler are static and shared by all presenters;
 * the receiving flag belongs to each instance.
 */
package hczx.hospital.patient.app.base;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.common.eventbus.Subscribe;

import hczx.hospital.patient.app.base.annotations.Failed;
import hczx.hospital.patient.app.base.annotations.OnApiFailed;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.base.annotations.Stage;
import hczx.hospital.patient.app.base.annotations.Succeed;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.datasource.DataNotifyEventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ------------------------------------------
 * Description: P基类
 * ------------------------------------------
 * While receiving (between startReceiveDataEvent and stopReceiveDataEvent) the presenter is
 * registered with DataNotifyEventBus and gets the events of the API calls it made itself (the
 * event's caller is this presenter). Each event goes to the public methods annotated for it:
 * <ul>
 * <li>{@code @OnApiSuccess(type)} / {@code @OnApiFailed(type)}: successes / failures of that type;</li>
 * <li>{@code @Succeed} / {@code @Failed} alone: every success / failure.</li>
 * </ul>
 * A method with {@code @Succeed} / {@code @Failed} runs on the thread its {@link Stage.Type} names;
 * the others run on the thread that posted the event.
 * <p>
 * Arguments are filled from the event by position: a first parameter of type {@code Object[]}
 * gets the API parameters the call was made with, the others get the event's data in order
 * (a failure's only datum is its ResultModel). A value that does not fit its parameter's type,
 * or that is missing, is passed as null.
 */
public class BasePresenterClass implements BasePresenter {

    /**
     * Annotated methods per presenter class, found once.
     */
    private static final Map<Class<?>, List<Method>> HANDLERS = new ConcurrentHashMap<>();

    /**
     * Created on first use by mainHandler and then shared by every presenter; bound to the main
     * Looper.
     */
    private static Handler sMainHandler;

    /**
     * True only between a registering startReceiveDataEvent and the next stopReceiveDataEvent, so
     * register and unregister always run in pairs.
     */
    private boolean mReceiving;

    /**
     * Hook for subclasses (they fetch their repositories here).
     */
    @Override
    public void start() {
    }

    /**
     * Hook that does nothing here; it does not end event receiving, which only
     * stopReceiveDataEvent does.
     */
    @Override
    public void stop() {
    }

    /**
     * Registers once; calling it again while receiving changes nothing.
     */
    @Override
    public void startReceiveDataEvent() {
        if (!mReceiving) {
            DataNotifyEventBus.getInstance().register(this);
            mReceiving = true;
        }
    }

    /**
     * Unregisters only when registered, so a call without a preceding start, or a second call,
     * does nothing.
     */
    @Override
    public void stopReceiveDataEvent() {
        if (mReceiving) {
            DataNotifyEventBus.getInstance().unregister(this);
            mReceiving = false;
        }
    }

    /**
     * Final, so subclasses cannot change the routing and only add annotated methods. Every
     * matching method is handed to deliver, in the order getMethods returned them.
     */
    @Subscribe
    public final void onDataNotifyEvent(DataNotifyEvent event) {
        // Events of other presenters' calls are not ours; events from outside a call (a pay
        // callback, a push) go to every presenter that handles them.
        if (event.getCaller() != null && !event.isSameCaller(this)) {
            return;
        }
        for (Method method : handlers(getClass())) {
            Stage.Type stage;
            boolean typed;
            Object types;
            // A success reads only the success annotations and a failure only the failure ones, so
            // a method annotated only for successes is never called for a failure.
            if (event.isSucceed()) {
                Succeed succeed = method.getAnnotation(Succeed.class);
                OnApiSuccess onApi = method.getAnnotation(OnApiSuccess.class);
                stage = succeed == null ? null : succeed.value();
                typed = onApi != null;
                types = typed ? onApi.value() : null;
            } else {
                Failed failed = method.getAnnotation(Failed.class);
                OnApiFailed onApi = method.getAnnotation(OnApiFailed.class);
                stage = failed == null ? null : failed.value();
                typed = onApi != null;
                types = typed ? onApi.value() : null;
            }
            // A type annotation decides alone: @OnApiSuccess(A) with @Succeed(UI) gets only type-A
            // successes, on the UI thread. @Succeed(BG) alone gets every success, in the
            // background. A type annotation with no stage leaves stage null, so the call runs on
            // the posting thread.
            if (typed ? handles(types, event.getType()) : stage != null) {
                deliver(stage, method, arguments(method, event));
            }
        }
    }

    /**
     * Scans once per concrete class, so a subclass and its parent each get their own entry. Two
     * threads that both find no entry may both scan, and the later put replaces an equal list.
     */
    private static List<Method> handlers(Class<?> presenterClass) {
        List<Method> methods = HANDLERS.get(presenterClass);
        if (methods == null) {
            methods = new ArrayList<>();
            // Public methods, inherited ones included; an override is seen with its own
            // annotations only.
            for (Method method : presenterClass.getMethods()) {
                if (method.isAnnotationPresent(OnApiSuccess.class)
                        || method.isAnnotationPresent(OnApiFailed.class)
                        || method.isAnnotationPresent(Succeed.class)
                        || method.isAnnotationPresent(Failed.class)) {
                    // Presenters that are not public classes (WifiPresenterImpl...) are called too.
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
            HANDLERS.put(presenterClass, methods);
        }
        return methods;
    }

    /**
     * The annotation's value is one event type or an array of them.
     */
    private static boolean handles(Object types, DataNotifyEvent.ApiEventType type) {
        // An array matches when any element is the event's type; enum constants are compared by
        // identity.
        if (types instanceof DataNotifyEvent.ApiEventType[]) {
            for (DataNotifyEvent.ApiEventType t : (DataNotifyEvent.ApiEventType[]) types) {
                if (t == type) {
                    return true;
                }
            }
            return false;
        }
        return types == type;
    }

    /**
     * Example: a handler (Object[] p, String s, Integer n) on a success with data {"x", response}
     * gets the api params in p and "x" in s. n gets null, because the response is not an Integer.
     * next advances even when a value is dropped, which keeps each parameter on its data position.
     * Missing data gives null rather than an index error.
     */
    private static Object[] arguments(Method method, DataNotifyEvent event) {
        Class<?>[] params = method.getParameterTypes();
        Object[] args = new Object[params.length];
        Object[] values = event.isSucceed() ? event.getData() : new Object[]{event.getErrorData()};
        int next = 0;
        for (int i = 0; i < params.length; i++) {
            if (i == 0 && params[0] == Object[].class) {
                args[0] = event.getApiParams();
            } else {
                Object value = values != null && next < values.length ? values[next] : null;
                next++;
                args[i] = params[i].isInstance(value) ? value : null;
            }
        }
        return args;
    }

    /**
     * BG always goes to the shared AsyncTask pool. UI is posted only when off the main thread, and
     * on the main thread it runs synchronously inside the dispatch. A null stage runs at once on
     * the posting thread.
     */
    private void deliver(Stage.Type stage, final Method method, final Object[] args) {
        Runnable call = () -> invoke(method, args);
        if (stage == Stage.Type.BG) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(call);
        } else if (stage == Stage.Type.UI && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler().post(call);
        } else {
            call.run();
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single Handler.
     */
    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * Rethrows the handler's own RuntimeException or Error unchanged and wraps a checked one in
     * IllegalStateException. When the call was posted, the exception surfaces on the thread that
     * ran it, not the poster's.
     */
    private void invoke(Method method, Object[] args) {
        try {
            method.invoke(this, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
