/*
 * Volley listener pair for the state list request. A success response is parsed and the StateInfo
 * table is replaced with its states, while errors are logged, reported to Crashlytics and shown as
 * a toast prefixed with 561. The parsed status code, and on failure the message, are written to
 * shared static fields that AppDependencyProvider.run later reads. basePage supplies the database
 * helper, and homePage is the context for toasts.
 */
package com.norvalia;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.norvalia.BeansLib.StateItem;
import com.crashlytics.android.Crashlytics;
import com.pelrelor.merchant.HomePage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StateResponseHandler implements Response.ErrorListener, Response.Listener {
    public final BasePage basePage;
    public final HomePage homePage;

    public StateResponseHandler(BasePage basePage, HomePage homePage) {
        this.basePage = basePage;
        this.homePage = homePage;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errMsg = "Error: " + error;
        VolleyLog.d("561", errMsg);
        Crashlytics.logException(error);
        Toast.makeText(homePage, "561 " + BasePage.getErrorMessage(homePage, "561", error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Object response) {
        // A null or empty response is ignored without any message.
        if (response != null && !((String) response).isEmpty()) {
            // The JSON is cut from the first "{" to the last "}", so text around it is dropped:
            // "<string>{"MRRESP":{...}}</string>" parses as the inner object. With no "{", the
            // index is -1, substring throws, and the outer catch only prints the trace.
            int startIndex = ((String) response).indexOf("{");
            int endIndex = ((String) response).lastIndexOf("}");

            try {
                JSONObject jsonObject = new JSONObject(((String) response).substring(startIndex, endIndex + 1));
                Log.d("jsonObject  group2", "" + jsonObject);

                JSONObject responseData = jsonObject.getJSONObject("MRRESP");
                // The code is stored before it is checked, so readers of the field see this
                // response's code even when it is not zero.
                okhttp3.internal.platform.d.o_2 = responseData.getString("STCODE");
                Object stMsgObj =  responseData.get("STMSG");
                if (okhttp3.internal.platform.d.o_2.equals("0")) {
                    try {
                        ArrayList<StateItem> stateList = new ArrayList<>();
                        // The table is cleared before parsing. If an entry lacks STID or STNM,
                        // getInt or getString throws, insertStates is skipped, and StateInfo stays
                        // empty.
                        basePage.dbHelper.clearTable("StateInfo");
                        // STMSG may be an array or a single object. Anything else leaves the list
                        // empty, so the table ends empty, yet the success toast still shows.
                        if (stMsgObj instanceof JSONArray) {
                            JSONArray msgArray = responseData.getJSONArray("STMSG");
                            for (int i = 0; i < msgArray.length(); i++) {
                                JSONObject msgObj = msgArray.getJSONObject(i);
                                StateItem state = new StateItem();
                                state.stateId = msgObj.getInt("STID");
                                state.stateName = msgObj.getString("STNM");
                                stateList.add(state);
                            }
                        } else if (stMsgObj instanceof JSONObject) {
                            JSONObject msgObj = responseData.getJSONObject("STMSG");
                            StateItem state = new StateItem();
                            state.stateId = msgObj.getInt("STID");
                            state.stateName = msgObj.getString("STNM");
                            stateList.add(state);
                        }

                        basePage.dbHelper.insertStates(stateList);
                        Toast.makeText(homePage, "561State Updated Successfully", Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // The message field is only updated on a non-zero code, so after a success it
                    // still holds the previous failure's text.
                    okhttp3.internal.platform.d.f_2 = responseData.getString("STMSG");
                    Toast.makeText(homePage, "561 " + okhttp3.internal.platform.d.f_2, Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
