// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): one frame of a crash's stack.
package com.cashfree.pg.cf_analytics.crash;

import org.json.JSONException;
import org.json.JSONObject;

public class StackFrame {
    public final String methodName;
    public final String className;
    public final String fileName;
    public final String lineNumber;
    public final int lineNo;
    public boolean isApp;

    public StackFrame(String methodName, String className, String fileName, String lineNumber, int lineNo) {
        this.methodName = methodName;
        this.className = className;
        this.fileName = fileName;
        this.lineNumber = lineNumber;
        this.lineNo = lineNo;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("method", methodName);
            json.put("class", className);
            json.put("file", fileName);
            json.put("line", lineNo);
            json.put("in_app", isApp);
        } catch (JSONException e) {
            // keys are plain strings; put only throws on NaN numbers
        }
        return json;
    }
}
