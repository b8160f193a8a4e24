/*
 * Creates one Guava EventBus named NetworkErrorBus on the first getInstance call and returns that
 * same bus on later calls.
 */
package hczx.hospital.patient.app.remote.errorhandler;

import com.google.common.eventbus.EventBus;

class ErrorHandlerEventBus {
    private static EventBus INSTANCE;

    public static EventBus getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EventBus("NetworkErrorBus");
        }

        return INSTANCE;
    }

    public ErrorHandlerEventBus()
    {
    }
}
