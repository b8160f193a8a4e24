package com.alibaba.wxlib.util;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the Alibaba IM SDK's SysUtil (com.alibaba.wxlib.util), written from the app's calls.
 */
public class SysUtil {

    private SysUtil() {
    }

    /**
     * False only in a secondary process of the app (one whose name has a ":" suffix, read from
     * /proc/self/cmdline); true in the main process, or when the name cannot be read.
     */
    public static boolean isMainProcess() {
        byte[] buf = new byte[512];
        int n;
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            n = in.read(buf);
        } catch (IOException e) {
            return true;
        }
        int end = 0;
        while (end < n && buf[end] != 0) {
            end++;
        }
        return !new String(buf, 0, end).contains(":");
    }
}
