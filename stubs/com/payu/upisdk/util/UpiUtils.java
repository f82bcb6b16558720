// Stand-in for PayU's UPI SDK (in.payu:upisdk; the served 1.5.3 lacks this class): its helpers for
// the post data and analytics events.
package com.payu.upisdk.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UpiUtils {
    private final Map<String, String> versionInfo = new HashMap<>();

    /** The value of key in post data written as key1=value1&key2=value2, or "" where absent. */
    public String getValueFromPostData(String postData, String key) {
        if (postData == null || key == null) {
            return "";
        }
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    public void setVersionInfo(String className, String version, String key) {
        versionInfo.put(key, className + ":" + version);
    }

    /** One analytics event as the JSON text PayU's analytics logger takes. */
    public static String buildAnalyticsEvent(Context context, String key, String value, String merchantKey, String txnId) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key);
            event.put("value", value);
            event.put("merchant_key", merchantKey);
            event.put("txnid", txnId);
            event.put("package_name", context == null ? "" : context.getPackageName());
            event.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            // keys are plain strings; put only throws on NaN numbers
        }
        return event.toString();
    }
}
