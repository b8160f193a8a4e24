/*
 * One process-wide instance; activities register with addActivity, and exit() finishes each one
 * still held.
 */
package hczx.hospital.patient.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the opened activities so that "exit the app" can close them all. Held weakly, so an
 * activity that is gone is not kept alive.
 */
public class SysApplication {

    private static SysApplication sInstance;

    private final Set<Activity> mActivities =
            Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    private SysApplication() {
    }

    public static synchronized SysApplication getInstance() {
        if (sInstance == null) {
            sInstance = new SysApplication();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Finishes every kept activity.
     */
    public void exit() {
        // Walks a copy, so entries the weak map drops during the loop can't disturb the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Emptied so a later exit() won't finish the same activities again; activities added
        // afterwards are kept as usual.
        mActivities.clear();
    }
}
