package com.alibaba.mobileim.login;

/**
 * Stand-in for the Alibaba IM SDK's IYWConnectionListener (com.alibaba.mobileim.login), written from the app's calls:
 * told about the connection to the IM server. The stand-in has no server connection, so it never tells.
 */
public interface IYWConnectionListener {

    void onReConnecting();

    void onReConnected();

    void onDisconnect(int code, String info);
}
