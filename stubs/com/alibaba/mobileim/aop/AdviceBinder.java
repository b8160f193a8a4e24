/*
 * Bindings live in a static EnumMap guarded by the class lock. newAdvice calls the bound class's
 * public (Pointcut) constructor by reflection and wraps any failure in IllegalStateException.
 */
package com.alibaba.mobileim.aop;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba IM SDK's AdviceBinder (com.alibaba.mobileim.aop), written from the app's calls: remembers
 * which app class customises each place of the IM screens; each screen makes its own instance of that class through
 * its (Pointcut) constructor.
 */
public class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> sBindings = new EnumMap<>(PointCutEnum.class);

    private AdviceBinder() {
    }

    public static synchronized void bindAdvice(PointCutEnum pointcut, Class<?> adviceClass) {
        sBindings.put(pointcut, adviceClass);
    }

    /**
     * A new instance of the class bound to pointcut, made with its (Pointcut) constructor; null when none is bound.
     */
    public static <T> T newAdvice(PointCutEnum pointcut, Class<T> type) {
        Class<?> cls;
        synchronized (AdviceBinder.class) {
            cls = sBindings.get(pointcut);
        }
        if (cls == null) {
            return null;
        }
        try {
            return type.cast(cls.getConstructor(Pointcut.class).newInstance(new Pointcut(pointcut)));
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(cls.getName() + " cannot be made with a (Pointcut) constructor", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(cls.getName() + " failed in its constructor", e.getCause());
        }
    }
}
