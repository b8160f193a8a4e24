/*
 * Each Once only wraps a host; the keys already run live in one shared static map, so a new
 * instance per call still sees earlier runs.
 */
package hczx.hospital.patient.app.util;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Runs a block once per key and host: {@code Once.host(this).run("key", block)} runs the block
 * the first time only; another host, or another key, runs it again.
 */
public final class Once {

    /**
     * Keys already run, per host. A host that is gone drops out.
     */
    private static final Map<Object, Set<String>> DONE = new WeakHashMap<>();

    private final Object mHost;

    private Once(Object host) {
        this.mHost = host;
    }

    public static Once host(Object host) {
        return new Once(host);
    }

    public void run(String key, Runnable block) {
        boolean first;
        // Checking and marking the key under the map's lock means two threads with the same host
        // and key run the block once; the block itself runs outside the lock.
        synchronized (DONE) {
            Set<String> keys = DONE.get(mHost);
            if (keys == null) {
                keys = new HashSet<>();
                DONE.put(mHost, keys);
            }
            // Set.add returns false when the key is already there, which is what skips the block;
            // hosts are matched by equals and hashCode.
            first = keys.add(key);
        }
        if (first) {
            block.run();
        }
    }
}
