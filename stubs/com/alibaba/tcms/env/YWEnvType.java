package com.alibaba.tcms.env;

/**
 * Stand-in for the Alibaba IM SDK's YWEnvType (com.alibaba.tcms.env), written from the app's calls: the server
 * environment an IM app key belongs to. The app only names the type.
 */
public enum YWEnvType {
    ONLINE,
    PRE,
    TEST
}
