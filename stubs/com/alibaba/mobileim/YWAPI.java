/*
 * Keeps one in-memory kit per app key and user id, and lists the users whose kit reports a
 * successful login.
 */
package com.alibaba.mobileim;

import android.app.Application;

import com.alibaba.mobileim.login.YWLoginState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Alibaba IM SDK's YWAPI (com.alibaba.mobileim), written from the app's calls and what its
 * LoginHelper needs. The IM service is not rebuilt: each account's kit ({@link YWIMKit}) keeps its contacts,
 * conversations and messages in memory for the life of the process.
 */
public class YWAPI {

    private static final Map<String, YWIMKit> sKits = new HashMap<>();

    private YWAPI() {
    }

    /**
     * Initialises the SDK with the application (YWChannel.getApplication answers it from then on).
     */
    public static void init(Application application, String appKey) {
        YWChannel.setApplication(application);
    }

    /**
     * The kit of the account, made on first use; the same one for the same user id and app key.
     */
    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = appKey + "\n" + userId;
        YWIMKit kit = sKits.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            sKits.put(key, kit);
        }
        return kit;
    }

    /**
     * The stand-in writes no log, so there is nothing to switch.
     */
    public static void enableSDKLogOutput(boolean enable) {
    }

    /**
     * The user ids of the accounts logged in now.
     */
    public static synchronized List<String> getLoginAccountList() {
        List<String> ids = new ArrayList<>();
        for (YWIMKit kit : sKits.values()) {
            if (kit.getIMCore().getLoginState() == YWLoginState.success) {
                ids.add(kit.getUserId());
            }
        }
        return ids;
    }
}
