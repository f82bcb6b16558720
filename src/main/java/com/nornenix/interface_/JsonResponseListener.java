/*
 * Callback that receives a parsed JSON object, and its implementations may throw IO or JSON errors
 * for the caller to handle.
 */
package com.nornenix.interface_;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseListener {
    void onJsonResponse(JSONObject jsonObject) throws IOException, JSONException;
}
