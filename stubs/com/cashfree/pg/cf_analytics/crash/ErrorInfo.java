// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): one exception of a crash, with its frames.
package com.cashfree.pg.cf_analytics.crash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ErrorInfo {
    public final String type;
    public final String message;
    public final String framework;
    public final List stackTrace;
    public final long threadId;
    public boolean isApp = true;

    public ErrorInfo(String type, String message, String framework, List stackTrace, long threadId) {
        this.type = type;
        this.message = message;
        this.framework = framework;
        this.stackTrace = stackTrace;
        this.threadId = threadId;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("message", message);
            json.put("framework", framework);
            json.put("thread_id", threadId);
            json.put("in_app", isApp);
            JSONArray frames = new JSONArray();
            for (Object frame : stackTrace) {
                frames.put(((StackFrame) frame).toJSON());
            }
            json.put("stacktrace", frames);
        } catch (JSONException e) {
            // keys are plain strings; put only throws on NaN numbers
        }
        return json;
    }
}
