/*
 * Lazily creates one shared Guava EventBus named DataNotifyEventBus; getInstance returns that
 * plain EventBus, not an instance of this subclass.
 */
package hczx.hospital.patient.app.data.datasource;

import com.google.common.eventbus.EventBus;

public class DataNotifyEventBus extends EventBus {

    private static EventBus INSTANCE;

    public static EventBus getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EventBus("DataNotifyEventBus");
        }
        return INSTANCE;
    }
}
