// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): its helpers for failure responses.
package com.cashfree.pg.core.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CFUtil {
    private CFUtil() {
    }

    /** A failure as the gateway writes it: status FAILED with the message. */
    public static JSONObject getFailedResponse(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", "FAILED");
            json.put("message", message);
            json.put("code", "request_failed");
            json.put("type", "request_failed");
        } catch (JSONException e) {
            // keys are plain strings; put only throws on NaN numbers
        }
        return json;
    }

    public static CFErrorResponse getResponseFromError(JSONObject json) {
        return new CFErrorResponse(json.optString("status"), json.optString("message"), json.optString("code"),
                json.optString("type"));
    }
}
