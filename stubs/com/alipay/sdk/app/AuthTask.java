package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), written from the app's calls. Sign-in is not
 * rebuilt: {@link #authV2} always refuses, answering a result map (keys resultStatus, result, memo) saying the user
 * cancelled (resultStatus "6001", no auth code).
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * authInfo and isShowLoading are never read: any string, even an empty one, gets the cancelled
     * answer, and no sign-in screen opens.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "用户取消");
        return answer;
    }
}
