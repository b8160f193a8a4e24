/*
 * Subclasses keep the Pointcut given to their constructor as pointcut.
 */
package com.alibaba.mobileim.aop;

/**
 * Stand-in for the Alibaba IM SDK's BaseAdvice (com.alibaba.mobileim.aop): the base of the customisation classes;
 * keeps the Pointcut they were made with.
 */
public abstract class BaseAdvice {

    protected final Pointcut pointcut;

    public BaseAdvice(Pointcut pointcut) {
        this.pointcut = pointcut;
    }
}
