/*
 * Only carries the PointCutEnum value it was made with.
 */
package com.alibaba.mobileim.aop;

/**
 * Stand-in for the Alibaba IM SDK's Pointcut (com.alibaba.mobileim.aop), written from the app's calls: handed to the
 * constructor of each customisation class; names the place it customises.
 */
public class Pointcut {

    private final PointCutEnum mType;

    public Pointcut(PointCutEnum type) {
        mType = type;
    }

    public PointCutEnum getType() {
        return mType;
    }
}
