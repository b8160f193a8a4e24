/*
 * Process-wide Guava EventBus singleton. showProgress and hideProgress post fixed String keys, and
 * subscribers taking a String compare those keys to decide whether to show or hide.
 */
package hczx.hospital.patient.app.util;

import com.google.common.eventbus.EventBus;

/**
 * The app-wide event bus the shown activity and fragments register with: progress keys (shown by
 * BaseAppCompatActivity as the loading dialog), error events, data refresh events.
 */
public class AppEventBus extends EventBus {

    /**
     * The keys BaseAppCompatActivity.onProgress acts on.
     */
    private static final String KEY_PROGRESS_START = "KEY_PROGRESS_START";
    private static final String KEY_PROGRESS_STOP = "KEY_PROGRESS_STOP";

    private static AppEventBus sInstance;

    private AppEventBus() {
        super("AppEventBus");
    }

    /**
     * Synchronized, so two threads calling this for the first time at once cannot create two
     * buses.
     */
    public static synchronized AppEventBus getInstance() {
        if (sInstance == null) {
            sInstance = new AppEventBus();
        }
        return sInstance;
    }

    public static void showProgress() {
        // Guava calls subscribers on the posting thread, so they run on whichever thread calls
        // this.
        getInstance().post(KEY_PROGRESS_START);
    }

    public static void hideProgress() {
        getInstance().post(KEY_PROGRESS_STOP);
    }
}
