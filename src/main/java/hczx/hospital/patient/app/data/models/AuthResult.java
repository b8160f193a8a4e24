/*
 * Parses an auth result map into fields once, in the constructor; the getters only return what was
 * found. Keys other than the three known ones are ignored, a missing key leaves its field null,
 * and a repeated key overwrites the earlier value.
 */
package hczx.hospital.patient.app.data.models;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果. Built from the map the Alipay auth call returns: resultStatus ("9000" on
 * success) and result. result is a "key=value&key=value" string from which auth_code,
 * alipay_open_id and result_code ("200" on success) are read. With removeBrackets the quotes
 * around each value (key="value") are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");

        // An empty or absent result leaves authCode, alipayOpenId and resultCode null, while
        // resultStatus is still kept.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so a value may itself contain '='; a pair without '=' is
            // skipped.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            } else if (key.equals("result_code")) {
                resultCode = value;
            }
        }
    }

    private String removeBrackets(String value) {
        // Strips at most one quote at each end: "abc" becomes abc, and abc stays as it is.
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
