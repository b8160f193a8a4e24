/*
 * Subclasses the kit's IMNotification without overriding any method or adding state. The
 * constructor only forwards the pointcut, and the static init does nothing, so calling init at any
 * point has no effect.
 */
package hczx.hospital.patient.app.openim;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;

/**
 * The IM notification customisation, bound to NOTIFICATION_POINTCUT by CustomHelper; it keeps the kit's own
 * notification.
 */
public class NotificationInitHelper extends IMNotification {

    public NotificationInitHelper(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * Called after the kit is set up (SplashFragment, RegisterFragment, LoginHelper). The IM kit in use has no
     * notification settings (it posts no IM notification), so there is nothing to set on it.
     */
    public static void init() {
    }
}
