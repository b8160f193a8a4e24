package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written from the app's calls. Billing is not rebuilt:
 * {@link #payV2} answers at once with a result map (keys resultStatus, result, memo) saying the user cancelled
 * (resultStatus "6001"); only after a test's own call to {@link #letNextPaySucceed(String)} is the next one answered
 * "9000" with the result text that test gave.
 */
public class PayTask {

    private static final Object sLock = new Object();
    private static boolean sNextPaySucceeds;
    private static String sNextPayResult;

    /**
     * The activity is not kept; the real PayTask shows its payment screen over it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the next payV2 call answers success ("9000") with result as its "result" entry (for instance
     * the JSON with alipay_trade_app_pay_response); the switch resets after that one use.
     */
    public static void letNextPaySucceed(String result) {
        synchronized (sLock) {
            sNextPaySucceeds = true;
            sNextPayResult = result;
        }
    }

    /**
     * Pays the order; the answer is described at the top of this class.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean succeeds;
        String result;
        synchronized (sLock) {
            succeeds = sNextPaySucceeds;
            result = sNextPayResult;
            sNextPaySucceeds = false;
            sNextPayResult = null;
        }
        Map<String, String> answer = new HashMap<>();
        // orderInfo and isShowPayLoading are never read, so an empty or malformed order gets the
        // same answer as a valid one, where the real SDK checks the order first.
        if (succeeds) {
            answer.put("resultStatus", "9000");
            answer.put("result", result == null ? "" : result);
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户取消");
        }
        return answer;
    }
}
