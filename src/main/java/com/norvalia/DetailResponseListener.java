/*
 * Handles the reply to a submit request from OSerDynamicDetail: the body is cut to its outermost
 * braces and parsed, MRRESP is read, and STCODE 0 counts as success. With mode 0 a success shows
 * STMSG in a success dialog, resets the fields, clears selectedList and dismisses billDialog. With
 * any other mode a success starts a GetBalance request when connected, sends its result to a
 * DetailResultCallback in mode 1, then shows STMSG as a long Toast and resets the fields. A
 * nonzero STCODE shows STMSG as an error, and a reply that cannot be parsed shows "Data Parsing
 * Error".
 */
package com.norvalia;

import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for submit requests of the dynamic detail screen.
 * mode 0 closes the bill dialog on success; other modes refresh the balance on success.
 */
public final class DetailResponseListener implements StringRequestListener {

    /**
     * Read only by onResponse: 0 picks the bill handler, and any other value picks the handler
     * that refreshes the balance.
     */
    public final int mode;
    public final OSerDynamicDetail detail;

    public DetailResponseListener(OSerDynamicDetail detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    @Override
    public void onResponse(String responseBody) {
        if (mode == 0) {
            handleBillpaymentResponse(responseBody);
        } else {
            handleParkingpaymentResponse(responseBody);
        }
    }

    /**
     * Any failure while reading MRRESP, STCODE or STMSG, such as a missing key, lands in the outer
     * catch and shows the same parsing error as a reply with no JSON.
     */
    private void handleBillpaymentResponse(String responseBody) {
        JSONObject jObject = null;
        try {
            // Keeps only the text from the first "{" to the last "}", so wrapper text around the
            // JSON is dropped. If no brace is found, substring throws an index exception, which
            // this catch handles as well.
            int index = responseBody.indexOf("{");
            int index1 = responseBody.lastIndexOf("}");
            // For the body ok {"MRRESP":{"STCODE":0,"STMSG":"Done"}} index is 3 and index1 is the
            // last position, so the whole object is parsed and "Done" is shown as a success.
            String str = responseBody.substring(index, index1 + 1);
            jObject = new JSONObject(str);
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        final OSerDynamicDetail activity = detail;
        try {
            if (jObject != null) {
                JSONObject result = jObject.getJSONObject("MRRESP");
                int responseCode = result.getInt("STCODE");
                String errMsg = result.getString("STMSG");

                // The dialog is dismissed only on STCODE 0, so after a failed submit it stays
                // open.
                if (responseCode == 0) {
                    BasePage.showToastDialog(R.drawable.success, activity, errMsg);
                    OSerDynamicDetail.resetFieldData(activity);
                    activity.selectedList.clear();
                    activity.billDialog.dismiss();
                } else {
                    BasePage.showToastDialog(R.drawable.error, activity, errMsg);
                }
            } else {
                // Reached when the body has no braces or the text between them is not valid JSON.
                BasePage.showToastDialog(R.drawable.error, activity, "Data Parsing Error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(R.drawable.error, activity, "Data Parsing Error");
        }
        // Runs on every path, so the progress indicator closes once the response is handled.
        BasePage.dismissProgress();
    }

    private void handleParkingpaymentResponse(String responseBody) {
        JSONObject jObject = null;
        try {
            int index = responseBody.indexOf("{");
            int index1 = responseBody.lastIndexOf("}");
            String str = responseBody.substring(index, index1 + 1);
            jObject = new JSONObject(str);
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        final OSerDynamicDetail activity = detail;
        try {
            if (jObject != null) {
                JSONObject result = jObject.getJSONObject("MRRESP");
                int responseCode = result.getInt("STCODE");

                // The balance request starts only when connected; if it throws, the error is
                // logged to Crashlytics and the Toast and field reset below still run.
                if (responseCode == 0) {
                    // request the current balance
                    try {
                        if (BasePage.isNetworkConnected(activity)) {
                            new com.norvalia.AsyncLib.BalanceRequestTask(activity, new DetailResultCallback(activity, 1), "", 0.0, 0, "", "", "FALSE")
                                    .executeOperation("GetBalance");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                    Toast.makeText(activity, result.getString("STMSG"), Toast.LENGTH_LONG).show();
                    OSerDynamicDetail.resetFieldData(activity);
                } else {
                    String errMsg = result.getString("STMSG");
                    BasePage.showToastDialog(R.drawable.error, activity, errMsg);
                }
            } else {
                BasePage.showToastDialog(R.drawable.error, activity, "Data Parsing Error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.showToastDialog(R.drawable.error, activity, "Data Parsing Error");
        }
        BasePage.dismissProgress();
    }

    @Override
    public void onError(ANError error) {
        // In every mode an error closes the progress indicator and shows a message.
        BasePage.dismissProgress();
        BasePage.showToastDialog(R.drawable.error, detail, "Network call error");
    }
}
